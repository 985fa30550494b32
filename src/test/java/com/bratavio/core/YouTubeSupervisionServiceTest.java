package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.accessibility.AccessibilityNodeInfo;

import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionService;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** YouTube supervision: module 52 reading the YouTube window, and the keyword rule. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeSupervisionServiceTest {
    private YouTubeSupervisionService module;

    @Before
    public void reset() {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        module = (YouTubeSupervisionService) AppController.getInstance().getDataManager().getEntry(52);
        YoutubeSupervisionHelper.INSTANCE.setBlocked(false);
        YoutubeSupervisionHelper.INSTANCE.setBlockReason(-1);
    }

    @After
    public void clear() {
        module.stop();
        YoutubeSupervisionHelper.INSTANCE.setBlocked(false);
        YoutubeSupervisionHelper.INSTANCE.setBlockReason(-1);
        YoutubeSupervisionService.Companion.getInstance().setBlockedKeyword("cat", false);
        YoutubeSupervisionService.Companion.getInstance().setBlockedKeyword("big dog", false);
    }

    @Test
    public void selectedShortsTabInTheYouTubeWindowIsBlockedAsAShort() {
        module.registerAccessibilityListener();
        AccessibilityNodeInfo window = AccessibilityNodeInfo.obtain();
        window.setPackageName("com.google.android.youtube");
        AccessibilityNodeInfo tab = AccessibilityNodeInfo.obtain();
        tab.setPackageName("com.google.android.youtube");
        tab.setClassName("android.widget.TextView");
        tab.setText("Shorts");
        tab.setSelected(true);
        shadowOf(window).addChild(tab);

        AppController.getInstance().postEvent(60, window, YouTubeSupervisionService.EVENT_YOUTUBE_WINDOW);
        shadowOf(BackgroundHandler.getInstance().getLooper()).idle();

        assertEquals(4, YoutubeSupervisionHelper.INSTANCE.getBlockReason());
    }

    @Test
    public void keywordsMatchWholeWordsIgnoringCase() {
        YoutubeSupervisionService.Companion.getInstance().setBlockedKeyword("cat", true);
        YoutubeSupervisionService.Companion.getInstance().setBlockedKeyword("big dog", true);

        assertTrue(YoutubeSupervisionHelper.INSTANCE.matchesBlockedKeyword("Funny  CAT video"));
        assertEquals(0, YoutubeSupervisionHelper.INSTANCE.getBlockReason());
        assertFalse(YoutubeSupervisionHelper.INSTANCE.matchesBlockedKeyword("cats and dogs"));
        assertFalse(YoutubeSupervisionHelper.INSTANCE.matchesBlockedKeyword("a big dog"));
    }
}
