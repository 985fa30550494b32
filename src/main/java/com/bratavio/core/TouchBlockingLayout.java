/*
 * Frame layout with a black background that consumes every touch event reaching its own
 * onTouchEvent.
 */
package com.bratavio.core;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchBlockingLayout extends FrameLayout {
    public TouchBlockingLayout(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.black));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the gesture, so touches no child takes stop here instead of
        // reaching views behind.
        return true;
    }
}
