package com.bratavio.core;

import java.util.ListIterator;

/** A {@link ListIterator} that does not support {@code add} or {@code set}. */
public abstract class ImmutableListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
  /**
   * Final, so no subclass can make add or set work; both always throw.
   */
  @Override
  @Deprecated
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }

  protected ImmutableListIterator() {}
}
