package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class IntruderLayoutIds {
    public static int fragment_intruder_image = R.layout.fragment_intruder_image;
}
