/*
 * Coroutine context element for handling uncaught throwables; KEY, the single Key2 instance, is
 * the key under which a handler is stored and found in a CoroutineContext.
 */
package com.bratavio.core;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineErrorHandler extends CoroutineContext.Element {
  public CoroutineErrorHandler.Key2 KEY = Key2.INSTANCE;

  public void handleException(CoroutineContext coroutineContext, Throwable th) throws IllegalAccessException, InvocationTargetException;

  final class Key2 implements CoroutineContext.Key<CoroutineErrorHandler> {
    static final CoroutineErrorHandler.Key2 INSTANCE;

    private Key2() {
    }

    static {
      CoroutineErrorHandler.Key2 key = new CoroutineErrorHandler.Key2();
      INSTANCE = key;
    }
  }
}
