/*
 * Keeps one ViewabilityObserver per tracked view and passes their signals on to the registered
 * Observer2 listeners as SignalEvents. trackView creates an observer or reuses one. It then either
 * starts tracking or, when deferred tracking is on in both the ad config and the remote flag, only
 * sets a delay. Every method that touches the map, and onSignal, is synchronized on the tracker.
 */
package com.bratavio.core;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ImpressionTracker extends ListenerRegistry2<Observer2> implements Observer2 {

    private Context context;
    private AdConfig3 flags;
    private Map<View, ViewabilityObserver> viewTrackers;


    public ImpressionTracker(Context context, Set<ListenerHolder<Observer2>> listeners, AdConfig3 flags) {
        super(listeners);
        this.context = context;
        this.flags = flags;
        // Weak keys let a view that is dropped elsewhere be collected along with its map entry.
        this.viewTrackers = new WeakHashMap<>(1);
    }

    public final synchronized void trackView(View view) {
        ViewabilityObserver viewabilityObserver = this.viewTrackers.get(view);
        if (viewabilityObserver == null) {
            viewabilityObserver = new ViewabilityObserver(this.context, view);
            viewabilityObserver.setListener(this);
            this.viewTrackers.put(view, viewabilityObserver);
        }
        // Both the per-ad setting and the global flag must be on; then only the delay is set and
        // startTracking is not called here.
        if (this.flags.deferredTracking) {
            Flag2<Boolean> enabledKey = ConfigKeys.deferredTrackingEnabled;
            if (AdsComponents.getInstance().getValue(enabledKey).booleanValue()) {
                Flag2<Long> delayKey = ConfigKeys.deferredTrackingDelayMillis;
                viewabilityObserver.setDelayMillis(AdsComponents.getInstance().getValue(delayKey).longValue());
                return;
            }
        }
        viewabilityObserver.startTracking();
    }

    public final synchronized void untrackView(View view) {
        if (this.viewTrackers.containsKey(view)) {
            // Detaches this tracker from the observer before dropping the entry; an untracked view
            // is a no-op.
            this.viewTrackers.get(view).removeListener(this);
            this.viewTrackers.remove(view);
            return;
        }
    }

    @Override
    public final synchronized void onSignal(ScrollEvent signal) {
        // Each observer signal is wrapped and handed to the registered listeners.
        notifyListeners(new SignalEvent(signal));
    }
}
