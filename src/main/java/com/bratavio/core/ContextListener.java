package com.bratavio.core;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

/**
 * Receives a context once one is available; the argument is marked non-null.
 */
public interface ContextListener {
    /**
     * Call back method to be implemented by classes to receive a context object.
     *
     * @param context
     * a valid context
     */
    void onContextAvailable(@RecentlyNonNull Context context);
}
