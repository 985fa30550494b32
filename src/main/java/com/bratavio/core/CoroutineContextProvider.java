/*
 * Exposes a single CoroutineContext from whatever object implements it.
 */
package com.bratavio.core;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextProvider {
  CoroutineContext getCoroutineContext();
}
