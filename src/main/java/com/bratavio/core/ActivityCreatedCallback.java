/*
 * Replays an activity-creation event: the activity and its saved-state bundle are captured at
 * construction, and registerLifecycleCallbacks later delivers them to whichever lifecycle observer
 * it is given.
 */
package com.bratavio.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ActivityCreatedCallback implements LifecycleRegistrar {
    final Activity activity;
    final Bundle savedInstanceState;

    @Override
    public final void registerLifecycleCallbacks(Application.ActivityLifecycleCallbacks lifecycleObserver) {
        // Forwards the captured pair unchanged, so the observer sees the original creation
        // arguments.
        lifecycleObserver.onActivityCreated(this.activity, this.savedInstanceState);
    }

    ActivityCreatedCallback(ActivityCallbackFactory factory, Activity activity2, Bundle savedInstanceState2) {
        this.activity = activity2;
        this.savedInstanceState = savedInstanceState2;
    }
}
