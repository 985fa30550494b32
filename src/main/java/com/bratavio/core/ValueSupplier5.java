/*
 * Singleton source whose get fetches the scheduler from SchedulerProvider on each call and passes
 * it through Preconditions5.checkNotNullProvides before returning it.
 */
package com.bratavio.core;

public final class ValueSupplier5 implements ValueSource2 {
 public static ValueSupplier5 getInstance() {
   return SharedInstanceHolder.instance;
 }

 @Override
 public final Object get() {
   Scheduler scheduler = SchedulerProvider.getScheduler();
   Preconditions5.checkNotNullProvides(scheduler);
   return scheduler;
 }

}
