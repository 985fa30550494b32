/*
 * Three-state gate guarded by one lock. setEnabled(true) moves state 1 to 2, setEnabled(false)
 * moves 2 back to 1, and markPending moves 2 to 3 and records the time. State 3 returns to 1
 * lazily, at the next check, once the configured cooldown has passed.
 */
package com.bratavio.core;

public final class ThrottleGate {
   private final Object lock = new Object();
   private volatile int state = 1;
   private volatile long lastTimestamp = 0L;
   private final TimestampProvider timestampProvider;

   // leaves state 3 once the configured cooldown has passed
   private final void refreshState() {
      long now = this.timestampProvider.getDuration();
      synchronized (this.lock) {
         if (this.state == 3) {
            long last = this.lastTimestamp;
            ConfigFlag<Long> cooldown = ConfigKeys.cooldown;
            // With lastTimestamp 1000, a cooldown of 500 and now at 1500, the sum equals now, so
            // the state goes back to 1.
            if (last + AdsComponents.getConfig().get(cooldown).longValue() <= now) {
               this.state = 1;
            }
         }
      }
   }

   private final void transitionState(int expected, int next) {
      this.refreshState();
      long now = this.timestampProvider.getDuration();
      synchronized (this.lock) {
         // A transition whose expected state doesn't match is ignored, so repeated or out-of-order
         // calls change nothing.
         if (this.state != expected) {
            return;
         }
         this.state = next;
         if (this.state == 3) {
            this.lastTimestamp = now;
         }
      }
   }

   public final boolean isThrottled() {
      synchronized (this.lock) {
         this.refreshState();
         return this.state == 3;
      }
   }

   public final boolean isPending() {
      synchronized (this.lock) {
         this.refreshState();
         return this.state == 2;
      }
   }

   public final void markPending() {
      this.transitionState(2, 3);
   }

   public final void setEnabled(boolean enabled) {
      if (enabled) {
         this.transitionState(1, 2);
         return;
      }
      this.transitionState(2, 1);
   }

   public ThrottleGate(TimestampProvider timestampProvider) {
      this.timestampProvider = timestampProvider;
   }
}
