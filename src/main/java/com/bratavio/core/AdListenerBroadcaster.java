/*
 * Broadcasts each OnDataListener callback to the set of registered listeners by handing a method
 * reference, or a lambda for the one callback with an argument, to the inherited notifyListeners.
 * Every callback is synchronized on this broadcaster, so two notification passes through one
 * instance never overlap.
 */
package com.bratavio.core;

import java.util.Set;

public final class AdListenerBroadcaster extends ListenerRegistry2<OnDataListener>
        implements OnDataListener {


    @Override
    public final synchronized void zzbo() {
        this.notifyListeners(OnDataListener::zzbo);
    }


    @Override
    public final synchronized void zzbr() {
        this.notifyListeners(OnDataListener::zzbr);
    }


    @Override
    public final synchronized void zzbs() {
        this.notifyListeners(OnDataListener::zzbs);
    }


    @Override
    public final synchronized void zzbt(int value) {
        // The lambda captures value, so each listener is called with the same int.
        this.notifyListeners(listener -> listener.zzbt(value));
    }


    @Override
    public final synchronized void zzbJ() {
        this.notifyListeners(OnDataListener::zzbJ);
    }

    public AdListenerBroadcaster(Set<ListenerHolder<OnDataListener>> listeners) {
        super(listeners);
    }


}
