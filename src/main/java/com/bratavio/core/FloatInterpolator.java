/*
 * An Interpolator whose subclasses also have to report a float factor.
 */
package com.bratavio.core;

import android.view.animation.Interpolator;

public abstract class FloatInterpolator implements Interpolator {

    public abstract float getFactor();
}
