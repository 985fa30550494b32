/*
 * Replays a save-instance-state event: it keeps an activity and its Bundle, and each callback
 * passed in receives onActivitySaveInstanceState with them.
 */
package com.bratavio.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ActivitySaveStateCallback implements LifecycleRegistrar {
    final Activity activity;

    final Bundle savedState;

    ActivitySaveStateCallback(
            ActivityCallbackFactory factory, Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.savedState = savedInstanceState;
    }

    @Override
    public final void registerLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        // The stored Bundle reference itself is passed, so anything the callback writes lands in
        // that same bundle.
        callback.onActivitySaveInstanceState(activity, savedState);
    }
}
