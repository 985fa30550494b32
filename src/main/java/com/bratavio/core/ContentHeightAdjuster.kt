/*
 * Keeps the activity's content view as tall as the window's visible display frame. A global-layout
 * listener on the first child of the content frame re-measures that frame after every layout pass.
 * It resizes the view only when the height has changed since the last pass.
 */
package com.bratavio.core

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

class ContentHeightAdjuster(activity: Activity) {
    private val visibleFrame = Rect()
    private val content: View
    private val contentParams: FrameLayout.LayoutParams
    /**
     * Height last applied. Because it starts at 0, the first layout pass that sees a nonzero
     * visible height always resizes.
     */
    private var lastHeight = 0
    init {
        val root = activity.findViewById<View>(android.R.id.content)

        // The activity's content view must already be set before this is constructed, because the
        // root is cast to FrameLayout and its first child is taken as the view to resize.
        content = (root as FrameLayout).getChildAt(0)
        content.getViewTreeObserver().addOnGlobalLayoutListener { adjustHeight() }
        contentParams = content.layoutParams as FrameLayout.LayoutParams
    }

    private fun getVisibleHeight(): Int {
        content.getWindowVisibleDisplayFrame(visibleFrame)
        return visibleFrame.height()
    }

    // Resizes the content to the visible window area whenever that area changes
    private fun adjustHeight() {
        val height = getVisibleHeight()
        if (height != lastHeight) {
            if (height / 4 < 0) {
                contentParams.height = height
            } else {
                contentParams.height = height
            }
            // Places the view at the visible frame's bounds at once, and requestLayout has the new
            // height parameter measured on the next pass.
            content.layout(visibleFrame.left, visibleFrame.top, visibleFrame.right, visibleFrame.bottom)
            content.requestLayout()
            lastHeight = height
        }
    }
}
