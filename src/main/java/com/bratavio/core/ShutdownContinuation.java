/*
 * When applied, shuts down the held AdWebView and returns the handler created by the ClientBase,
 * ignoring the object passed in.
 */
package com.bratavio.core;

final class ShutdownContinuation implements Mapper {
    private final AdLoader6 adLoader;

    private final AdWebView adWebView;

    private final AdConfig3 adConfig;

    private final ClientBase clientBase;

    @Override
    public final Object apply(Object obj) {
        AdWebView webView = this.adWebView;
        AdConfig3 configuration = this.adConfig;
        ClientBase client = this.clientBase;
        // When the config asks for it, destroy runs before stop and onPause.
        if (configuration.destroyWebViewOnClose) {
            webView.destroy();
        }
        webView.stop();
        webView.onPause();
        return client.createHandler();
    }

    ShutdownContinuation(AdLoader6 adLoader, AdWebView adWebView, AdConfig3 adConfig, ClientBase clientBase) {
        this.adLoader = adLoader;
        this.adWebView = adWebView;
        this.adConfig = adConfig;
        this.clientBase = clientBase;
    }
}
