/*
 * Fires startCallback.onStarted at most once and stopCallback.dispatchEvents at most once, using
 * two AtomicBooleans as one-shot latches. When stateHolder.mode is 1, start waits for an active
 * state change; otherwise onReady triggers it. The first active state change also fires the stop
 * callback, whatever the mode.
 */
package com.bratavio.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LifecycleGate implements ReadyCallback, Observer2 {
    private final AtomicBoolean started;
    private final AdConfig3 stateHolder;
    private final Response startCallback;
    private final AtomicBoolean stopped;
    private final EventRegistry stopCallback;

    @Override
    public final synchronized void onReady() {
        if (this.stateHolder.mode != 1) {
            notifyStart();
        }
    }

    @Override
    public final void onStateChanged(ScrollEvent state) {
        if (this.stateHolder.mode == 1 && state.active) {
            notifyStart();
        }
        if (state.active && this.stopped.compareAndSet(false, true)) {
            this.stopCallback.dispatchEvents();
        }
    }

    private final void notifyStart() {
        // compareAndSet keeps the start to one firing even when onReady, which is synchronized,
        // races with onStateChanged, which is not.
        if (this.started.compareAndSet(false, true)) {
            this.startCallback.onStarted();
        }
    }

    public LifecycleGate(AdConfig3 stateHolder, Response startCallback, EventRegistry stopCallback) {
        this.started = new AtomicBoolean();
        this.stopped = new AtomicBoolean();
        this.stateHolder = stateHolder;
        this.startCallback = startCallback;
        this.stopCallback = stopCallback;
    }
}
