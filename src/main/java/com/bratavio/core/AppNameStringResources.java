package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class AppNameStringResources {
    public static int app_name = R.string.app_name;
}
