/*
 * Wraps a CacheTask so that ReportCallback's singleton handles it when this runnable runs.
 */
package com.bratavio.core;

final class ActionRunnable2 implements Runnable {
   final CacheTask task;

   ActionRunnable2(CacheTask task) {
      this.task = task;
   }

   public final void run() {
      ReportCallback.getInstance().handle(this.task);
   }
}
