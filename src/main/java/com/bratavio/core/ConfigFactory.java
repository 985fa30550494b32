/*
 * Factory that, on each get, creates a new LifecycleForwarder around the AdWebView its provider
 * supplies at that moment.
 */
package com.bratavio.core;

public final  class ConfigFactory implements Factory<LifecycleForwarder> {
    private final Provider3<AdWebView> webViewProvider;

    @Override
    public final LifecycleForwarder get() {
        return new LifecycleForwarder(this.webViewProvider.get());
    }

    public ConfigFactory(final  Provider3<AdWebView> webViewProvider) {
        this.webViewProvider = webViewProvider;
    }
}
