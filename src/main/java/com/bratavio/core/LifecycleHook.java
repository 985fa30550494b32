/*
 * Callback contract receiving a Context at create, start and stop stages.
 */
package com.bratavio.core;

import android.content.Context;

public interface LifecycleHook {
    void onCreate(Context context);

    void onStart(Context context);

    void onStop(Context context);
}
