/*
 * Consumer that stores each accepted value as its settable result through the parent's set method.
 */
package com.bratavio.core;

final class ForwardingObserver<T> extends SettableResult<T> implements ValueConsumer<T> {
  ForwardingObserver(NullVoidCallback onNextCallback) {
    super();
  }

  @Override
  public final void accept(T t) {
    super.set(t);
  }
}
