/*
 * Fans threat-event callbacks out to the listeners held by the inherited registry. Each
 * ThreatEventListener method received here becomes a per-listener action passed to
 * notifyListeners. Only onStarted is synchronized on this dispatcher, so two onStarted calls never
 * overlap.
 */
package com.bratavio.core;

import java.util.Set;

public final class AdEventDispatcher extends ListenerRegistry2<ThreatEventListener> implements ThreatEventListener {
    public AdEventDispatcher(Set<ListenerHolder<ThreatEventListener>> set) {
        super(set);
    }

    @Override // com.bratavio.core.ThreatEventListener
    public final void onEvent(ThreatEvent threatEvent) {
        notifyListeners(new ThreatEventConsumer(threatEvent));
    }

    @Override // com.bratavio.core.ThreatEventListener
    public final synchronized void onStarted() {
        notifyListeners(ThreatEventListener::onStarted);
    }

    @Override // com.bratavio.core.ThreatEventListener
    public final void onStopped() {
        notifyListeners(ThreatEventListener::onStopped);
    }
}
