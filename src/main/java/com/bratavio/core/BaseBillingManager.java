package com.bratavio.core;

import android.content.Context;

/**
 * Base of the store billing managers: holds the context the manager was created with.
 */
public abstract class BaseBillingManager {
    protected final Context context;

    protected BaseBillingManager(Context context) {
        this.context = context;
    }
}
