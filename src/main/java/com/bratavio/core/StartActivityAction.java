package com.bratavio.core;

import android.content.Intent;

/**
 * Action that starts the given intent for a result.
 */
final class StartActivityAction extends Task5 {
    final Intent intent;
    final ActivityLifecycleHost activity;
    final int requestCode;
    StartActivityAction(final Intent intent, final ActivityLifecycleHost activity, final int requestCode) {
        this.intent =intent;
        this.activity =activity;
        this.requestCode =requestCode;
    }

    @Override
    public final void perform() {
        // A null intent makes this a no-op.
        if (null != intent) {
            // Results arrive with the given request code.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
