/*
 * Static helpers that hand the caller's application context, not the given context, to
 * RapidScanController and return its result unchanged. Each method name differs from the
 * controller method it calls.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.ArrayList;

public final class AppContextUtils
{
    public static ArrayList<CoreApplicationInfo> listEntries(Context context, boolean firstOption, boolean secondOption)
    {
        return RapidScanController.getInstalledAppList(context.getApplicationContext(), firstOption, secondOption);
    }

    public static boolean setFlag(Context context, String name, boolean value)
    {
        return RapidScanController.updateScanStatus(context.getApplicationContext(), name, value);
    }

    /**
     * Calls RapidScanController.deInit and returns its result.
     */
    public static boolean isConnected(Context context)
    {
        return RapidScanController.deInit(context.getApplicationContext());
    }

    /**
     * hasFlag, hasPermission and isKeyPresent call onAppInstalled, onAppUninstalled and
     * onAppUpgrade, each with the given name.
     */
    public static boolean hasFlag(Context context, String name)
    {
        return RapidScanController.onAppInstalled(context.getApplicationContext(), name);
    }

    public static boolean hasPermission(Context context, String name)
    {
        return RapidScanController.onAppUninstalled(context.getApplicationContext(), name);
    }

    public static boolean isKeyPresent(Context context, String name)
    {
        return RapidScanController.onAppUpgrade(context.getApplicationContext(), name);
    }

    /**
     * Calls RapidScanController.init and returns its result.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        return RapidScanController.init(context.getApplicationContext());
    }
}
