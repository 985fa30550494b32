package com.bratavio.core;

import android.content.Context;

/**
 * Created by the browser screen beside its host block list and cookie filter; it keeps the
 * screen's context.
 */
public class ActivityHelper {
    private final Context context;

    public ActivityHelper(Context context) {
        this.context = context;
    }
}
