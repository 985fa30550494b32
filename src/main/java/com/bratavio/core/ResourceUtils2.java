/*
 * Static helpers that read values from the application's resources and assets. Each call fetches
 * Resources again from the context held by AppController, so results follow the current
 * configuration, such as locale.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;

public class ResourceUtils2 {

    private static final String _LOCALE_DIR_PREFIX = "locale-";

    public static boolean[] getBooleanArray(int resId) {

        Resources resources = AppController.getInstance().getContext().getResources();
        TypedArray typedArray = resources.obtainTypedArray(resId);

        // Entries that are missing or not boolean read as false.
        boolean[] booleanArray = new boolean[typedArray.length()];

        for (int i = 0, n = typedArray.length(); i < n; i++) {
            booleanArray[i] = typedArray.getBoolean(i, false);
        }
        // The values are copied out before the typed array is recycled, because a recycled
        // TypedArray must not be read again.
        typedArray.recycle();
        return booleanArray;
    }

    public static String getQuantityString(int id, int quantity, Object... args) {

        Resources resources = AppController.getInstance().getContext().getResources();

        return resources.getQuantityString(id, quantity, args);
    }

    public static String resolveLocalizedAsset(String name) {

        Context context = AppController.getInstance().getContext();

        // Probes a per-language asset folder first: for language "fr" and name "help.html" it
        // tries "locale-fr/help.html".
        String subdir = _LOCALE_DIR_PREFIX + context.getResources().getConfiguration().locale.getLanguage();

        String localizedName = new File(subdir, name).getPath();

        try {
            // Opening and closing the stream only checks that the localized asset exists; on
            // IOException the name is returned unchanged.
            context.getAssets().open(localizedName).close();
            name = localizedName;
        } catch (IOException ignored) { }

        return name;
    }
    public static Drawable getDrawable(int id) {

        Resources resources = AppController.getInstance().getContext().getResources();

        return resources.getDrawable(id);
    }

    public static int getInteger2(int id) {

        Resources resources = AppController.getInstance().getContext().getResources();

        return resources.getInteger(id);
    }

    public static Long getLong(int id) {

        // The string resource must hold a decimal number, or Long.parseLong throws
        // NumberFormatException.
        return Long.parseLong(getString2(id));
    }

    public static String getAppName(){

        Resources resources = AppController.getInstance().getContext().getResources();

        // The app_name string is formatted with UiUtil.getAppName() as its format argument.
        return resources.getString(StringRes2.app_name,UiUtil.getAppName());
    }

    public static boolean getBoolean(int id) {

        Resources resources = AppController.getInstance().getContext().getResources();

        return resources.getBoolean(id);
    }

    public static int getColor(int id) {

        Resources resources = AppController.getInstance().getContext().getResources();

        return resources.getColor(id);
    }

    public static int[] getIntArray2(int id) {

        Resources resources = AppController.getInstance().getContext().getResources();

        return resources.getIntArray(id);
    }

    public static String[] getStringArray(int id) {

        Resources resources = AppController.getInstance().getContext().getResources();

        return resources.getStringArray(id);
    }

    public static String getString2(int id) {

        Resources resources = AppController.getInstance().getContext().getResources();

        return resources.getString(id);
    }

    public static String getFormattedString(int id, Object... args) {

        Resources resources = AppController.getInstance().getContext().getResources();

        return resources.getString(id, args);
    }
}
