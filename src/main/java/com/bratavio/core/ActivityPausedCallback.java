/*
 * Holds one activity and, when applied to a set of lifecycle callbacks, forwards onActivityPaused
 * for that activity.
 */
package com.bratavio.core;

import android.app.Activity;
import android.app.Application;

final class ActivityPausedCallback implements ActivityCallbackAction {
   final Activity activity;

   @Override
   public final void applyTo(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
      // Each applyTo call makes one pause call, so applying the same object twice reports the
      // pause twice.
      activityLifecycleCallbacks.onActivityPaused(this.activity);
   }

   ActivityPausedCallback(
         LifecycleDispatcherFactory dispatcher,
         Activity activity
   ) {
      this.activity = activity;
   }
}
