/*
 * Equality key for views that compares and hashes by the WindowId captured from the view, so keys
 * made from views in the same window are equal.
 */
package com.bratavio.core;

import android.view.View;
import android.view.WindowId;

class ViewWindowIdKey implements WindowIdHolder {
    private final WindowId windowId;

    ViewWindowIdKey(View view) {
        // Read once at construction, so the key keeps the window the view had at that moment.
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ViewWindowIdKey) && ((ViewWindowIdKey) obj).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
