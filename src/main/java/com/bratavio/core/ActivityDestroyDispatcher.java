/*
 * Wraps one Activity and, when handed a lifecycle callbacks object, reports that activity to it as
 * destroyed.
 */
package com.bratavio.core;

import android.app.Activity;
import android.app.Application;

final class ActivityDestroyDispatcher implements LifecycleRegistrar {
    final Activity activity;

    @Override
    public final void registerLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        // Only onActivityDestroyed fires here; no other lifecycle callback is invoked.
        activityLifecycleCallbacks.onActivityDestroyed(this.activity);
    }

    ActivityDestroyDispatcher(ActivityCallbackFactory activityCallbackFactory, Activity activity2) {
        this.activity = activity2;
    }
}
