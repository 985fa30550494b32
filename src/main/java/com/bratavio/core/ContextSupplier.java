/*
 * Hands out the Context held by a ContextHolder, either as an Object through get or typed through
 * getContext. Both read the holder again on every call. Both throw NullPointerException through
 * Intrinsics.checkNotNull when the holder has no context.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ContextSupplier implements ObjectSupplier {
    private final ContextHolder contextSource;

    public ContextSupplier(ContextHolder contextHolder) {
        this.contextSource = contextHolder;
    }

    @Override
    public final Object get() {
        Context context = this.contextSource.getContext();
        Intrinsics.checkNotNull(context);
        return context;
    }

    public final Context getContext() {
        Context context = this.contextSource.getContext();
        Intrinsics.checkNotNull(context);
        return context;
    }
}
