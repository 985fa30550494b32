/*
 * Callback that receives the new rectangle whenever watched bounds change.
 */
package com.bratavio.core;

import android.graphics.Rect;

public interface BoundsListener {
   void onBoundsChanged(Rect bounds);
}
