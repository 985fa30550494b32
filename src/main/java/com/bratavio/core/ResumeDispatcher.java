/*
 * Holds an Activity so that dispatchResume can hand it to any callbacks' onActivityResumed. The
 * factory argument is accepted but not kept.
 */
package com.bratavio.core;

import android.app.Activity;
import android.app.Application;

final class ResumeDispatcher implements ActivityCallbackAction {

    final Activity activity;

    @Override
    public final void dispatchResume(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityResumed(activity);
    }

    ResumeDispatcher(LifecycleDispatcherFactory factory, Activity activity) {
        this.activity = activity;
    }
}
