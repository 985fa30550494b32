package com.bratavio.platform.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bratavio.core.Logger2;

/**
 * Page client and download listener of the support web screens: web pages stay in the view;
 * other links (tel:, mailto:, market:) and downloads go to the app that handles them.
 */
public class WebSupportClient extends WebViewClient implements DownloadListener {
    private Activity activity;

    public WebSupportClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return false;
        }
        openExternally(url);
        return true;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        openExternally(url);
    }

    private void openExternally(String url) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SUPPORT", 5, "WebSupportClient : no app for " + url, e);
            }
        }
    }

    /** Drops the activity; called from the screen's onDestroy. */
    public void release() {
        activity = null;
    }
}
