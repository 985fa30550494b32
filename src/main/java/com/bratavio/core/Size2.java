/*
 * Mutable width and height pair that defaults to 1 by 1 and prints as width "x" height.
 */
package com.bratavio.core;

public class Size2 {
    private float width;
    private float height;

    public Size2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Size2() {
        this(1.0f, 1.0f);
    }

    public float getHeight() {
        return this.height;
    }

    /**
     * Uses exact float equality, so any NaN component never matches and values that differ only by
     * rounding are unequal.
     */
    public boolean matches(float width, float height) {
        return this.width == width && this.height == height;
    }

    public float getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }
}
