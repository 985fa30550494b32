package com.bratavio.core;

import java.util.Set;

/** Calls out to all listeners when an event occurs. */
public final class ListenerBroadcaster3 extends ListenerRegistry2<ReadyCallback>
    implements ReadyCallback {

  /**
   * Passes onReady on to every registered ReadyCallback via notifyListeners.
   */
  @Override
  public final void onReady() {
    notifyListeners(ReadyCallback::onReady);
  }

  /**
   * The holder set goes straight to the registry superclass.
   */
  public ListenerBroadcaster3(Set<ListenerHolder<ReadyCallback>> listenerHolders) {
    super(listenerHolders);
  }
}
