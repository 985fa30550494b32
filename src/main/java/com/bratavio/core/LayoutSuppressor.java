/*
 * Turns layout suppression on or off for a ViewGroup, calling suppressLayout directly from Android
 * Q and otherwise attempting it through a guarded path; it also wraps a ViewGroup as a
 * ViewClickListener.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;

class LayoutSuppressor {
    /**
     * Set to false after the first NoSuchMethodError, after which pre-Q requests are skipped for
     * the rest of the process.
     */
    private static boolean layoutSuppressionSupported = true;

    static void suppressLayout(ViewGroup parent, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parent.suppressLayout(suppress);
        } else {
            suppressLayoutLegacy(parent, suppress);
        }

    }

    /**
     * Lint's NewApi check is silenced because this path calls suppressLayout below Q; a missing
     * method is caught instead.
     */
    @SuppressLint({"NewApi"})
    private static void suppressLayoutLegacy(ViewGroup parent, boolean suppress) {
        if (layoutSuppressionSupported) {
            try {
                parent.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                layoutSuppressionSupported = false;
            }
        }

    }

    static ViewClickListener create(ViewGroup parent) {
        return new ViewGroupOverlayWrapper(parent);
    }
}
