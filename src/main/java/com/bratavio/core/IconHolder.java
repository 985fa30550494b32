/*
 * Interface for objects whose Drawable icon can be read and replaced.
 */
package com.bratavio.core;

import android.graphics.drawable.Drawable;

public interface IconHolder {
    Drawable getIcon();

    void setIcon(Drawable drawable);
}
