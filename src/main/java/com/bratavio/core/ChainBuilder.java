/*
 * Fluent builder that takes a cache key, retry parameters and settings, then builds a
 * ThreadSource.
 */
package com.bratavio.core;

public interface ChainBuilder extends ComponentBuilder<ThreadSource> {
    ChainBuilder withCacheKey(ValueSource source);

    ChainBuilder withRetry(AdRequestParams params);

    ChainBuilder withSettings(ContainerHolder container);

    ThreadSource build();
}
