package com.bratavio.platform.ui;

import android.content.Context;

/** Converts density-independent sizes to pixels of the screen. */
public final class DensityHelper {
    private final float density;

    public DensityHelper(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public int dpToPx(int dp) {
        return Math.round(dp * density);
    }
}
