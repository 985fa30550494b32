package com.bratavio.core;

import com.bratavio.platform.features.AppPinUtil;

/**
 * The app lock screen's PIN: the program's own app PIN and the number of digits it has.
 */
public final class LockConfig {
    public static final LockConfig config = new LockConfig();

    /** The PIN pad takes this many digits (the app PIN is a 4-digit PIN). */
    private static final int PIN_LENGTH = 4;

    private LockConfig() {
    }

    public String password() {
        return AppPinUtil.INSTANCE.getPinValue();
    }

    public Integer maxLength() {
        return PIN_LENGTH;
    }
}
