package com.bratavio.platform.youtubesupervision.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bratavio.core.BlockListAdapter2;
import com.bratavio.core.BlockedItemsAdapter;
import com.bratavio.core.BlockedVideoListModel;
import com.bratavio.core.ChannelAdapter2;
import com.bratavio.core.YouTubeHistoryAccess;
import com.bratavio.platform.R;
import com.bratavio.platform.youtubesupervision.backend.database.YouTubeHistory;
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionService;
import com.bratavio.stubs.ytdapi.YtDataApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * YouTube supervision's block and allow pages, each opened by its row's action from the
 * supervision screen (which a licensed install reaches; the tests begin there).
 */
@RunWith(RobolectricTestRunner.class)
public class YoutubeSupervisionPagesTest {
    private YtDataApiStubServer server;
    private YoutubeSupervisionActivity activity;

    @Before
    public void setUp() throws Exception {
        server = YtDataApiStubServer.start(YtDataApiStubServer.DEFAULT_DATA);
        System.setProperty("bratavio.ytdapi.url", server.url());
    }

    @After
    public void tearDown() {
        YoutubeSupervisionService.getInstance().setBlockedChannel("Chess Club", false);
        YoutubeSupervisionService.getInstance().setAllowedChannel("Chess Club", false);
        YoutubeSupervisionService.getInstance().setBlockedKeyword("Chess Club", false);
        for (BlockedVideoListModel video : YoutubeSupervisionService.getInstance().getBlockedVideos()) {
            YoutubeSupervisionService.getInstance().setBlockedVideo(video, false, 0);
        }
        for (String category : YoutubeSupervisionService.getInstance().getBlockCategories()) {
            YoutubeSupervisionService.getInstance().setBlockCategory(category, false);
        }
        YouTubeHistoryAccess.Provider2.clearHistory(RuntimeEnvironment.getApplication());
        System.clearProperty("bratavio.ytdapi.url");
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(int action, int destination) {
        activity = Robolectric.buildActivity(YoutubeSupervisionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YoutubeSupervisionActivity.class)).setup().get();
        idle();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.youtubeFragment)).getNavController();
        nav.navigate(R.id.youtube_supervision);
        idle();
        nav.navigate(action);
        idle();
        assertEquals(destination, nav.getCurrentDestination().getId());
    }

    /** The list of the pager's page at position (a child of the open page), once it shows rows (the look-ups run off the main thread). */
    private RecyclerView list(int position, int listId) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 50 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            idle();
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.youtubeFragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment()
                    .getChildFragmentManager().findFragmentByTag("f" + position);
            list = page == null || page.getView() == null ? null : page.getView().findViewById(listId);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void blockPageSearchesTheStandInAndBlocksAResultsChannel() throws Exception {
        open(R.id.action_nav_youtube_supervision_to_block_channel_and_videos, R.id.nav_block_channel_and_videos);
        ((SearchView) activity.findViewById(R.id.searchApp)).setQuery("chess", true);
        RecyclerView results = list(0, R.id.recyclerView);
        assertEquals(2, results.getAdapter().getItemCount());
        ((BlockedItemsAdapter.BlockedItemViewHolder) results.findViewHolderForAdapterPosition(0))
                .getBinding().blockChannel.performClick();
        idle();
        assertTrue(YoutubeSupervisionService.getInstance().getBlockedChannels().contains("Chess Club"));
    }

    @Test
    public void blockedChannelsTabListsTheStoredChannelAndUnblocksItOnTap() throws Exception {
        YoutubeSupervisionService.getInstance().setBlockedChannel("Chess Club", true);
        open(R.id.action_nav_youtube_supervision_to_block_channel_and_videos, R.id.nav_block_channel_and_videos);
        ((ViewPager2) activity.findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        RecyclerView channels = list(1, R.id.blockChannelLisRecyclerView);
        assertEquals(1, channels.getAdapter().getItemCount());
        channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.blockedImg).performClick();
        idle();
        assertTrue(YoutubeSupervisionService.getInstance().getBlockedChannels().isEmpty());
    }

    @Test
    public void allowPageSearchesTheStandInAndAllowsAResultsChannel() throws Exception {
        open(R.id.action_nav_youtube_supervision_to_allowed_channel_and_videos, R.id.nav_allowed_channel_and_videos);
        ((SearchView) activity.findViewById(R.id.searchApp)).setQuery("chess", true);
        RecyclerView results = list(0, R.id.allChannelListRecyclerview);
        assertEquals(2, results.getAdapter().getItemCount());
        ((ChannelAdapter2.ChannelViewHolder) results.findViewHolderForAdapterPosition(0))
                .getBinding().allowChannelButton.performClick();
        idle();
        assertTrue(YoutubeSupervisionService.getInstance().getAllowedChannels().contains("Chess Club"));
    }

    @Test
    public void keywordPageRefusesAKeywordThatIsAnAllowedChannel() {
        YoutubeSupervisionService.getInstance().setAllowedChannel("Chess Club", true);
        open(R.id.action_nav_youtube_supervision_to_block_by_keywords, R.id.nav_block_by_keywords);
        ((EditText) activity.findViewById(R.id.editText)).setText("Chess Club");
        activity.findViewById(R.id.addButton).performClick();
        idle();
        assertEquals(activity.getString(R.string.yt_keyword_already_added_in_allowed_list), ShadowToast.getTextOfLatestToast());
        assertFalse(YoutubeSupervisionService.getInstance().getBlockedKeywords().contains("Chess Club"));
    }

    @Test
    public void searchHistoryPageListsAWatchedVideoAndBlocksIt() throws Exception {
        YouTubeHistory watched = new YouTubeHistory();
        watched.setVideoName("Endgame puzzles");
        watched.setChannelName("Chess Club");
        watched.setVideoId("vid-chess-2");
        watched.setTimestamp(System.currentTimeMillis());
        YouTubeHistoryAccess.Provider2.addHistory(RuntimeEnvironment.getApplication(), watched);
        open(R.id.action_nav_youtube_supervision_to_block_by_search_history, R.id.nav_block_by_search_history);
        RecyclerView history = list(0, R.id.recyclerView);
        assertEquals(1, history.getAdapter().getItemCount());
        ((BlockListAdapter2.ItemViewHolder) history.findViewHolderForAdapterPosition(0))
                .getBinding().subtitleText.performClick();
        idle();
        assertEquals("Endgame puzzles", YoutubeSupervisionService.getInstance().getBlockedVideos().get(0).getTitle());
    }

    @Test
    public void searchHistoryRowReboundBeforeItsThumbnailLoadsDoesNotGetTheOldItemsThumbnail() throws Exception {
        for (String id : new String[] {"vid-chess-1", "vid-chess-2"}) {
            YouTubeHistory watched = new YouTubeHistory();
            watched.setVideoName(id);
            watched.setChannelName("Chess Club");
            watched.setVideoId(id);
            watched.setTimestamp(System.currentTimeMillis());
            YouTubeHistoryAccess.Provider2.addHistory(RuntimeEnvironment.getApplication(), watched);
        }
        open(R.id.action_nav_youtube_supervision_to_block_by_search_history, R.id.nav_block_by_search_history);
        RecyclerView history = list(0, R.id.recyclerView);
        BlockListAdapter2 adapter = (BlockListAdapter2) history.getAdapter();
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        BlockListAdapter2.ItemViewHolder row = adapter.createViewHolder(history, 0);
        adapter.bindViewHolder(row, 0);
        // Scrolled on before the first item's thumbnail came: the row now shows the second item.
        adapter.bindViewHolder(row, 1);
        loads.get(0).run();
        idle();
        assertNull(row.getBinding().actionImage.getDrawable());
    }

    @Test
    public void categoriesPageBlocksATappedCategory() {
        open(R.id.action_nav_youtube_supervision_to_block_by_categories, R.id.nav_block_by_categories);
        RecyclerView categories = activity.findViewById(R.id.blockChannelLisRecyclerView);
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 2000);
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.blockedImg).performClick();
        String first = activity.getResources().getStringArray(R.array.youtube_video_categories_arr)[0];
        assertTrue(YoutubeSupervisionService.getInstance().getBlockCategories().contains(first));
    }
}
