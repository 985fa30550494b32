/*
 * Static helpers that attach a layout or scroll listener to a view by wrapping it in an observer
 * object and calling register on it.
 */
package com.bratavio.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewListenerUtils {
    public static void addGlobalLayoutListener(View target, ViewTreeObserver.OnGlobalLayoutListener listener) {
        new GlobalLayoutObserver(target, listener).register();
    }

    public static void addScrollChangedListener(View target, ViewTreeObserver.OnScrollChangedListener listener) {
        new WeakScrollListener(target, listener).register();
    }
}
