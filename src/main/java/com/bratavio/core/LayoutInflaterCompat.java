/*
 * Sets a Factory2 on a LayoutInflater by calling setFactory2 directly, with no version check.
 */
package com.bratavio.core;

import android.view.LayoutInflater;

public final class LayoutInflaterCompat {

    private static final String TAG = "LayoutInflaterCompatHC";

    public static void setFactory(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        inflater.setFactory2(factory);
    }
}
