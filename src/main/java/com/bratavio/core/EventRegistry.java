/*
 * dispatchEvents hands Refreshable3::refresh to notifyListeners while holding this registry's
 * lock.
 */
package com.bratavio.core;

import java.util.Set;

public final class EventRegistry extends ListenerRegistry2<Refreshable3> {
  public EventRegistry(Set<ListenerHolder<Refreshable3 >> listeners) {
    super(listeners);
  }

  public final synchronized void dispatchEvents() {
    notifyListeners(Refreshable3::refresh);
  }
}
