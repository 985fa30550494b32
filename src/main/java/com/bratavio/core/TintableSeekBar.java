/*
 * SeekBar that hands tinting to a TintHelper, which loads the view's attributes at construction
 * and is then called on drawable state changes, on jumps to the current state and on each draw.
 */
package com.bratavio.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TintableSeekBar extends SeekBar {

    private final TintHelper helper;

    public TintableSeekBar(Context context, AttributeSet attrs) {
        // The two-argument constructor falls back to ThemeAttrs.seekBarStyle as the default style
        // attribute.
        this(context, attrs, ThemeAttrs.seekBarStyle);
    }

    public TintableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        androidx.appcompat.widget.jillijjlililijill.ijijijljiijijliil(this, getContext());
        helper = new TintHelper(this);
        helper.loadAttributes(attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        helper.applyDrawableState();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        helper.applyJumpToCurrentState();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The helper draws after super.onDraw, so its output lands on top of the standard seek
        // bar.
        super.onDraw(canvas);
        helper.drawOn(canvas);
    }
}
