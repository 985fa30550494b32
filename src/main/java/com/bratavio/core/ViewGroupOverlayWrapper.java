/*
 * Forwards listener callbacks to the overlay of a ViewGroup captured at construction: clicks and
 * cleared drawables add to the overlay, while long clicks and loaded drawables remove from it.
 */
package com.bratavio.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class ViewGroupOverlayWrapper implements ViewClickListener {

    private final ViewGroupOverlay overlay;

    ViewGroupOverlayWrapper(ViewGroup view) {
        this.overlay = view.getOverlay();
    }

    @Override
    public void onDrawableLoaded(Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void onViewClicked(View view) {
        overlay.add(view);
    }

    @Override
    public void onDrawableCleared(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void onViewLongClicked(View view) {
        overlay.remove(view);
    }
}
