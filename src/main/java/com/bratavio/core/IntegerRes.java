package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class IntegerRes {
    public static int popup_width = R.integer.popup_width;
}
