/*
 * Wraps the set from the injected provider in a new ListenerBroadcaster on each get call; the
 * provider is cast to SetProvider, so it must be one.
 */
package com.bratavio.core;

import java.util.Set;

/**
 * Creates a {@link ListenerBroadcaster} from a set.
 */
public final class SetFactory implements ValueSource2 {
  private final Provider4<Set<ListenerHolder<DataEvent>>> providers;

  public SetFactory(Provider4<Set<ListenerHolder<DataEvent>>> providers) {
  this.providers = providers;
}

  @Override
  public Object get() {
    return new ListenerBroadcaster(((SetProvider) providers).get());
  }
}
