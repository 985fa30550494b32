/*
 * Instead of storing the callbacks it is given, registration immediately calls their
 * onActivityResumed with the activity captured at construction.
 */
package com.bratavio.core;

import android.app.Activity;
import android.app.Application;

final class ActivityResumeDispatcher implements LifecycleRegistrar {

    final Activity activity;

    ActivityResumeDispatcher(ActivityCallbackFactory activityCallbackFactory, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void registerLifecycleCallbacks(Application.ActivityLifecycleCallbacks object) {
        object.onActivityResumed(this.activity);
    }
}
