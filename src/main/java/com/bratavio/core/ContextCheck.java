package com.bratavio.core;

import android.content.Context;

public final class ContextCheck {
    /**
     * Passes both arguments unchanged to ContextCheckImpl.check and returns its result.
     */
    public static boolean check(Context ctx, String perm) {
        return ContextCheckImpl.check(ctx, perm);
    }
}
