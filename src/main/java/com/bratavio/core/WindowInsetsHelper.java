/*
 * Sets whether a window's decor view fits the system windows. It uses the platform call on Android
 * 11 (API 30) and later, and system UI visibility layout flags before that. create wraps a window
 * and view in an androidx WindowInsetsControllerCompat.
 */
package com.bratavio.core;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowInsetsHelper {
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Impl.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
        } else {
            BaseImpl.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
        }
    }

    public static androidx.core.view.WindowInsetsControllerCompat create(Window window, View view) {
        return new androidx.core.view.WindowInsetsControllerCompat(window, view);
    }

    static class Api30Impl {
        static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }

    static class BaseImpl {
        static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
            final View decorView = window.getDecorView();
            final int sysUiVis = decorView.getSystemUiVisibility();
            // True clears the stable, fullscreen and hide-navigation layout flags, and false sets
            // all three. Every other visibility bit is kept, so a status-bar hide flag that is
            // already set survives either call.
            @SuppressWarnings("deprecation") final int newSysUiVis = decorFitsSystemWindows
                    ? sysUiVis & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                    : sysUiVis | (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            decorView.setSystemUiVisibility(newSysUiVis);
        }
    }
}
