package com.bratavio.core;

public class Size2 {
    private float width;
    private float height;

    public Size2(float f, float f2) {
        this.width = f;
        this.height = f2;
    }

    public void setSize(float f, float f2) {
        this.width = f;
        this.height = f2;
    }

    /**
     * Defaults to 1x1.
     */
    public Size2() {
        this(1.0f, 1.0f);
    }

    public float getHeight() {
        return this.height;
    }

    /**
     * Uses exact float equality with no tolerance, so a NaN side never matches.
     */
    public boolean matches(float f, float f2) {
        return this.width == f && this.height == f2;
    }

    public float getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        // For example, "2.0x3.0".
        return getWidth() + "x" + getHeight();
    }
}
