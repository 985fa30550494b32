package com.bratavio.platform.youtubesupervision.backend.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.SearchView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.platform.R;
import com.bratavio.platform.youtubesupervision.ui.YoutubeSupervisionActivity;
import com.bratavio.stubs.ytdapi.YtDataApiStubServer;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel search's keyword history: kept from the block page's search, five rows at most. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeSearchHistoryTest {

    @Test
    public void blockPageSearchIsKeptWithItsResults() throws Exception {
        YtDataApiStubServer server = YtDataApiStubServer.start(YtDataApiStubServer.DEFAULT_DATA);
        System.setProperty("bratavio.ytdapi.url", server.url());
        try {
            YoutubeSupervisionActivity activity = Robolectric.buildActivity(YoutubeSupervisionActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), YoutubeSupervisionActivity.class)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.youtubeFragment)).getNavController();
            nav.navigate(R.id.youtube_supervision);
            nav.navigate(R.id.action_nav_youtube_supervision_to_block_channel_and_videos);
            shadowOf(Looper.getMainLooper()).idle();
            ((SearchView) activity.findViewById(R.id.searchApp)).setQuery("chess", true);
            YouTubeSearchHistory saved = null;
            for (int i = 0; i < 50 && saved == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                saved = YoutubeDbController.Companion.findSearch(activity, "chess");
            }
            assertNotNull(saved);
            assertEquals("vid-chess-1", YoutubeDbController.Companion.toYouTubeSearchHistoryList(saved.getSearchResult()).get(0).videoId);
        } finally {
            System.clearProperty("bratavio.ytdapi.url");
            server.stop();
        }
    }

    @Test
    public void aSixthSearchDropsTheOldest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 6; i++) {
            YouTubeSearchHistory search = new YouTubeSearchHistory(0, "k" + i, "[]");
            BuildersKt.<Unit>runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> YoutubeDbController.Companion.insertSearch(context, search, cont));
        }
        assertNull(YoutubeDbController.Companion.findSearch(context, "k0"));
        assertNotNull(YoutubeDbController.Companion.findSearch(context, "k1"));
        assertNotNull(YoutubeDbController.Companion.findSearch(context, "k5"));
    }
}
