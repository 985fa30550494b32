/*
 * Exposes a Drawable's alpha as an animatable Property, reading and writing it directly through
 * getAlpha and setAlpha.
 */
package com.bratavio.core;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

/**
 * A Property for a drawable's alpha.
 */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    /**
     * The only instance, since the constructor is private.
     */
    public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

    private final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap<>();

    private DrawableAlphaProperty() {
        // Registers Integer values under the name drawableAlphaCompat.
        super(Integer.class, "drawableAlphaCompat");
    }


    @Override
    public Integer get(Drawable object) {
        return object.getAlpha();
    }

    @Override
    public void set(Drawable object, Integer value) {
        object.setAlpha(value);
    }
}
