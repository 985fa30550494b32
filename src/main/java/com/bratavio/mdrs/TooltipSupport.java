/*
 * Sets a view's tooltip text, choosing the framework method or AndroidX TooltipCompat according to
 * the running API level.
 */
package com.bratavio.mdrs;

import android.os.Build;
import android.view.View;

public class TooltipSupport {
    public static void setTooltipText(View view, CharSequence tooltipText) {
        // View.setTooltipText exists from API 26. Older versions use TooltipCompat.
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltipText(view, tooltipText);
        } else {
            androidx.appcompat.widget.TooltipCompat.setTooltipText(view, tooltipText);
        }
    }

    /**
     * Keeping the API 26 call in this nested class follows the common Android pattern that stops
     * older runtimes from ever resolving that method.
     */
    static class Api26Impl {
        static void setTooltipText(View view, CharSequence tooltipText) {
            view.setTooltipText(tooltipText);
        }
    }
}
