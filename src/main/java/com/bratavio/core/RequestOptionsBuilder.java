/*
 * Collects options for an AdEvent and passes them, along with fixed values, to the long AdEvent
 * constructor. Several field names differ from their setters: setTimeoutMs writes statusCode,
 * setTimeout writes requestMethod, and retryCount writes responseMessage2.
 */
package com.bratavio.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent builder for {@link AdEvent} instances.
 * All setter methods return {@code this} for method chaining.
 */
public final class RequestOptionsBuilder {

    /**
     * Nothing in this class reads or writes tag except setTag and build.
     */
    private String tag;
    private Bundle extras;
    private List<String> headers;
    private int statusCode;
    private boolean isCacheEnabled;
    private final Bundle responseMessage;
    private final Bundle requestHeaders;
    private final List<String> responseMap;
    private int responseMessage2;
    private final List<String> requestHeaders2;
    private int requestMethod;
    public RequestOptionsBuilder() {
        super();
        // extras and headers are replaced whenever setExtras or setHeaders is called, and the
        // caller's object is stored as is.
        this.extras = new Bundle();
        this.headers = new ArrayList<String>();
        this.isCacheEnabled = false;
        this.requestMethod = -1;
        // These final bundles and lists are created once per builder and never reassigned, so
        // every AdEvent built from one builder gets the same instances.
        this.requestHeaders = new Bundle();
        this.responseMessage = new Bundle();
        this.responseMap = new ArrayList<String>();
        this.responseMessage2 = -1;
        this.tag = null;
        this.requestHeaders2 = new ArrayList<String>();
        // Defaults to 60000 and is passed as the last AdEvent argument.
        this.statusCode = 60000;
    }

    public final RequestOptionsBuilder setTag(final String tag) {
        this.tag = tag;
        return this;
    }

    public final RequestOptionsBuilder setExtras(final Bundle extras) {
        this.extras = extras;
        return this;
    }

    public final RequestOptionsBuilder setHeaders(final List<String> list) {
        this.headers = list;
        return this;
    }

    public final RequestOptionsBuilder setCached(final boolean isCached) {
        this.isCacheEnabled = isCached;
        return this;
    }

    public final RequestOptionsBuilder setTimeoutMs(final int timeoutMs) {
        this.statusCode = timeoutMs;
        return this;
    }

    /**
     * Builds an {@link AdEvent} with the configured options.
     */
    public final AdEvent build() {
        // The first argument is always 8. The positions filled with -1L, -1, false and null are
        // constant for every event this builder makes.
        return new AdEvent(8, -1L, this.extras, -1, this.headers, this.isCacheEnabled, this.requestMethod, false, null, null, null, null, this.requestHeaders, this.responseMessage, this.responseMap, null, null, false, null, this.responseMessage2, this.tag, this.requestHeaders2, this.statusCode);
    }

    public final RequestOptionsBuilder setTimeout(final int requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public final RequestOptionsBuilder retryCount(final int responseMessage2) {
        this.responseMessage2 = responseMessage2;
        return this;
    }
}
