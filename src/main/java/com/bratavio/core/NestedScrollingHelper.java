/*
 * Tracks, for one view, which ancestor accepted a nested scroll, kept separately for touch (type
 * 0) and non-touch (type 1) input, and forwards scroll and fling events to that ancestor.
 * startNestedScroll walks up the hierarchy and records the accepting parent; the dispatch methods
 * forward only while enabled and a parent is recorded, otherwise returning false; stopNestedScroll
 * notifies and clears it. The argument-less or type-less overloads all use the touch type.
 */
package com.bratavio.core;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewParentCompat;

public class NestedScrollingHelper {
    private boolean nestedScrollingEnabled;
    private ViewParent nonTouchParent;
    private ViewParent touchParent;
    private final View view;
    /**
     * Lazily allocated two-element scratch array reused whenever a caller passes no consumed
     * array, avoiding a new allocation per scroll event.
     */
    private int[] tempCoords = null;

    public NestedScrollingHelper(View view) {
        this.view = view;
    }

    private int[] getTempCoords() {
        if (this.tempCoords == null) {
            this.tempCoords = new int[2];
        }
        return this.tempCoords;
    }

    /**
     * Type 0 yields the touch parent, type 1 the non-touch parent, any other value null, so
     * dispatches with an unknown type return false.
     */
    private ViewParent getParent(int type) {
        return type != 0 ? type != 1 ? null : this.nonTouchParent : this.touchParent;
    }

    /**
     * Returns true only when scrolling is enabled, a parent is recorded for the type and at least
     * one of the four deltas is non-zero; in that case the parent gets the deltas and
     * offsetInWindow is turned into the view's movement.
     */
    private boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        int startY;
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParent(type);
            if (parent == null) {
                return false;
            }
            // All four deltas zero means nothing to report: the parent is not called, the offset
            // is reset to zero and the method returns false.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startY = 0;
                }
                // A caller-supplied consumed array is passed through untouched; only the shared
                // scratch array is reset here.
                if (consumed == null) {
                    consumed = getTempCoords();
                    consumed[0] = 0;
                    consumed[1] = 0;
                }
                ViewParentCompat.onNestedScroll(parent, this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                if (offsetInWindow != null) {
                    // Report how far the view moved in its window during the nested scroll.
                    this.view.getLocationInWindow(offsetInWindow);
                    // Example: the view sat at window y 500 before the call and at 460 after, so
                    // offsetInWindow[1] becomes -40.
                    offsetInWindow[0] = offsetInWindow[0] - startX;
                    offsetInWindow[1] = offsetInWindow[1] - startY;
                }
                return true;
            }
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Types other than 0 and 1 are ignored, matching getParent which returns null for them.
     */
    private void setParent(int type, ViewParent viewParent) {
        if (type == 0) {
            this.touchParent = viewParent;
        } else {
            if (type != 1) {
                return;
            }
            this.nonTouchParent = viewParent;
        }
    }

    /**
     * With no parent recorded for the type this does nothing; after notifying, the parent is
     * cleared so hasNestedScrollingParent(type) turns false.
     */
    public void stopNestedScroll(int type) {
        ViewParent parent = getParent(type);
        if (parent != null) {
            ViewParentCompat.onStopNestedScroll(parent, this.view, type);
            setParent(type, null);
        }
    }

    /**
     * Flings always go to the touch parent, whatever type the scroll was started with.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (!isNestedScrollingEnabled()) {
            return false;
        }
        ViewParent parent = getParent(0);
        return parent != null && ViewParentCompat.onNestedFling(parent, this.view, velocityX, velocityY, consumed);
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (!isNestedScrollingEnabled()) {
            return false;
        }
        ViewParent parent = getParent(0);
        return parent != null && ViewParentCompat.onNestedPreFling(parent, this.view, velocityX, velocityY);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (!isNestedScrollingEnabled()) {
            return false;
        }
        ViewParent parent = getParent(type);
        if (parent == null) {
            return false;
        }
        // A zero pre-scroll is not sent to the parent; the offset is reset and false returned.
        if (dx == 0 && dy == 0) {
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            return false;
        }
        int startX = 0;
        int startY;
        if (offsetInWindow != null) {
            this.view.getLocationInWindow(offsetInWindow);
            startX = offsetInWindow[0];
            startY = offsetInWindow[1];
        } else {
            startY = 0;
        }
        if (consumed == null) {
            consumed = getTempCoords();
        }
        // The consumed array is reset even when the caller supplied it, so its contents reflect
        // only what this parent consumes.
        consumed[0] = 0;
        consumed[1] = 0;
        ViewParentCompat.onNestedPreScroll(parent, this.view, dx, dy, consumed, type);
        if (offsetInWindow != null) {
            this.view.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] = offsetInWindow[0] - startX;
            offsetInWindow[1] = offsetInWindow[1] - startY;
        }
        // True when the parent consumed any distance on either axis; for example consumed {0, 12}
        // returns true.
        return (consumed[0] == 0 && consumed[1] == 0) ? false : true;
    }

    public boolean startNestedScroll(int axes, int type) {
        // An already recorded parent for this type short-circuits the walk and reports success.
        if (hasNestedScrollingParent(type)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent parent = this.view.getParent();
            View view = this.view;
            // Walk up the hierarchy until a parent accepts the nested scroll.
            while (parent != null) {
                // The parent receives both the direct child on the path to it and this view as the
                // scroll target.
                if (ViewParentCompat.onStartNestedScroll(parent, view, this.view, axes, type)) {
                    setParent(type, parent);
                    ViewParentCompat.onNestedScrollAccepted(parent, view, this.view, axes, type);
                    return true;
                }
                // A parent that is not a View is not used as the child for the next level; the
                // last View seen is kept.
                if (parent instanceof View) {
                    view = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

    /**
     * The stopNestedScroll call depends on the old flag, so it must run before the assignment.
     */
    public void setNestedScrollingEnabled(boolean enabled) {
        if (this.nestedScrollingEnabled) {
            ViewCompat.stopNestedScroll(this.view);
        }
        this.nestedScrollingEnabled = enabled;
    }

    /**
     * Delegates to the internal dispatch and drops its boolean result.
     */
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    /**
     * This overload and the other type-less ones below fix the type to 0, the touch parent.
     */
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParent(0);
    }

    public void stopNestedScroll() {
        stopNestedScroll(0);
    }

    public boolean startNestedScroll(int axes) {
        return startNestedScroll(axes, 0);
    }

    public boolean hasNestedScrollingParent(int type) {
        return getParent(type) != null;
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingEnabled;
    }
}
