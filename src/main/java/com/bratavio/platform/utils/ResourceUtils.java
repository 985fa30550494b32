package com.bratavio.platform.utils;

import android.content.res.Resources;

import com.bratavio.core.AppController;

/** Resource look-ups of the legacy licence screens. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The string array with the given id; null when the resources hold none under that id. */
    public static String[] getStringArray(int resId) {
        try {
            return AppController.getAppContext().getResources().getStringArray(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
