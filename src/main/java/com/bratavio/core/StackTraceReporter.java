/*
 * Reports throwables by printing their stack traces, to standard error or to a given PrintWriter;
 * addSuppressed ignores both arguments.
 */
package com.bratavio.core;

import java.io.PrintWriter;

final class StackTraceReporter extends ReporterBase {
  @Override
  public final void report(Throwable th) {
    th.printStackTrace();
  }

  @Override
  public final void logWithWriter(Throwable th, PrintWriter writer) {
    th.printStackTrace(writer);
  }

  @Override
  public final void addSuppressed(Throwable th, Throwable throwable) {
  }
}
