/*
 * ValueSource2 that builds a new EventBroadcaster on each get, from the listener set its provider
 * returns.
 */
package com.bratavio.core;

import java.util.Set;

public final class SetProviderFactory4 implements ValueSource2 {
  private final Provider4<Set<ListenerHolder<AdEventListener2>>> provider;

  public SetProviderFactory4(Provider4<Set<ListenerHolder<AdEventListener2>>> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The provider must be a ListenerSetFactory; otherwise this cast throws ClassCastException.
    return new EventBroadcaster(((ListenerSetFactory) this.provider).get());
  }
}
