package com.bratavio.core;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public abstract class ReportWithSessionId {

  public abstract String getSessionId();

  public abstract CrashlyticsReport getReport();

  /**
   * Creates a {@code ReportWithSessionId} with a given {@link CrashlyticsReport} and session ID
   * string.
   */
  public static ReportWithSessionId create(CrashlyticsReport report, String sessionId) {
    // No null checks are done here. Both arguments pass straight to ReportWithSessionIdImpl, and
    // callers see only the abstract type.
    return new ReportWithSessionIdImpl(report, sessionId);
  }
}
