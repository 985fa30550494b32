package com.bratavio.core;

import android.app.Activity;
import android.app.Application;

/**
 * Holds one activity and reports it as started to each callbacks object passed in.
 */
final class ActivityStartedNotifier implements ActivityCallbackAction {
    final Activity activity;

    ActivityStartedNotifier(LifecycleDispatcherFactory factory, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchActivityStarted(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityStarted(activity);
    }
}
