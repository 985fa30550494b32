package com.bratavio.core;

/** Drawable ids under the names the code reads them by. */
public final class ImageIds {
    public static int ic_delete_data = R.drawable.ic_delete_data;
}
