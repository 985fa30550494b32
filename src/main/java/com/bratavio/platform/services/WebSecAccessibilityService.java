package com.bratavio.platform.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.bratavio.core.AppController;
import com.bratavio.core.AppInfoUtils;
import com.bratavio.core.ItemInfo2;
import com.bratavio.core.Logger2;
import com.bratavio.core.YouTubeSupervisionService;

import java.util.List;

/**
 * The app's accessibility service (the one PermissionStatusUtils looks for). Web security hears
 * from it on notifier 60: the service switched on (117) or off (118), and the URL shown in a
 * browser's address bar (119, an ItemInfo2 with the URL as title and the browser's package).
 * RunningAppManager hears on notifier 62 the app whose window came to the front (120, an ItemInfo2
 * with the package as description).
 */
public class WebSecAccessibilityService extends AccessibilityService {
    private static final int NOTIFIER_ACCESSIBILITY = 60;
    private static final int EVENT_SERVICE_ON = 117;
    private static final int EVENT_SERVICE_OFF = 118;
    private static final int EVENT_URL = 119;
    private static final int NOTIFIER_FOREGROUND_APP = 62;
    private static final int EVENT_FOREGROUND_APP = 120;
    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";
    /** Address-bar view ids of the common browsers (Chromium based, Firefox). */
    private static final String[] URL_BAR_IDS = {":id/url_bar", ":id/mozac_browser_toolbar_url_view", ":id/url_field"};

    private String lastUrl = "";

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        AppController.getInstance().postEvent(NOTIFIER_ACCESSIBILITY, null, EVENT_SERVICE_ON);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppController.getInstance().postEvent(NOTIFIER_ACCESSIBILITY, null, EVENT_SERVICE_OFF);
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || event.getPackageName() == null) {
            return;
        }
        String packageName = event.getPackageName().toString();
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            ItemInfo2 foreground = new ItemInfo2();
            foreground.setDescription(packageName);
            AppController.getInstance().postEvent(NOTIFIER_FOREGROUND_APP, foreground, EVENT_FOREGROUND_APP);
        }
        if (YOUTUBE_PACKAGE.equals(packageName)) {
            // YouTube supervision (module 52) reads the YouTube window itself.
            AccessibilityNodeInfo youtubeRoot = getRootInActiveWindow();
            if (youtubeRoot != null) {
                AppController.getInstance().postEvent(NOTIFIER_ACCESSIBILITY, youtubeRoot, YouTubeSupervisionService.EVENT_YOUTUBE_WINDOW);
            }
            return;
        }
        if (!AppInfoUtils.isBrowserApp(this, packageName)) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        String url = findUrl(root, packageName);
        if (url == null || url.isEmpty() || url.equals(lastUrl)) {
            return;
        }
        lastUrl = url;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "WebSecAccessibilityService : url in " + packageName + " : " + url);
        }
        ItemInfo2 item = new ItemInfo2();
        item.setTitle(url);
        item.setPackageName(packageName);
        AppController.getInstance().postEvent(NOTIFIER_ACCESSIBILITY, item, EVENT_URL);
    }

    private static String findUrl(AccessibilityNodeInfo root, String packageName) {
        for (String id : URL_BAR_IDS) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByViewId(packageName + id);
            if (nodes != null) {
                for (AccessibilityNodeInfo node : nodes) {
                    if (node.getText() != null && !node.isFocused()) {
                        return node.getText().toString().trim();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onInterrupt() {
    }
}
