package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class Drawables2 {
    public static int ic_mic = R.drawable.ic_mic;
    public static int ic_camera = R.drawable.ic_camera;
}
