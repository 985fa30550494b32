/*
 * Abstract holder of text drawing settings with these defaults: visible, size 5, border width 5,
 * no typeface, a corner radius of 10 dp converted by DimensionUtils.dpToPx, and black text. Only
 * visibility has a public setter; subclasses can change the other protected fields.
 */
package com.bratavio.core;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class TextStyle {

    protected boolean visible = true;
    protected float textSize = 5;

    protected float borderWidth = 5;

    protected Typeface typeface = null;

    protected float cornerRadius = DimensionUtils.dpToPx(10);

    protected int textColor = Color.BLACK;


    public float getBorderWidth() {
        return borderWidth;
    }

    public Typeface getTypeface() {
        return typeface;
    }


    public boolean isVisible() {
        return visible;
    }


    public int getTextColor() {
        return textColor;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }


    public float getTextSize() {
        return textSize;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
