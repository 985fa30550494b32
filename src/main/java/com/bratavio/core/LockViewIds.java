package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LockViewIds {
    public static int horizontalView = R.id.horizontalView;
}
