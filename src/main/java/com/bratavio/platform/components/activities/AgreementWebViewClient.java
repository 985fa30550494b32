package com.bratavio.platform.components.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Closes the agreement screen's loading dialog once the agreement page has loaded.
 */
class AgreementWebViewClient extends WebViewClient {
    private final ScrAgreement screen;

    AgreementWebViewClient(ScrAgreement screen) {
        this.screen = screen;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (screen.loadingDialog != null && screen.loadingDialog.isShowing()) {
            screen.loadingDialog.dismiss();
        }
    }
}
