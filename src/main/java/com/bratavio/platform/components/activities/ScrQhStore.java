/*
 * Opens the store page from the url_buy_now resource in a WebView with JavaScript on. Page
 * navigation and downloads go to a WebSupportClient, which is released when the activity is
 * destroyed.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.WebSupportClient;

public class ScrQhStore
extends Activity {
    private WebSupportClient webHandler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.webHandler = new WebSupportClient(this);
        this.setContentView(R.layout.webview_screen_layout);
        this.setTitle(this.getString(R.string.title_store));
        WebView webView = (WebView)this.findViewById(R.id.webview_component);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(this.webHandler);
        webView.setDownloadListener(this.webHandler);
        webView.loadUrl(this.getString(R.string.url_buy_now));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.webHandler.release();
    }
}
