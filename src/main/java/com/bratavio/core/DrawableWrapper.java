/*
 * Forwards drawing, sizing, state, level, bounds, alpha, filter and tint calls to a single wrapped
 * Drawable, so it can stand in wherever a Drawable is expected. It also registers itself as the
 * wrapped drawable's callback. Invalidation and scheduling requests from the inner drawable are
 * therefore re-issued as the wrapper's own and reach whatever callback is set on the wrapper. Most
 * methods use the wrapped field without a null check, so a non-null drawable must be set before
 * the wrapper is drawn or queried.
 */
package com.bratavio.core;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    private Drawable wrapped;

    public DrawableWrapper(Drawable drawable) {
        this.setDrawable(drawable);
    }

    /**
     * Clears the callback on the previous drawable first, so it stops invalidating this wrapper,
     * then makes this wrapper the callback of the new one; passing null only detaches.
     */
    public void setDrawable(Drawable drawable) {
        if (this.wrapped != null) {
            this.wrapped.setCallback(null);
        }

        this.wrapped = drawable;
        if (this.wrapped != null) {
            this.wrapped.setCallback(this);
        }

    }

    @Override
    public void draw(Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    /**
     * Returns the inner drawable's current drawable, not this wrapper.
     */
    @Override
    public Drawable getCurrent() {
        return this.wrapped.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override
    public boolean getPadding(Rect rect) {
        return this.wrapped.getPadding(rect);
    }

    @Override
    public int[] getState() {
        return this.wrapped.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    /**
     * The drawable argument is ignored; any invalidation from the inner drawable redraws the whole
     * wrapper.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        this.invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompatHelper.isAutoMirrored(this.wrapped);
    }

    @Override
    public boolean isStateful() {
        return this.wrapped.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        this.wrapped.jumpToCurrentState();
    }

    /**
     * Bounds set on the wrapper are copied to the inner drawable, so both cover the same
     * rectangle.
     */
    @Override
    protected void onBoundsChange(Rect rect) {
        this.wrapped.setBounds(rect);
    }

    /**
     * The inner drawable's result becomes the result of setLevel on the wrapper.
     */
    @Override
    protected boolean onLevelChange(int i) {
        return this.wrapped.setLevel(i);
    }

    /**
     * Scheduling goes through the wrapper's own callback, so the inner drawable's animations are
     * timed by whatever hosts the wrapper.
     */
    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
        this.scheduleSelf(runnable, l);
    }

    @Override
    public void setAlpha(int i) {
        this.wrapped.setAlpha(i);
    }

    @Override
    public void setAutoMirrored(boolean b) {
        DrawableCompatHelper.setAutoMirrored(this.wrapped, b);
    }

    @Override
    public void setChangingConfigurations(int i) {
        this.wrapped.setChangingConfigurations(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean b) {
        this.wrapped.setDither(b);
    }

    @Override
    public void setFilterBitmap(boolean b) {
        this.wrapped.setFilterBitmap(b);
    }

    /**
     * Hotspot, tint and auto-mirror calls go through DrawableCompatHelper instead of being called
     * on the inner drawable directly.
     */
    @Override
    public void setHotspot(float x, float y) {
        DrawableCompatHelper.setHotspot(this.wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompatHelper.setHotspotBounds(this.wrapped, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] state) {
        return this.wrapped.setState(state);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompatHelper.setTint(this.wrapped, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        DrawableCompatHelper.setTintList(this.wrapped, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompatHelper.setTintMode(this.wrapped, tintMode);
    }

    /**
     * super updates the wrapper's own visible flag first; because || short-circuits, the inner
     * call runs only when super returns false.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) || this.wrapped.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.unscheduleSelf(runnable);
    }
}
