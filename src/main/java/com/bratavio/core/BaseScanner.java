package com.bratavio.core;

import android.content.Context;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * A scanner for one app store: reads its config, and for a store page shown on screen looks the
 * app up (scan) off the main thread and hands the details to the listener.
 */
abstract class BaseScanner {
    /** Details of the page last scanned; a page is scanned once until reset. */
    protected AppDetails3 cachedResult;

    public abstract boolean readConfig(Context context, AppConfig config);

    public abstract AppDetails3 scan(Context context, AppDetails3 appDetails)
            throws IOException, KeyManagementException, NoSuchAlgorithmException;

    public abstract void reset();

    /**
     * The first text on the page is taken as the app name and the second as its publisher. A page
     * without text, or one already scanned, is left alone. The listener hears of the scan once the
     * store lookup has named the package.
     */
    public void scanNode(final Context context, AccessibilityNodeInfo node, final AppDetailsListener listener) {
        List<String> texts = new ArrayList<>();
        collectTexts(node, texts);
        if (texts.isEmpty() || cachedResult != null && texts.get(0).equals(cachedResult.appName)) {
            return;
        }
        final AppDetails3 details = new AppDetails3();
        details.appName = texts.get(0);
        details.publisherName = texts.size() > 1 ? texts.get(1) : null;
        cachedResult = details;
        new Thread(() -> {
            try {
                AppDetails3 found = scan(context, details);
                if (found != null && found.packageName != null) {
                    listener.onAppScanStarted(found.packageName);
                }
                listener.onAppDetailsFound(found);
            } catch (Exception e) {
                listener.onAppDetailsFailed(details, e);
            }
        }).start();
    }

    private static void collectTexts(AccessibilityNodeInfo node, List<String> texts) {
        if (node == null || texts.size() > 1) {
            return;
        }
        CharSequence text = node.getText();
        if (text != null && text.toString().trim().length() > 0) {
            texts.add(text.toString().trim());
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            collectTexts(node.getChild(i), texts);
        }
    }
}
