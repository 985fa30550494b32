/*
 * Mutable holder for one Session2 reference; it is null until assigned and is not locked.
 */
package com.bratavio.core;

public final class SessionHolder {
  public Session2 session;
}
