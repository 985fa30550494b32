/*
 * Forwards each received URI to the web view client of the wrapped AdWebView, and logs instead
 * when that view has no client.
 */
package com.bratavio.core;

import android.net.Uri;

final class AdWebViewUrlListener implements UriCallback {
    private final AdWebView adWebView;

    AdWebViewUrlListener(AdWebView adWebView) {
        this.adWebView = adWebView;
    }

    @Override
    public final void accept(Uri uri) {
        // The cast assumes the wrapped view also implements AdWebViewCallbacks; otherwise it
        // throws ClassCastException.
        AdWebViewCallbacks callbacks = (AdWebViewCallbacks) this.adWebView;
        AdWebViewClient webViewClient = callbacks.getAdWebViewClient();
        if (webViewClient == null) {
            Logger6.log("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
        } else {
            webViewClient.onUriReceived(uri);
        }
    }
}
