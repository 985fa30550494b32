package com.bratavio.platform.youtubesupervision.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.bratavio.core.AppController;
import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.YouTubeSupervisionService;
import com.bratavio.core.YoutubeSupervisionHelper;
import com.bratavio.platform.youtubesupervision.backend.controller.YoutubeControlListener;
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionService;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

/** The block screen that covers a blocked YouTube video (module 52 reading the YouTube window). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class YoutubeControlOverlayTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void clear() {
        YoutubeSupervisionService.Companion.getInstance().setSupervisionEnabled(false);
        ((YouTubeSupervisionService) AppController.getInstance().getDataManager().getEntry(52)).stop();
        YoutubeSupervisionHelper.INSTANCE.setBlocked(false);
        YoutubeSupervisionHelper.INSTANCE.setBlockReason(-1);
        YoutubeSupervisionHelper.INSTANCE.setBlockScreenPresent(false);
        YoutubeControlListener.currentPackageName = "";
    }

    /** Module 52 sees the Shorts tab selected in the YouTube window; returns the screen it started. */
    private Intent showShortsInYouTube() {
        YouTubeSupervisionService module = (YouTubeSupervisionService) AppController.getInstance().getDataManager().getEntry(52);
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
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Turns this app's accessibility service on, as the user does in the system's settings. */
    public static void enableAccessibilityService(Application app) {
        AccessibilityServiceInfo service = new AccessibilityServiceInfo();
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = new ServiceInfo();
        resolved.serviceInfo.packageName = app.getPackageName();
        ReflectionHelpers.setField(service, "mResolveInfo", resolved);
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(service));
    }

    @Test
    public void aBlockedShortIsCoveredAndLeavingTheCoverClosesYouTube() {
        YoutubeSupervisionService.Companion.getInstance().setSupervisionEnabled(true);
        // Feature 19 needs this app's accessibility service on and the overlay permission.
        ShadowSettings.setCanDrawOverlays(true);
        enableAccessibilityService(app);
        YoutubeControlListener.currentPackageName = "com.google.android.youtube";

        Intent started = showShortsInYouTube();
        assertEquals(YoutubeControlOverlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(true, YoutubeSupervisionHelper.INSTANCE.isBlockScreenPresent());

        YoutubeControlOverlayActivity cover = Robolectric.buildActivity(YoutubeControlOverlayActivity.class, started).setup().get();
        cover.onBackPressed();
        assertEquals(-1, YoutubeSupervisionHelper.INSTANCE.getBlockReason());
        assertFalse(YoutubeSupervisionHelper.INSTANCE.isBlockScreenPresent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.google.android.youtube", shadowOf(am).getBackgroundPackage());
        // A covered Short (block reason 4) also sends the user to the home screen.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home != null && home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void withSupervisionOffABlockedShortIsNotCovered() {
        assertNull(showShortsInYouTube());
        assertEquals(4, YoutubeSupervisionHelper.INSTANCE.getBlockReason());
        assertFalse(YoutubeSupervisionHelper.INSTANCE.isBlockScreenPresent());
    }
}
