package com.bratavio.mdrs;

/** Colours of the console policy screens. */
public final class ColorIds {
    public static int color_low_status = R.color.color_low_status;

    private ColorIds() {
    }
}
