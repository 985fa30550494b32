/*
 * Static helpers for views whose background is a ShadowDrawable. refreshShadow and setCornerRadius
 * do nothing for any other background, and updateShadow applies the ViewBounds offset only when
 * the shadow is enabled. Factory methods choose a ShapeDrawer by type code.
 */
package com.bratavio.core;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowHelper {

    public static void refreshShadow(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowDrawable) {
            updateShadow(view, (ShadowDrawable) background);
        }
    }

    public static void updateShadow(View view, ShadowDrawable shadowDrawable) {
        if (shadowDrawable.isShadowEnabled()) {
            shadowDrawable.setShadowOffset(ViewBounds.getShadowOffset(view));
        }
    }

    public static void setCornerRadius(View view, float topLeft) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowDrawable) {
            ((ShadowDrawable) background).setCornerRadius(topLeft);
        }
    }

    /**
     * Type 1 gives a RoundShadowDelegate; 0 and any other code give an ArcShape, e.g. 2 goes
     * through createDefaultDelegate.
     */
    static ShapeDrawer createDelegate(int shapeType) {
        if (shapeType == 0) {
            return new ArcShape();
        }
        if (shapeType != 1) {
            return createDefaultDelegate();
        }
        return new RoundShadowDelegate();
    }

    static ShapeDrawer createDefaultDelegate() {
        return new ArcShape();
    }

    static ShapeShadowDelegate createShapeDelegate() {
        return new ShapeShadowDelegate();
    }
}
