/*
 * Supplies an Android Context taken from an AppEnvironment, running it through
 * Preconditions5.checkNotNullProvides before returning it, either typed through getContext or as
 * an Object through get.
 */
package com.bratavio.core;

import android.content.Context;

public final class ContextProvider implements ValueSource2 {
    private final AppEnvironment contextSource;

    public ContextProvider(final AppEnvironment contextSource) {
        this.contextSource = contextSource;
    }

    public final Context getContext() {
        final Context provide = this.contextSource.getContext();
        Preconditions5.checkNotNullProvides(provide);
        return provide;
    }

    @Override
    public final Object get() {
        // Same steps as getContext, returned as Object to satisfy the ValueSource2 method.
        final Context provide = this.contextSource.getContext();
        Preconditions5.checkNotNullProvides(provide);
        return provide;
    }
}
