/*
 * Declares the callbacks a parent view implements to take part in nested scrolling, each carrying
 * a type argument alongside the scroll axes, distances or target view.
 */
package com.bratavio.core;

import android.view.View;

public interface NestedScrollParent {
    public void onNestedScrollAccepted(View child, View target, int axes, int type);

    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type);

    public void onStopNestedScroll(View target, int type);

    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    public void nestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
