/*
 * Static helpers that perform Drawable operations directly through platform APIs. Each public
 * method forwards to one of three nested holders (auto-mirroring and alpha, layout direction, or
 * tint, hotspot and theme), and each holder method calls the Drawable method of the same name. The
 * shown code makes no SDK version checks, so every call expects the platform to provide that
 * method. wrap returns its argument unchanged, and unwrap only strips an IconHolder.
 */
package com.bratavio.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings("unused")
public final class DrawableCompatHelper {
    private static final String TAG = "DrawableCompat";

    /**
     * Ends any running state-transition animation so that the drawable shows its current state at
     * once.
     */
    @Deprecated
    public static void jumpToCurrentState(@NonNull Drawable drawable) {
        drawable.jumpToCurrentState();
    }

    /**
     * An IconHolder yields its getIcon() result; any other drawable is returned as is. The cast to
     * T is unchecked, so a wrong T fails with ClassCastException where the caller assigns the
     * result, not inside this method.
     */
    public static <T extends Drawable> T unwrap(@NonNull Drawable drawable) {
        return drawable instanceof IconHolder
                ? (T) ((IconHolder) drawable).getIcon()
                : (T) drawable;
    }

    /**
     * Returns the same instance with no copy or wrapper, so later tint calls made through this
     * class change the caller's drawable itself.
     */
    public static Drawable wrap(@NonNull Drawable drawable) {
        return drawable;
    }

    static class AutoMirroredApi19 {
        AutoMirroredApi19() {
        }

        /**
         * Returns the drawable inside the inset wrapper, without unwrapping any further levels.
         */
        static Drawable getDrawable(@NonNull InsetDrawable insetDrawable) {
            return insetDrawable.getDrawable();
        }

        static boolean isAutoMirrored(@NonNull Drawable drawable) {
            return drawable.isAutoMirrored();
        }

        /**
         * Index i goes straight to the container state, so range handling is left to the platform.
         */
        static Drawable getChild(@NonNull DrawableContainer.DrawableContainerState containerState, int i) {
            return containerState.getChild(i);
        }

        static void setAutoMirrored(@NonNull Drawable drawable, boolean mirrored) {
            drawable.setAutoMirrored(mirrored);
        }

        static int getAlpha(@NonNull Drawable drawable) {
            return drawable.getAlpha();
        }
    }

    static class LayoutDirectionApi23 {
        LayoutDirectionApi23() {
        }

        /**
         * The platform result is true when the direction change altered the drawable's appearance
         * and it needs redrawing.
         */
        static boolean setLayoutDirection(@NonNull Drawable drawable, int i) {
            return drawable.setLayoutDirection(i);
        }

        static int getLayoutDirection(@NonNull Drawable drawable) {
            return drawable.getLayoutDirection();
        }
    }

    static class TintApi21 {
        TintApi21() {
        }

        static void setTint(@NonNull Drawable drawable, int tint) {
            drawable.setTint(tint);
        }

        /**
         * A null list removes any tint list that was set earlier.
         */
        static void setTintList(@NonNull Drawable drawable, ColorStateList tint) {
            drawable.setTintList(tint);
        }

        static void setTintMode(@NonNull Drawable drawable, PorterDuff.Mode tintMode) {
            drawable.setTintMode(tintMode);
        }

        static void setHotspot(@NonNull Drawable drawable, float x, float y) {
            drawable.setHotspot(x, y);
        }

        static void setHotspotBounds(@NonNull Drawable drawable, int left, int top, int right, int bottom) {
            drawable.setHotspotBounds(left, top, right, bottom);
        }

        static ColorFilter getColorFilter(@NonNull Drawable drawable) {
            return drawable.getColorFilter();
        }

        /**
         * Parsing failures from the platform call propagate unchanged as XmlPullParserException or
         * IOException.
         */
        static void inflate(@NonNull Drawable drawable, @NonNull Resources res, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
            drawable.inflate(res, parser, attrs, theme);
        }

        static boolean canApplyTheme(@NonNull Drawable drawable) {
            return drawable.canApplyTheme();
        }

        static void applyTheme(@NonNull Drawable drawable, @NonNull Resources.Theme t) {
            drawable.applyTheme(t);
        }
    }

    /**
     * Returns null when no color filter has been set on the drawable.
     */
    public static ColorFilter getColorFilter(@NonNull Drawable drawable) {
        return TintApi21.getColorFilter(drawable);
    }

    /**
     * Calls the platform directly instead of going through a nested holder.
     */
    public static void clearColorFilter(@NonNull Drawable drawable) {
        drawable.clearColorFilter();
    }

    /**
     * The value comes from the platform and is one of the View layout direction constants.
     */
    public static int getLayoutDirection(@NonNull Drawable drawable) {
        return LayoutDirectionApi23.getLayoutDirection(drawable);
    }

    public static void applyTheme(@NonNull Drawable drawable, @NonNull Resources.Theme t) {
        TintApi21.applyTheme(drawable, t);
    }

    public static boolean canApplyTheme(@NonNull Drawable drawable) {
        return TintApi21.canApplyTheme(drawable);
    }

    public static void setAutoMirrored(@NonNull Drawable drawable, boolean mirrored) {
        AutoMirroredApi19.setAutoMirrored(drawable, mirrored);
    }

    public static int getAlpha(@NonNull Drawable drawable) {
        return AutoMirroredApi19.getAlpha(drawable);
    }

    public static boolean isAutoMirrored(@NonNull Drawable drawable) {
        return AutoMirroredApi19.isAutoMirrored(drawable);
    }

    /**
     * The theme may be null, in which case the platform inflates without theme attributes.
     */
    public static void inflate(@NonNull Drawable drawable, @NonNull Resources res, @NonNull XmlPullParser parser, @NonNull AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        TintApi21.inflate(drawable, res, parser, attrs, theme);
    }

    public static void setTintMode(@NonNull Drawable drawable, PorterDuff.Mode tintMode) {
        TintApi21.setTintMode(drawable, tintMode);
    }

    /**
     * Callers can use the returned flag to decide whether to invalidate the drawable.
     */
    public static boolean setLayoutDirection(@NonNull Drawable drawable, int i) {
        return LayoutDirectionApi23.setLayoutDirection(drawable, i);
    }

    public static void setTintList(@NonNull Drawable drawable, ColorStateList tint) {
        TintApi21.setTintList(drawable, tint);
    }

    public static void setTint(@NonNull Drawable drawable, int tint) {
        TintApi21.setTint(drawable, tint);
    }

    /**
     * Sets the point, in the drawable's own coordinates, that touch feedback such as ripples uses
     * as its origin.
     */
    public static void setHotspot(@NonNull Drawable drawable, float x, float y) {
        TintApi21.setHotspot(drawable, x, y);
    }

    /**
     * Limits where the hotspot-driven feedback is drawn to the given rectangle.
     */
    public static void setHotspotBounds(@NonNull Drawable drawable, int left, int top, int right, int bottom) {
        TintApi21.setHotspotBounds(drawable, left, top, right, bottom);
    }
}
