package com.bratavio.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

/**
 * A helper for setting window/status bar colors, and transparency in a device independent way
 */
public class StatusBarColors {

    public static void setLightStatusBar(Window window, boolean lightBackground) {
        Window window2 = window;
        WindowInsetsHelper.create(window2, window.getDecorView()).setAppearanceLightStatusBars(lightBackground);
    }

    public static void setLightNavigationBar(Window window, boolean lightBackground) {
        Window window2 = window;
        WindowInsetsHelper.create(window2, window.getDecorView()).setAppearanceLightNavigationBars(lightBackground);
    }

    /**
     * Sets the window colors and the system bar icon appearance when drawing over the system
     * chrome (status and navigation bars)
     *
     * @param window The window to set colors on
     * @param drawsBehindSystemChrome <code>true</code> when the app will draw behind the system
     *     bars, <code>false</code> otherwise.
     * @param statusBarColor The content color behind the status bar; null or 0 falls back to the
     *     themed background color
     * @param navigationBarColor The content color behind the navigation bar; null or 0 falls back
     *     to the themed background color
     */
    public static void applyWindowColors(Window window, boolean drawsBehindSystemChrome,
            Integer statusBarColor, Integer navigationBarColor) {
        // A null or 0 colour counts as unset and takes the theme's colorBackground, or black if
        // that cannot be resolved.
        boolean navigationBarColorDefaulted = false;
        boolean statusBarColorDefaulted = statusBarColor == null || statusBarColor == 0;
        if (navigationBarColor == null || navigationBarColor == 0) {
            navigationBarColorDefaulted = true;
        }
        // The theme colour is resolved once, and only when at least one argument needs it.
        if (statusBarColorDefaulted || navigationBarColorDefaulted) {
            int defaultBackgroundColor = ColorUtils.resolveColor(
                    window.getContext(), android.R.attr.colorBackground, Color.BLACK);
            if (statusBarColorDefaulted) {
                statusBarColor = defaultBackgroundColor;
            }
            if (navigationBarColorDefaulted) {
                navigationBarColor = defaultBackgroundColor;
            }
        }
        // The decor fits the system windows only when the app is not drawing behind the bars.
        WindowInsetsHelper.setDecorFitsSystemWindows(window, !drawsBehindSystemChrome);
        // These are the colours painted on the bars themselves. statusBarColor and
        // navigationBarColor describe the content behind the bars and only decide icon lightness.
        int statusBarColor2 = getStatusBarColor(window.getContext(), drawsBehindSystemChrome);
        int realNavigationBarColor = getNavigationBarColor(window.getContext(), drawsBehindSystemChrome);
        window.setStatusBarColor(statusBarColor2);
        window.setNavigationBarColor(realNavigationBarColor);
        setLightStatusBar(window, shouldUseLightIcons(statusBarColor2, ColorUtils.isLightColor(statusBarColor)));
        setLightNavigationBar(window, shouldUseLightIcons(realNavigationBarColor, ColorUtils.isLightColor(navigationBarColor)));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static int getNavigationBarColor(Context context, boolean edgeToEdgeRequested) {
        // With a themed black nav bar, the edge-to-edge result is black at alpha 128, i.e.
        // 0x80000000.
        if (edgeToEdgeRequested && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            // Below API 27, use the themed navigation bar color at half alpha.
            return AlphaUtils.withAlpha(ColorUtils.resolveColor(context, android.R.attr.navigationBarColor,
                            Color.BLACK), 128);
        } else if (edgeToEdgeRequested) {
            // From API 27 on, the bar is fully transparent, so icon lightness follows the content
            // colour.
            return Color.TRANSPARENT;
        } else {
            // If we are not drawing edge to edge, use the themed value for
            // R.attr.navigationBarColor
            return ColorUtils.resolveColor(context, android.R.attr.navigationBarColor, Color.BLACK);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static int getStatusBarColor(Context context, boolean edgeToEdgeRequested) {
        if (edgeToEdgeRequested) {
            return Color.TRANSPARENT;
        } else {
            // If we are not drawing edge to edge, use the themed value for R.attr.statusBarColor
            return ColorUtils.resolveColor(context, android.R.attr.statusBarColor, Color.BLACK);
        }
    }

    /**
     * Color.TRANSPARENT is 0, so only a fully transparent bar lets the content colour decide.
     */
    private static boolean shouldUseLightIcons(int systemBarIconsColor, boolean contentColorIsLight) {
        // Light when the bar color itself is light, or when the bar is transparent and the
        // content drawn behind it is light colored
        return ColorUtils.isLightColor(systemBarIconsColor)
                || (systemBarIconsColor == 0 && contentColorIsLight);
    }
}
