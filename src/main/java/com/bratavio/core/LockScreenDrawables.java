package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LockScreenDrawables {
    public static int lock = R.drawable.lock;
    public static int unlock = R.drawable.unlock;
}
