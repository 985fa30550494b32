/*
 * Shows the FAQ page in a WebView with JavaScript enabled, loading the URL from
 * ContentText.getFaqUrl(). One WebSupportClient handles both navigation and downloads for the
 * view, and it is released in onDestroy.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.bratavio.platform.R;
import com.bratavio.platform.util.ContentText;
import com.bratavio.platform.ui.WebSupportClient;

public class ScrSupportVisitFaq extends Activity {
    private WebSupportClient webClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.webClient = new WebSupportClient(this);
        setContentView(R.layout.webview_screen_layout);
        setTitle(getString(R.string.title_support_visit_faq));
        WebView faqView = (WebView) findViewById(R.id.webview_component);
        faqView.getSettings().setJavaScriptEnabled(true);
        String url = ContentText.getFaqUrl();
        // The same client serves as both WebViewClient and DownloadListener, so one release call
        // frees it.
        faqView.setWebViewClient(this.webClient);
        faqView.setDownloadListener(this.webClient);
        faqView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.webClient.release();
    }
}
