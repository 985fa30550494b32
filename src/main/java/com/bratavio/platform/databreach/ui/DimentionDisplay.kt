/*
 * Screen-size helpers that return the default display's full pixel bounds, or the same bounds in
 * dp, using a density read once from system resources.
 */
package com.bratavio.platform.databreach.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.WindowManager

private val displayMetrics by lazy {
    Resources.getSystem().displayMetrics
}

/**
 * Divides pixels by density; for example, 300 px at density 2.0 gives 150f.
 */
fun Number.toDp(): Float = this.toFloat() / displayMetrics.density

fun Context.getScreenRect(): Rect{
    val windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    // Real size of the default display, including system decorations
    val dM = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(dM)

    return Rect(0, 0, dM.widthPixels, dM.heightPixels)
}

fun Context.getScreenRectF(): RectF {
    val rect: Rect = getScreenRect()
    // Only right and bottom need converting because the origin stays at zero.
    return RectF(0f, 0f, rect.right.toDp(), rect.bottom.toDp())
}
