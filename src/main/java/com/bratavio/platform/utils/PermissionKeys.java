package com.bratavio.platform.utils;

/**
 * The string-array resources listing the permission groups the legacy launcher asks for before
 * the licence agreement. This build's resources hold no such groups (0: no resource).
 */
public final class PermissionKeys {
    private PermissionKeys() {
    }

    public static final int FIRST_GROUP = 0;
    public static final int SECOND_GROUP = 0;
    public static final int THIRD_GROUP = 0;
    public static final int FOURTH_GROUP = 0;
    public static final int FIFTH_GROUP = 0;
}
