/*
 * Action listener that holds its DelegateHolder weakly and calls zza() on the holder's delegate
 * for each action. Once the holder has been collected, actions are ignored.
 */
package com.bratavio.core;

import java.lang.ref.WeakReference;
import java.util.Map;

final class WeakListenerDelegate implements ActionListener<Object> {
    private final WeakReference<DelegateHolder> listenerRef;

    WeakListenerDelegate(DelegateHolder listener, ListenerSource source) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public final void onAction(Object obj, Map<String, String> map) {
        DelegateHolder listener = this.listenerRef.get();
        if (listener == null) {
            return;
        }
        listener.delegate.zza();
    }
}
