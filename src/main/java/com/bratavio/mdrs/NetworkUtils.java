package com.bratavio.mdrs;

import android.content.Context;

/** Whether the device has a network connection. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.bratavio.core.NetworkUtils.isNetworkConnected(context);
    }
}
