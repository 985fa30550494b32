/*
 * Builds a new AdLoadListener on each get, pulling a JsResourceLoader from the injected provider
 * every time.
 */
package com.bratavio.core;

public final class StatsProvider implements Factory {
    private final Provider3<JsResourceLoader> provider;

    @Override
    public final Object get() {
        JsResourceLoader resourceLoader = this.provider.get();
        return new AdLoadListener(resourceLoader);
    }

    public StatsProvider(Provider3<JsResourceLoader> provider) {
        this.provider = provider;
    }
}
