/*
 * Routes accessibility calls to one static ScanController2 that initialize creates and installs.
 * initialize must run first; until then both forwarding methods throw a RuntimeException. Each
 * later initialize call swaps in a new controller that all callers then share.
 */
package com.bratavio.core;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityGuard {
    private static ScanController2 delegate;

    public static boolean onAccessibilityEvent(AccessibilityEvent accessibilityEvent, AccessibilityNodeInfo accessibilityNodeInfo) {
        // Reads the shared field once, so the null check and the call use the same controller even
        // if initialize replaces it meanwhile.
        ScanController2 scanController2 = delegate;
        if (scanController2 == null) {
            throw new RuntimeException("SDK not initialized");
        }
        return scanController2.onAccessibilityEvent(accessibilityEvent, accessibilityNodeInfo);
    }

    public static boolean isEnabled() {
        ScanController2 scanController2 = delegate;
        if (scanController2 == null) {
            throw new RuntimeException("SDK not initialized");
        }
        return scanController2.deInit();
    }

    /**
     * Each call replaces the delegate with a fresh controller, even when init returns false.
     */
    public static boolean initialize(Context context, BeforeDownloadScanConfig beforeDownloadScanConfig) {
        ScanController2 scanController2 = new ScanController2();
        delegate = scanController2;
        return scanController2.init(context, beforeDownloadScanConfig);
    }
}
