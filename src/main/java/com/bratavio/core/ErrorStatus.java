/*
 * Package-private interface exposing a count, an error code and a readiness flag.
 */
package com.bratavio.core;

interface ErrorStatus {
  int getCount();

  int getErrorCode();

  boolean isReady();
}
