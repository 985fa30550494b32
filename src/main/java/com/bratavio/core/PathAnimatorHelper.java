/*
 * Builds a PropertyValuesHolder that animates a PointF property along a Path.
 */
package com.bratavio.core;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class PathAnimatorHelper {
    PathAnimatorHelper() {
    }

    static PropertyValuesHolder createPathHolder(Property<?, PointF> property, Path path) {
        // The converter is null because the property already takes PointF values.
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
