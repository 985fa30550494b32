/*
 * Bundles seven collaborators into one immutable AdConfig4: a ComponentFactory3, a ResultPair, an
 * AdEvent, a URL string, a callback Executor, an IntValueParcel and a RetryPolicy. Every field is
 * final and public, and is set only by the constructor. copy builds a new instance that shares the
 * same references, and the two overrides simply expose the retry policy and the callback executor.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

final class DispatchedCall<R> implements AdConfig4 {

    public final ComponentFactory3<R> request;
    public final ResultPair options;
    public final AdEvent converter;
    public final String url;
    public final Executor callbackExecutor;
    public final IntValueParcel responseHandler;
    public final RetryPolicy retryPolicy;

    @Override
    public final AdConfig4 copy() {
        ComponentFactory3<R> request = this.request;
        ResultPair resultPair = this.options;
        AdEvent adEvent = this.converter;
        // Shallow copy: the new instance points at the same objects, so any changes to shared
        // mutable state show through both.
        return new DispatchedCall<>(request, resultPair, adEvent, this.url, callbackExecutor, responseHandler, retryPolicy);
    }

    public DispatchedCall(ComponentFactory3<R> componentFactory, ResultPair resultPair, AdEvent adEvent, String str, Executor executor, IntValueParcel intValueParcel, RetryPolicy retryPolicy) {
        request = componentFactory;
        options = resultPair;
        converter = adEvent;
        url = str;
        callbackExecutor = executor;
        responseHandler = intValueParcel;
        this.retryPolicy = retryPolicy;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    @Override
    public final Executor getCallbackExecutor() {
        return callbackExecutor;
    }
}
