/*
 * Forwards LifecycleHook callbacks to an AdWebView and ignores the Context: onCreate calls
 * onResume, onStart calls destroy and onStop calls onPause. Each call is skipped when the delegate
 * is null.
 */
package com.bratavio.core;

import android.content.Context;

public final class LifecycleForwarder implements LifecycleHook {

    private final AdWebView delegate;

    @Override
    public final void onCreate(Context ingored) {
        if (this.delegate != null) {
            this.delegate.onResume();
        }
    }

    @Override
    public final void onStart(Context ingored) {
        if (this.delegate != null) {
            this.delegate.destroy();
        }
    }

    @Override
    public final void onStop(Context ingored) {
        if (this.delegate != null) {
            this.delegate.onPause();
        }
    }

    LifecycleForwarder(AdWebView delegate) {

        this.delegate = delegate;
    }
}
