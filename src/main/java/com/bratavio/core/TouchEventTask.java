/*
 * When run, feeds one synthetic touch at a stored time and position into the shared touch handler,
 * reporting any failure instead of letting it escape.
 */
package com.bratavio.core;

import android.view.MotionEvent;

final class TouchEventTask implements Runnable {
    final int eventTime;
    final int x;
    final int y;

    @Override
    public final void run() {
        try {
            // Builds an ACTION_DOWN event (action 0) with down time 0, the stored event time, the
            // x and y coordinates, and no meta state.
            GestureController.touchHandler.handleTouch(MotionEvent.obtain(0L, this.eventTime, 0, this.x, this.y, 0));
        } catch (Exception e) {
            GestureController.errorReporter.reportError(2022, -1L, e);
        }
    }

    TouchEventTask(GestureController gestureController, int eventTime, int x, int y) {
        this.eventTime = eventTime;
        this.x = x;
        this.y = y;
    }
}
