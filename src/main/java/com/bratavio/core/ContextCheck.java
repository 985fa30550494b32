package com.bratavio.core;

import android.content.Context;

public final class ContextCheck {
    /**
     * Passes both arguments unchanged to PermissionStatusUtils.isPermissionGranted and returns its result.
     */
    public static boolean check(Context ctx, String perm) {
        return PermissionStatusUtils.isPermissionGranted(ctx, perm);
    }
}
