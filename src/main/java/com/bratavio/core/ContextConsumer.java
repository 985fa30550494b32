/*
 * Consumer that, for each LifecycleHook given to accept, calls onStart with the Context captured
 * when it was built.
 */
package com.bratavio.core;

import android.content.Context;

/** Calls {@link LifecycleHook#onStart(Context)}. */
final class ContextConsumer implements Consumer3<LifecycleHook> {

    private final Context context;

    ContextConsumer(Context context) {

        this.context = context;
    }

    @Override
    public void accept(LifecycleHook lifecycleHook) {
        lifecycleHook.onStart(context);
    }
}
