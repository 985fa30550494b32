/*
 * Wraps one Activity so that dispatchDestroyed can forward its destruction to any
 * ActivityLifecycleCallbacks passed in. The factory argument is not stored.
 */
package com.bratavio.core;

import android.app.Activity;
import android.app.Application;

final class ActivityDestroyCallback implements ActivityLifecycleAction {
    final Activity activity;

    @Override
    public final void dispatchDestroyed(Application.ActivityLifecycleCallbacks callback) {
        callback.onActivityDestroyed(activity);
    }

    ActivityDestroyCallback(LifecycleDispatcherFactory dispatcherFactory, Activity activity) {
        this.activity = activity;
    }
}
