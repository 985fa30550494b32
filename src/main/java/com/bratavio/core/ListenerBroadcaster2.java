/*
 * Sends lifecycle events to registered listeners through notifyListeners from the base class.
 * notifyStart and notifyStop share the initialized flag under the instance lock, so a stop that
 * arrives before any start first sends onStart.
 */
package com.bratavio.core;

import java.util.Set;

public final class ListenerBroadcaster2 extends ListenerRegistry2<LifecycleCallbacks.Listener> {

  private boolean initialized;

  protected ListenerBroadcaster2(Set<ExecutorTask<LifecycleCallbacks.Listener>> set) {
    super(set);
  }

  public final void notifyCreate() {
    notifyListeners(LifecycleCallbacks.Listener::onCreate);
  }

  public final void notifyPause() {
    notifyListeners(LifecycleCallbacks.Listener::onPause);
  }

  public final synchronized void notifyStart() {
    notifyListeners(LifecycleCallbacks.Listener::onStart);
    this.initialized = true;
  }

  public final synchronized void notifyStop() {
    if (!this.initialized) {
      notifyListeners(LifecycleCallbacks.Listener::onStart);
      this.initialized = true;
    }

    notifyListeners(LifecycleCallbacks.Listener::onStop);
  }
}
