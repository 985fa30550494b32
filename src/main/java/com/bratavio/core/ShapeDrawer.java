/*
 * Draws a shape path at a position and size; drawInRect takes the size from a rectangle through
 * SizeProvider and delegates to drawAt.
 */
package com.bratavio.core;

import android.graphics.RectF;

public class ShapeDrawer {
    // The base version always throws.
    public void drawAt(ShapePath shapePath, float first, float second, float size) {
        throw null;
    }

    public void drawInRect(ShapePath shapePath, float first, float second, RectF rect, SizeProvider sizeProvider) {
        this.drawAt(shapePath, first, second, sizeProvider.getSize(rect));
    }
}
