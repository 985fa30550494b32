/*
 * Factory that builds a new p1 from its provider's Context on each get(). The provider must be a
 * ContextProvider, or the cast fails.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.p1;

public final class ContextBoundProvider implements Factory<p1> {
    private final Provider3<Context> contextProvider;

    @Override
    public final p1 get() {
        Context context = ((ContextProvider) contextProvider).getContext();
        return new p1(context);
    }

    public ContextBoundProvider(Provider3<Context> provider) {
        this.contextProvider = provider;
    }
}
