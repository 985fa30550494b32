/*
 * Shows the page at the URL from ContentText.getUrl in a WebView with JavaScript enabled, under
 * the recovery-code title. One WebSupportClient serves as both the page client and the download
 * listener, and it is released in onDestroy.
 */
package com.bratavio.platform.components.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.bratavio.platform.R;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.ui.WebSupportClient;
import com.bratavio.platform.util.ContentText;

public class ScrAntiTheftSupport extends ScrAtBlockFlowActivity {
    private WebSupportClient webClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.webClient = new WebSupportClient(this);
        setContentView(R.layout.webview_screen_layout);
        setTitle(StringResources.resolve(R.string.title_recovery_code));
        WebView webView = (WebView) findViewById(R.id.webview_component);
        webView.getSettings().setJavaScriptEnabled(true);
        String tempUrl = ContentText.getUrl();
        webView.setWebViewClient(this.webClient);
        webView.setDownloadListener(this.webClient);
        webView.loadUrl(tempUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is created in onCreate, so it exists by the time the activity is destroyed;
        // it is released after the superclass teardown.
        this.webClient.release();
    }
}
