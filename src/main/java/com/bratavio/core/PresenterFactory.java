/*
 * Factory that builds a new Presenter from four providers on each get.
 */
package com.bratavio.core;

public final class PresenterFactory implements Factory<Presenter> {
    /**
     * analyticsProvider supplies the JsErrorHandler, billingProvider the JsResourceLoader,
     * prefsProvider the CacheRegistry and repoProvider the PatternMatcher.
     */
    private final Provider3<JsErrorHandler> analyticsProvider;
    private final Provider3<JsResourceLoader> billingProvider;
    private final Provider3<CacheRegistry> prefsProvider;
    private final Provider3<PatternMatcher> repoProvider;

    public PresenterFactory(Provider3<PatternMatcher> repoProvider, Provider3<CacheRegistry> prefsProvider, Provider3<JsErrorHandler> analyticsProvider, Provider3<JsResourceLoader> billingProvider) {
        this.repoProvider = repoProvider;
        this.prefsProvider = prefsProvider;
        this.analyticsProvider = analyticsProvider;
        this.billingProvider = billingProvider;
    }

    /**
     * Providers are resolved in constructor-argument order and passed to Presenter in that same
     * order; nothing is cached.
     */
    @Override // com.bratavio.core.Provider3
    public final Presenter get() {
        PatternMatcher patternMatcher = this.repoProvider.get();
        CacheRegistry cacheRegistry = this.prefsProvider.get();
        JsErrorHandler errorHandler = this.analyticsProvider.get();
        JsResourceLoader resourceLoader = this.billingProvider.get();
        return new Presenter(patternMatcher, cacheRegistry, errorHandler, resourceLoader);
    }
}
