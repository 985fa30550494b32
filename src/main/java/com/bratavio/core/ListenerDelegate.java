/*
 * Fans five callback interfaces out to separately registered listeners: analytics events, session
 * finish, user properties, ad lifecycle and completion. Every dispatch method and setListeners are
 * synchronized on this object, so a callback never sees a half-replaced set of listeners. A slot
 * left null silently drops its callbacks.
 */
package com.bratavio.core;

import android.os.Bundle;

final class ListenerDelegate implements Finishable, AnalyticsEventListener2, OnDataListener, UserPropertyListener, Callback4 {
    private Callback4 errorListener;
    private AnalyticsEventListener2 eventListener;
    private Finishable sessionListener;
    private OnDataListener lifecycleListener;
    private UserPropertyListener customEventListener;

    ListenerDelegate(JsDestroyTask jsDestroyTask) {
    }

    /**
     * Replaces all five slots in one step; passing null for any slot turns that channel off.
     * Dispatch holds the same lock, so a callback already in progress finishes with the old
     * listener before the new set takes effect.
     */
    final synchronized void setListeners(Finishable listenerSession, AnalyticsEventListener2 listenerEvent, OnDataListener listenerLifecycle, UserPropertyListener listenerCustomEvent, Callback4 listenerError) {
        this.sessionListener = listenerSession;
        this.eventListener = listenerEvent;
        this.lifecycleListener = listenerLifecycle;
        this.customEventListener = listenerCustomEvent;
        this.errorListener = listenerError;
    }

    @Override
    public final synchronized void onEvent(String name, Bundle params) {
        if (this.eventListener != null) {
            this.eventListener.onEvent(name, params);
        }
    }

    @Override
    public final synchronized void onFinished() {
        if (this.sessionListener != null) {
            this.sessionListener.onFinished();
        }
    }

    @Override
    public final synchronized void onUserProperty(String event, String param) {
        if (this.customEventListener != null) {
            this.customEventListener.onUserProperty(event, param);
        }
    }

    /**
     * All five ad methods share the single lifecycleListener slot.
     */
    @Override
    public final synchronized void onAdLoaded() {
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onAdLoaded();
        }
    }

    @Override
    public final synchronized void onAdClosed() {
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onAdImpression();
        }
    }

    @Override
    public final synchronized void onAdClicked() {
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onAdClicked();
        }
    }

    @Override
    public final synchronized void onAdFailed(int errorCode) {
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onAdFailed(errorCode);
        }
    }

    /**
     * Completion goes to the Callback4 slot, not to any of the other four listeners.
     */
    @Override
    public final synchronized void onComplete() {
        if (this.errorListener != null) {
            this.errorListener.onComplete();
        }
    }
}
