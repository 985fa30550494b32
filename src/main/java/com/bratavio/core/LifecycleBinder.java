/*
 * Adds an AnalyticsEventRelay built from this binder as a listener on the given Analytics. The
 * callback and lifecycle are assigned before the relay is created, so both are set when the relay
 * receives the binder.
 */
package com.bratavio.core;

public final class LifecycleBinder {

    CommandBridge.ResultCallback   callback;
    private Analytics lifecycle;
    private AnalyticsEventRelay lifecycleObserver;

   public LifecycleBinder(Analytics lifecycle, CommandBridge.ResultCallback callback) {
        this.callback = callback;
        this.lifecycle = lifecycle;
        this.lifecycleObserver = new AnalyticsEventRelay(this);
        this.lifecycle.addListener(this.lifecycleObserver);
    }

}
