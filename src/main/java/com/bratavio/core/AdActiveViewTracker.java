/*
 * Tracks whether an ad view is visible and pushes that state as JSON to a web view listener.
 * onActiveViewChanged records each event into one shared ScanState. start, and onActiveViewChanged
 * while active, serialize that state through the StorageBackend and post an AFMA_updateActiveView
 * message on the executor. A notification is delivered only if setListener was called before it,
 * and setMuted affects only events received afterwards.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdActiveViewTracker implements Observer2 {
    private final Executor executor;
    private final StorageBackend jsonBuilder;
    private final TimestampProvider clock;
    private final ScanState viewState;

    private AdWebView listener;
    private boolean active;
    private boolean muted;

    public AdActiveViewTracker(Executor executor, StorageBackend jsonBuilder, TimestampProvider clock) {
        this.active = false;
        this.muted = false;
        this.viewState = new ScanState();
        this.executor = executor;
        this.jsonBuilder = jsonBuilder;
        this.clock = clock;
    }

    public final void start() {
        this.active = true;
        notifyActiveView();
    }

    public final void stop() {
        this.active = false;
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final void setListener(final AdWebView listener) {
        this.listener = listener;
    }

    @Override
    public final void onActiveViewChanged(ScrollEvent event) {
        // While muted the state is reported as not enabled whatever event.visible says, e.g.
        // muted=true with a visible event still stores false.
        this.viewState.enabled = (this.muted ? false : event.visible);
        this.viewState.timestamp = this.clock.currentTimeMillis();
        this.viewState.details = event;
        // After stop, events still update the stored state but nothing is sent; the next start
        // sends the latest stored state.
        if (this.active) {
            notifyActiveView();
        }
    }

    // Serializes the current view state and hands it to the listener on the executor.
    private final void notifyActiveView() {
        try {
            final JSONObject viewStateJson = this.jsonBuilder.toJson(this.viewState);
            // Serialization still runs when no listener is set, so JSON errors are logged even
            // then, but no message is queued.
            if (this.listener != null) {
                // The listener field is read again when the task runs on the executor, not when it
                // is queued.
                this.executor.execute(() -> AdActiveViewTracker.this.listener.sendMessage("AFMA_updateActiveView", viewStateJson));
            }
        }
        catch (JSONException ex) {
            Logger4.logError("Failed to call video active view js", ex);
        }
    }
}
