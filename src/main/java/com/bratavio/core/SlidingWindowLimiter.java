/*
 * Caps how many AdLoader8 events can be queued within a sliding time window, using AppContext's
 * time source. Every count, record or take first prunes expired entries from the head of the
 * queue. A WindowCounter is told of attempts, expirations and removals, and its state, name,
 * total, count and time are exposed through pass-through getters.
 */
package com.bratavio.core;

import java.util.LinkedList;

final class SlidingWindowLimiter {
   private final LinkedList<AdLoader8<?>> events;
   private final int maxEvents;
   private final WindowCounter counter;
   private final int windowMillis;

   // Drops events from the head of the queue that are older than the window.
   private final void pruneExpired() {
      // Stops at the first entry still inside the window, so entries behind it are kept unchecked;
      // events must be added in timestamp order.
      while(!this.events.isEmpty()) {
         AdLoader8<?> first = this.events.getFirst();
         // Example: with a window of 1000, now 5000 and timestamp 4000, the difference 1000 is not
         // below 1000, so the entry expires. Timestamp 4001 is kept.
         if (AppContext.getTimeSource().now() - first.timestamp < (long)this.windowMillis) {
            break;
         }

         this.counter.onExpire();
         this.events.remove();
      }

   }

   public final int countEvents() {
      this.pruneExpired();
      return this.events.size();
   }

   public final boolean tryRecord(AdLoader8<?> event) {
      // The attempt is counted even when the event is then rejected.
      this.counter.onAttempt();
      this.pruneExpired();
      // Full once the size reaches maxEvents. For example, with maxEvents 3 and three unexpired
      // entries, the event is rejected and not queued.
      if (this.events.size() == this.maxEvents) {
         return false;
      } else {
         this.events.add(event);
         return true;
      }
   }

   public final AdLoader8<?> takeNext() {
      this.counter.onAttempt();
      this.pruneExpired();
      if (this.events.isEmpty()) {
         return null;
      } else {
         AdLoader8<?> event = this.events.remove();
         // The list is non-empty here, so null only comes back if a null event was queued.
         if (event != null) {
            this.counter.onRemove();
         }

         return event;
      }
   }

   public final CounterState getCounterState() {
      return this.counter.getState();
   }

   public final String getCounterName() {
      return this.counter.getName();
   }

   public final long getCounterTotal() {
      return this.counter.getTotal();
   }

   public final int getCounterCount() {
      return this.counter.getCount();
   }

   public final long getCounterTime() {
      return this.counter.getTime();
   }

   /**
    * windowMillis is compared against differences from the time source, so both must use the same
    * unit.
    */
   public SlidingWindowLimiter(int maxEvents, int windowMillis) {
      this.events = new LinkedList<>();
      this.maxEvents = maxEvents;
      this.windowMillis = windowMillis;
      this.counter = new WindowCounter();
   }
}
