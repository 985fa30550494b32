package com.bratavio.core;

import android.view.accessibility.AccessibilityNodeInfo;

import com.bratavio.platform.features.YoutubeSupervisionUtil;

/**
 * Service module 52, YouTube supervision. While its accessibility listener is registered it hears
 * the YouTube screens that the accessibility service reports (notifier 60, event 120, the window's
 * root node) and hands them to YoutubeSupervisionHelper, which covers a blocked video.
 */
public final class YouTubeSupervisionService implements ServiceHandle, EventListener3 {
    private static final int NOTIFIER_ACCESSIBILITY = 60;
    public static final int EVENT_YOUTUBE_WINDOW = 120;
    private boolean listening;

    /** Listens only while supervision or the Shorts block is on; the settings page registers it when Shorts get blocked. */
    @Override
    public void start() {
        if (YoutubeSupervisionUtil.INSTANCE.isYoutubeRestrictionEnabled() || YoutubeSupervisionUtil.isYoutubeSupervisionActive()) {
            registerAccessibilityListener();
        }
    }

    @Override
    public synchronized void stop() {
        if (listening) {
            AppController.getInstance().removeNotifier(NOTIFIER_ACCESSIBILITY, this, 0);
            listening = false;
        }
    }

    public synchronized void registerAccessibilityListener() {
        if (!listening) {
            AppController.getInstance().addNotifier(NOTIFIER_ACCESSIBILITY, this, 0);
            listening = true;
        }
    }

    @Override
    public int onEvent(int event, Object data) {
        if (event != EVENT_YOUTUBE_WINDOW || !(data instanceof AccessibilityNodeInfo)) {
            return 2;
        }
        YoutubeSupervisionHelper.INSTANCE.scanNodeTree((AccessibilityNodeInfo) data);
        return 3;
    }
}
