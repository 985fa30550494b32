/*
 * Color filter that tints with one color in SRC_ATOP mode, so the color covers only pixels the
 * drawn content already has and keeps their alpha.
 */
package com.bratavio.core;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class SrcAtopColorFilter extends PorterDuffColorFilter {
    public SrcAtopColorFilter(int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
