/*
 * Hands one MotionEvent to GestureController's shared touch processor and passes any Exception to
 * its shared error reporter instead of letting it escape run.
 */
package com.bratavio.core;

import android.view.MotionEvent;

final class TouchEventRunnable implements Runnable {
    final MotionEvent event;

    @Override
    public final void run() {
        try {
            GestureController.touchProcessor.processTouchEvent(event);
        } catch (Exception e) {
            GestureController.errorReporter.reportException(2022, -1L, e);
        }
    }

    TouchEventRunnable(GestureController controller, MotionEvent event) {
        this.event = event;
    }
}
