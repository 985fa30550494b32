/*
 * Supplier that builds a new ContextParams on every get(), pulling a Context, a String and an
 * Integer from three sources. The static create and newInstance helpers offer the same
 * construction without, or with, explicit sources.
 */
package com.bratavio.core;

import android.content.Context;

public final class ProviderFactory15 implements Supplier2<ContextParams> {

    private final ProviderSource<Context> contextSource;

    private final ProviderSource<String> stringSource;

    private final ProviderSource<Integer> intSource;

    public ProviderFactory15(ProviderSource<Context> contextSource, ProviderSource<String> stringSource, ProviderSource<Integer> intSource) {
        this.contextSource = contextSource;
        this.stringSource = stringSource;
        this.intSource = intSource;
    }

    /**
     * Builds the value directly from plain arguments, bypassing the sources. get() routes through
     * this method.
     */
    public static ContextParams newInstance(Context context, String str, int i) {
        return new ContextParams(context, str, i);
    }

    public static ProviderFactory15 create(ProviderSource<Context> contextSource, ProviderSource<String> stringSource, ProviderSource<Integer> intSource) {
        return new ProviderFactory15(contextSource, stringSource, intSource);
    }

    @Override
    public ContextParams get() {
        // intValue() unboxes the Integer, so a source that yields null makes get() throw
        // NullPointerException. Sources are read in order: context, then string, then integer.
        return newInstance(this.contextSource.get(), this.stringSource.get(), this.intSource.get().intValue());
    }
}
