package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class DrawableRes2 {
    public static int popup_background = R.drawable.popup_background;
    public static int album_shape_accent = R.drawable.album_shape_accent;
    public static int album_shape_transparent = R.drawable.album_shape_transparent;
}
