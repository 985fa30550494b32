package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class BatterySaverArrays {
    public static int screen_timeout_array = R.array.screen_timeout_array;
}
