package com.bratavio.core;

import android.content.Context;

/**
 * Stand-in for the banner ads of the ads library (not served here): loads and shows nothing.
 */
public class AdBanner {
    public static void load(Context context, String... adUnitIds) {
    }

    public static void show(Context context, String... adUnitIds) {
    }
}
