/*
 * Callable that, on each call, returns a new y5 built from the stored context, the string "GLAS"
 * and a null third argument.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.y5;

import java.util.concurrent.Callable;

final class GlasTrackerCallable implements Callable {
    private final Context context;

    @Override
    public final Object call() {
        return new y5(this.context, "GLAS", null);
    }

    GlasTrackerCallable(Context context) {
        this.context = context;
    }
}
