package com.bratavio.core;

import android.content.Context;

/**
 * Holds one context, fixed at construction and never reassigned.
 */
final class ContextHolder {
    private final Context context;

    ContextHolder(Context context) {
        this.context = context;
    }

    final Context getContext() {
        return this.context;
    }
}
