/*
 * Listener registry for AdEventListener2 whose notifyLoaded passes zzk, and zza passes zzb, to the
 * inherited notifyListeners for its registered listeners.
 */
package com.bratavio.core;

import java.util.Set;

public final class EventBroadcaster extends ListenerRegistry2<AdEventListener2> {
  public final void notifyLoaded() {
    notifyListeners(AdEventListener2::zzk);
  }

  public final void zza() {
    notifyListeners(AdEventListener2::zzb);
  }

  public EventBroadcaster(Set<ListenerHolder<AdEventListener2>> set) {
    super(set);
  }
}
