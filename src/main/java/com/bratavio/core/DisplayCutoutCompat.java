/*
 * Wraps a platform DisplayCutout and exposes its safe insets without callers checking the SDK
 * level. Each public getter returns the cutout's value on API 28 and later and 0 below that,
 * reaching the platform through the nested Api28Impl only behind that version check. Instances
 * come only from wrap, because the constructor is private.
 */
package com.bratavio.core;

import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;

import java.util.List;

public final class DisplayCutoutCompat {
    private final DisplayCutout cutout;

    /**
     * Static pass-throughs to DisplayCutout methods; callers must reach them only on API 28 or
     * later.
     */
    static class Api28Impl {

        static DisplayCutout create(Rect rect, List<Rect> list) {
            CutoutClassVerifier.verify();
            return CutoutFactory.create(rect, list);
        }

        static int getSafeInsetTop(DisplayCutout cutout) {
            return cutout.getSafeInsetTop();
        }

        static int getSafeInsetBottom(DisplayCutout cutout) {
            return cutout.getSafeInsetBottom();
        }

        static int getSafeInsetLeft(DisplayCutout cutout) {
            return cutout.getSafeInsetLeft();
        }

        static int getSafeInsetRight(DisplayCutout cutout) {
            return cutout.getSafeInsetRight();
        }

        static List<Rect> getBoundingRects(DisplayCutout cutout) {
            return cutout.getBoundingRects();
        }
    }

    public int getSafeInsetRight() {
        // Example: on API 27 this returns 0 without touching cutout; on API 28 and later it
        // returns the platform's right inset in pixels.
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetRight(this.cutout);
        }
        return 0;
    }

    public int getSafeInsetBottom() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetBottom(this.cutout);
        }
        return 0;
    }

    public int getSafeInsetLeft() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetLeft(this.cutout);
        }
        return 0;
    }

    public int getSafeInsetTop() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Impl.getSafeInsetTop(this.cutout);
        }
        return 0;
    }

    private DisplayCutoutCompat(DisplayCutout displayCutout) {
        cutout = displayCutout;
    }

    static DisplayCutoutCompat wrap(DisplayCutout displayCutout) {
        // Null in gives null out, so every wrapper that gets built holds a non-null cutout.
        if (displayCutout == null) {
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public int hashCode() {
        return cutout == null ? 0 : cutout.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a raw DisplayCutout never equals its wrapper, even when it
        // is the very cutout being wrapped.
        if (obj == null || DisplayCutoutCompat.class != obj.getClass()) {
            return false;
        }
        return Objects2.areEqual(cutout, ((DisplayCutoutCompat) obj).cutout);
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
