/*
 * Static helper that passes a FontFamily straight to the Typeface.CustomFallbackBuilder
 * constructor and returns that builder for callers to extend and build.
 */
package com.bratavio.core;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

/**
 * Creates Typeface.CustomFallbackBuilder instances.
 */
public final class TypefaceFallbackFactory {

    public static Typeface.CustomFallbackBuilder createFallbackBuilder(
            FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }
}
