/*
 * Hands a throwable to Throwables.propagate, which rethrows it and wraps checked exceptions in
 * unchecked ones.
 */
package com.bratavio.core;

import com.google.api.client.util.Throwables;

public final class ExceptionWrapper {
  public static RuntimeException wrap(Throwable exception) {
    return Throwables.propagate(exception);
  }
}
