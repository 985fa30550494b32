/*
 * Full-size FrameLayout that wraps one content view and passes intercepted touch events to a
 * listener without consuming them. It destroys any AdWebView children when all its views are
 * removed.
 */
package com.bratavio.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class TouchInterceptLayout extends FrameLayout {

    private final TouchListener touchListener;

    public TouchInterceptLayout(Context context, View content, TouchListener listener) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(content);
        touchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        touchListener.onTouch(event);
        // Returning false lets the event carry on to the children.
        return false;
    }

    @Override
    public void removeAllViews() {
        // AdWebView children are collected first and destroyed only after super.removeAllViews has
        // detached them.
        List<AdWebView> webViews = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && child instanceof AdWebView) {
                webViews.add((AdWebView) child);
            }
        }
        super.removeAllViews();
        for (int i = 0; i < webViews.size(); i++) {
            webViews.get(i).destroy();
        }
    }
}
