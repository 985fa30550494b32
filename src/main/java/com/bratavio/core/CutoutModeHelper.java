/*
 * Writes the given cutout mode into window layout parameters, unchanged.
 */
package com.bratavio.core;

import android.view.WindowManager;

public final class CutoutModeHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
