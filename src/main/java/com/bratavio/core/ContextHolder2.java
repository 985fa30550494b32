/*
 * Lazily owns one ActivityLifecycleTracker and guards every access to it with a single lock, so
 * callbacks can be registered before or after initialize. Whichever of registerCallback or
 * initialize runs first creates the tracker, and getContext and getActivity return null until it
 * exists. initialize resolves an Application from the given context, hands both to the tracker,
 * and then sets a flag so later calls do nothing.
 */
package com.bratavio.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class ContextHolder2 {
   private final Object lock = new Object();
   private ActivityLifecycleTracker tracker = null;
   private boolean initialized = false;

   public final Context getContext() {
      synchronized (this.lock) {
         ActivityLifecycleTracker tracker = this.tracker;
         if (tracker != null) {
            return tracker.getContext();
         }
         return null;
      }
   }

   public final Activity getActivity() {
      synchronized (this.lock) {
         ActivityLifecycleTracker tracker = this.tracker;
         if (tracker != null) {
            return tracker.getActivity();
         }
         return null;
      }
   }

   public final void registerCallback(ActivityLifecycleCallback callback) {
      synchronized (this.lock) {
         // Creating the tracker here lets a callback registered before initialize go to the same
         // tracker that initialize later attaches to the Application.
         if (this.tracker == null) {
            this.tracker = new ActivityLifecycleTracker();
         }
         this.tracker.registerCallback(callback);
      }
   }

   public final void unregisterCallback(ActivityLifecycleCallback callback) {
      synchronized (this.lock) {
         ActivityLifecycleTracker tracker = this.tracker;
         if (tracker == null) {
            return;
         }
         tracker.unregisterCallback(callback);
      }
   }

   // Runs only once; the tracker needs an Application to attach to.
   public final void initialize(Context context) {
      synchronized (this.lock) {
         if (!this.initialized) {
            // Falls back to the passed context itself when getApplicationContext returns null.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
               applicationContext = context;
            }

            Application application;
            if (applicationContext instanceof Application) {
               application = (Application)applicationContext;
            } else {
               application = null;
            }

            if (application == null) {
               // initialized stays false on this path, so a later call with a context that does
               // resolve to an Application can still complete setup.
               Logger6.log("Can not cast Context to Application");
               return;
            }

            if (this.tracker == null) {
               this.tracker = new ActivityLifecycleTracker();
            }
            this.tracker.initialize(application, context);
            this.initialized = true;
         }
      }
   }
}
