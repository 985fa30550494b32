/*
 * Tells whether a MotionEvent's source bits include every bit set in a given source mask.
 */
package com.bratavio.core;

import android.view.MotionEvent;

public final class MotionEventSourceChecker {
    public static boolean isFromSource(MotionEvent motionEvent, int source) {
        return (motionEvent.getSource() & source) == source;
    }
}
