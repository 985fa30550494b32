/*
 * Observer that reports each scroll event's bounds to the host AdWebView's callbacks as left and
 * top, with false as the third argument.
 */
package com.bratavio.core;

import android.graphics.Rect;

final class ScrollPositionUpdater implements Observer2<ScrollEvent> {
    private final AdWebView host;

    @Override
    public final void onScrollChanged(ScrollEvent event) {
        AdWebViewCallbacks callback = this.host.getCallbacks();
        Rect rect = event.bounds;
        callback.onResult(rect.left, rect.top, false);
    }

    ScrollPositionUpdater(AdWebView adWebView) {
        this.host = adWebView;
    }
}
