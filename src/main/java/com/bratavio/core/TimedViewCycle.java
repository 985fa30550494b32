package com.bratavio.core;

import android.view.View;

/**
 * Base for values that cycle over time and are applied to a View.
 */

public abstract class TimedViewCycle extends TimedCurveSet {
    private static final String TAG = "ViewTimeCycle";

    public abstract boolean shouldAnimate(View view, float wavePoint, long l, Marker13 keyCache);

    /**
     * tempValues[1] is read as the period and tempValues[2] as the value returned when the period
     * is zero.
     */
    public float getValue(float wavePoint, long l, View view, Marker13 keyCache) {
        curveFit.getPosition(wavePoint, this.tempValues);
        float period = this.tempValues[1];
        // A zero period clears dirty and returns the fixed value without touching lastValue.
        if (period == 0) {
            dirty = false;
            return tempValues[2];
        }
        if (Float.isNaN(lastValue)) {
            throw null;
        }
        // l is in nanoseconds. For example, lastValue 0.25 with 5e8 ns elapsed at period 2 gives
        // 0.25 + 1.0 = 1.25.
        double d = lastValue + ( (l - timestamp) * 1E-9 * (period));
        // This wraps the phase. Java's % keeps the sign, so a negative d stays negative.
        lastValue = (float) ( d % 1.0);

        throw null;
    }

    /**
     * Applies the cycle value as a rotation of the view.
     */
    public static class RotationCycle extends TimedViewCycle {

        /**
         * Sets the view's rotation to the cycle value plus the angle of the given direction.
         *
         * @param view     The view that is rotated
         * @param keyCache The cache passed on to {@link #getValue}
         * @param centerX  x component of the direction
         * @param centerY  y component of the direction
         * @return the dirty flag after the value was read
         */
        public boolean applyRotation(View view, Marker13 keyCache,
                                     float wavePoint, long l, double centerX, double centerY) {
            // atan2 takes y first. For example, centerX 0 and centerY 1 add 90 degrees.
            view.setRotation(
                    getValue(wavePoint, l, view, keyCache) + (float) ( (Math.toDegrees(Math.atan2(centerY, centerX)))));
            return dirty;
        }

        /**
         * This only reports the dirty flag and changes nothing.
         */
        @Override
        public boolean shouldAnimate(View view, float wavePoint, long l, Marker13 keyCache) {
            return dirty;
        }

    }

}
