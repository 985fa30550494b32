/*
 * Factory that builds a new m1 on each get call from the Context the injected provider supplies at
 * that moment.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextModuleFactory implements Factory<com.google.android.gms.internal.ads.m1> {
    private final Provider3<Context> contextProvider;

    public ContextModuleFactory(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final com.google.android.gms.internal.ads.m1 get() {
        Context context = this.contextProvider.get();
        return new com.google.android.gms.internal.ads.m1(context);
    }
}
