/*
 * Hands out one shared factory whose get returns an empty set that callers cannot add to.
 */
package com.bratavio.core;

import java.util.Collections;

/** An empty set factory. */
final class EmptySetFactory implements Factory {
  private static final EmptySetFactory INSTANCE = new EmptySetFactory();

  private EmptySetFactory() {}

  /**
   * The private constructor makes the static INSTANCE the only object, so every call returns that
   * same factory.
   */
  public static Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    // Collections.emptySet is immutable, so a caller that tries to add to the result gets an
    // UnsupportedOperationException.
    return Collections.emptySet();
  }
}
