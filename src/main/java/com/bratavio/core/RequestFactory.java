/*
 * Static helpers that build RequestSpec objects in sticky, flagged or named forms and forward
 * state queries to a given spec.
 */
package com.bratavio.core;

public final class RequestFactory {
  /**
   * The mode goes to the constructor and again to setStickyMode after sticky is enabled.
   */
  public static RequestSpec createStickyRequest(int priority, int mode) {
    RequestSpec request = new RequestSpec(priority, mode);
    request.setSticky(true);
    request.setStickyMode(mode);
    return request;
  }

  /**
   * Same pattern as the sticky form, using the flagged setters.
   */
  public static RequestSpec createFlaggedRequest(int type, int mode) {
    RequestSpec request = new RequestSpec(type, mode);
    request.setFlagged(true);
    request.setFlaggedMode(mode);
    return request;
  }

  /**
   * The query helpers are one-line forwards with no checks, so a null request throws
   * NullPointerException.
   */
  public static int getRequestStatus(RequestSpec request) {
    return request.getStatus();
  }

  public static boolean isRequestActive(RequestSpec request) {
    return request.isActive();
  }

  /**
   * Named request with neither flag set here.
   */
  public static RequestSpec createNamedRequest(int type, int mode, String name) {
    return new RequestSpec(type, mode, name);
  }

  public static boolean isRequestReady(RequestSpec request) {
    return request.isReady();
  }

  public static int getRequestState(RequestSpec request) {
    return request.getState();
  }

  public static boolean isRequestDone(RequestSpec request) {
    return request.isDone();
  }
}
