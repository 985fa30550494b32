package com.bratavio.platform.components.views;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The typeface for a view's customTypefaceStyle: one of Typeface's styles (NORMAL, BOLD, ITALIC,
 * BOLD_ITALIC); any other value, such as the unset -1, leaves the view's own typeface.
 */
final class TypefaceProvider {
    private TypefaceProvider() {
    }

    static Typeface getTypeface(AssetManager assets, int style) {
        return style >= Typeface.NORMAL && style <= Typeface.BOLD_ITALIC ? Typeface.defaultFromStyle(style) : null;
    }
}
