/*
 * Runs once for each newly added callback. It reads the host fragment's state counter and makes
 * one callback call for each level the host has already reached, from above 0 up to 5.
 */
package com.bratavio.core;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Replays the host's lifecycle states, in order, to a newly added callback.
final class LifecycleDispatchTask implements Runnable {
   final CallbackHostFragment owner;
   final LifecycleCallback callback;
   final String key;

   @Override
   public final void run() {
      // At any state above 0, the callback receives the sub-bundle saved under its key, or null
      // when the host has no saved state.
      if (CallbackHostFragment.getState(this.owner) > 0) {
         this.callback.ijiijjliiiliijiil(CallbackHostFragment.getSavedState(this.owner) != null ? CallbackHostFragment.getSavedState(this.owner).getBundle(this.key) : null);
      }

      // Each check re-reads the state, so state 3, for example, triggers the first three calls and
      // skips the last two.
      if (CallbackHostFragment.getState(this.owner) >= 2) {
         this.callback.jijijijijijijilil();
      }

      if (CallbackHostFragment.getState(this.owner) >= 3) {
         this.callback.jjiillljjliiiiiji();
      }

      if (CallbackHostFragment.getState(this.owner) >= 4) {
         this.callback.liliilijijijijljl();
      }

      if (CallbackHostFragment.getState(this.owner) >= 5) {
         this.callback.jjliiiijiijjjjiil();
      }

   }

   LifecycleDispatchTask(CallbackHostFragment owner, LifecycleCallback callback, String key) {
      this.owner = owner;
      this.callback = callback;
      this.key = key;
   }
}
