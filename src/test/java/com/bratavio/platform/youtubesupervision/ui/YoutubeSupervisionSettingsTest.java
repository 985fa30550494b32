package com.bratavio.platform.youtubesupervision.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.platform.R;
import com.bratavio.platform.features.YoutubeSupervisionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** YouTube supervision settings: the global settings entry, on an unpaid install. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeSupervisionSettingsTest {
    @Test
    public void settingsEntryOnUnpaidInstallStaysOnTheInfoPageWithTheUpgradeOffer() {
        Activity settingsList = Robolectric.buildActivity(Activity.class).create().get();
        YoutubeSupervisionUtil.INSTANCE.openYoutubeSettings(settingsList);
        Intent started = shadowOf(settingsList).getNextStartedActivity();
        YoutubeSupervisionActivity activity = Robolectric.buildActivity(YoutubeSupervisionActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.youtubeFragment);
        assertEquals(R.id.youtube_supervision_info, host.getNavController().getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.upgradePremiumButton).getVisibility());
    }
}
