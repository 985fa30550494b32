package com.bratavio.platform.youtubesupervision.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The supervision screen asks the console whether the product key is registered; an install with
 * no product key gets no answer, and the screen's loader goes away.
 */
@RunWith(RobolectricTestRunner.class)
public class YoutubeRegistrationCheckTest {
    @Test
    public void checkWithoutProductKeyEndsWithTheLoaderHidden() {
        YoutubeSupervisionActivity activity = Robolectric.buildActivity(YoutubeSupervisionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YoutubeSupervisionActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.youtubeFragment)).getNavController();
        nav.navigate(R.id.youtube_supervision);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.youtube_supervision, nav.getCurrentDestination().getId());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
