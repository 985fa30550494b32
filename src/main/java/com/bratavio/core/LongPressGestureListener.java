/*
 * Forwards long presses to an AlbumWebView, but suppresses a long press that arrives while a
 * double tap is in progress.
 */
package com.bratavio.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final AlbumWebView callback;
    /**
     * Starts true so the first long press goes through before any press has been shown.
     */
    private boolean longPressEnabled = true;

    public LongPressGestureListener(AlbumWebView callback) {
        this.callback = callback;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        if (this.longPressEnabled) {
            this.callback.handleLongPress();
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        // Clearing the flag stops a long press from firing during a double tap; returning false
        // leaves the event unconsumed.
        this.longPressEnabled = false;
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
        // Each new press turns long presses back on after a double tap disabled them.
        this.longPressEnabled = true;
    }
}
