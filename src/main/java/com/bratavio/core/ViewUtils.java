/*
 * Helpers that size a view to the full screen and render it into a bitmap. captureBitmap divides
 * the target width by view.getWidth(), so the view must already be laid out. measureAndLayout does
 * that at screen size, placing the view at (0, 0).
 */
package com.bratavio.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ViewUtils {
    public static void measureAndLayout(Context context, View view) {
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        // 1073741824 is MeasureSpec.EXACTLY, which forces the view to exactly the screen width and
        // height.
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(screenHeight, 1073741824));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static Bitmap captureBitmap(View view, float width, float height, Bitmap.Config config) {
        // Layer type 2 is View.LAYER_TYPE_HARDWARE. The view keeps this layer type after the
        // method returns.
        view.setLayerType(2, null);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap((int) width, (int) height, config);
        // -1 is opaque white, so any area the view does not paint comes out white.
        bitmapCreateBitmap.eraseColor(-1);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        int left = view.getLeft();
        int top = view.getTop();
        int iSave = canvas.save();
        // Translation cancels the view's own offset, and scaling fits its width to the bitmap
        // width. For a view laid out at (0, 0) with width 1080 and a target width of 540, the
        // translation is zero and the scale is 0.5.
        canvas.translate(-left, -top);
        float scale = width / view.getWidth();
        canvas.scale(scale, scale, left, top);
        view.draw(canvas);
        // Restores the canvas to its unscaled state so the edge strips below are drawn in bitmap
        // pixels.
        canvas.restoreToCount(iSave);
        Paint paint = new Paint();
        paint.setColor(0);
        // Draws a one-pixel strip along each of the four bitmap edges using paint color 0.
        canvas.drawRect(0.0f, 0.0f, 1.0f, height, paint);
        canvas.drawRect(width - 1.0f, 0.0f, width, height, paint);
        canvas.drawRect(0.0f, 0.0f, width, 1.0f, paint);
        canvas.drawRect(0.0f, height - 1.0f, width, height, paint);
        // Detaches the bitmap from the canvas before it is returned to the caller.
        canvas.setBitmap(null);
        return bitmapCreateBitmap;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
