/*
 * Reacts only to the first click: the atomic flag goes from false to true once, and that click
 * logs and tracks the view. Pause and resume do nothing until such a click has happened; after it,
 * pause pauses the pausable and resume resumes both the loader and the tracker.
 */
package com.bratavio.core;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanClickHandler implements ViewCallback {
    private final Pausable pausable;
    private final Response loader;
    private final EventTracker tracker;
    private final ImpressionTracker navigator;
    private final ScanTarget2 logger;
    final AtomicBoolean clicked = new AtomicBoolean(false);

    ScanClickHandler(Pausable pausable, Response loader, EventTracker tracker, ImpressionTracker navigator, ScanTarget2 logger) {
        this.pausable = pausable;
        this.loader = loader;
        this.tracker = tracker;
        this.navigator = navigator;
        this.logger = logger;
    }

    @Override
    public final synchronized void onClick(final View view) {
        // compareAndSet lets exactly one caller win, so later clicks return at once.
        if (!clicked.compareAndSet(false, true)) {
            return;
        }
        logger.log();
        navigator.trackView(view);
    }

    @Override
    public final void onPause() {
        if (clicked.get()) pausable.pause();
    }

    @Override
    public final void onResume() {
        if (clicked.get()) {
            loader.resume();
            tracker.resume();
        }
    }
}
