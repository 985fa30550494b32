package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class DrawableRes2 {
    public static int popup_background = R.drawable.popup_background;
}
