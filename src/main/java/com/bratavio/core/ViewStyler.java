/*
 * Minimal view surface for setting background and padding, and for asking whether the view is
 * attached.
 */
package com.bratavio.core;

import android.graphics.drawable.Drawable;

public interface ViewStyler {
    void setBackground(Drawable drawable);
    void setPadding(int left, int top, int right, int bottom);
    boolean isAttached();
}
