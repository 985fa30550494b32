/*
 * Uncaught-exception handler that first passes the crash to an ExceptionReporter and then hands it
 * to the previously installed handler, if there is one.
 */
package com.bratavio.core;

final class ExceptionReportingHandler2 implements Thread.UncaughtExceptionHandler {
   final ExceptionReporter reporter;
   final Thread.UncaughtExceptionHandler defaultHandler;

   @Override
   public final void uncaughtException(Thread thread, Throwable throwable) {
      try {
         this.reporter.reportException(thread, throwable);
      } catch (Throwable reportError) {
         try {
            Logger3.error("AdMob exception reporter failed reporting the exception.");
         } finally {
            Thread.UncaughtExceptionHandler handler = this.defaultHandler;
            if (handler != null) {
               handler.uncaughtException(thread, throwable);
            }

         }

         return;
      }

      Thread.UncaughtExceptionHandler handler = this.defaultHandler;
      if (handler != null) {
         handler.uncaughtException(thread, throwable);
      }

   }

   ExceptionReportingHandler2(ExceptionReporter reporter, Thread.UncaughtExceptionHandler defaultHandler) {
      this.reporter = reporter;
      this.defaultHandler = defaultHandler;
   }
}
