/*
 * Keeps one lazily created instance, made on the first getInstance call, with a tag field readable
 * inside the package.
 */
package com.bratavio.core;

import android.annotation.TargetApi;

@TargetApi(17)
public final class SharedInstance {
    private static SharedInstance sInstance;
    String tag;

    private SharedInstance() {
    }

    public static SharedInstance getInstance() {
        if (sInstance == null) {
            sInstance = new SharedInstance();
        }
        return sInstance;
    }
}
