/*
 * Callback interface notified when a drawable is loaded and when it is cleared.
 */
package com.bratavio.core;

import android.graphics.drawable.Drawable;

interface DrawableCallback {

    void onDrawableLoaded(Drawable drawable);

    void onDrawableCleared(Drawable drawable);
}
