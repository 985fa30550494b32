/*
 * Extends the ConstraintLayout SplineSet with subclasses that write spline values to a View.
 */
package com.bratavio.core;

import android.view.View;

public abstract class ViewSpline extends androidx.constraintlayout.core.motion.utils.SplineSet {
    private static final String TAG = "ViewSpline";

    public abstract void applyValue(View view, float f);

    public static class RotationSpline extends ViewSpline {
        public void applyRotation(View view, float rotation, double new_value, double old_value) {
            // Adds the spline value at this position to atan2(old_value, new_value) in degrees;
            // for example, old 1 and new 1 add 45 degrees.
            view.setRotation((get(rotation) + ((float) Math.toDegrees(Math.atan2(old_value, new_value)))));
        }

        @Override
        public void applyValue(View view, float f) {
        }
    }
}
