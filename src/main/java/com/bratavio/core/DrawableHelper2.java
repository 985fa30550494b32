package com.bratavio.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ilililililiilijij;

/**
 * Static delegates only; the lint suppression covers the androidx.appcompat.widget call.
 */
@SuppressLint({"RestrictedAPI"})
public final class DrawableHelper2 {
    public static ColorStateList getColorStateList(Context context, int resId) {
        return DrawableHelper.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ilililililiilijij.jjiillljjliiiiiji().jijijijijijijilil(context, resId);
    }
}
