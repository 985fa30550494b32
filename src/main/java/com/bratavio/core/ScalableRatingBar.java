/*
 * RatingBar that checks for an AppCompat theme, lets ProgressBarHelper read its attributes, and
 * widens its measured width to fit one sample bitmap per star when a sample bitmap exists.
 */
package com.bratavio.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.ThemeUtils;

public class ScalableRatingBar extends RatingBar {
    private final ProgressBarHelper bitmapHelper;

    public ScalableRatingBar(Context context, AttributeSet attr) {
        // Defaults to the ratingBarStyle attribute from StyleAttrs.
        this(context, attr, StyleAttrs.ratingBarStyle);
    }

    public ScalableRatingBar(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        bitmapHelper = new ProgressBarHelper(this);
        bitmapHelper.loadFromAttributes(attr, defStyleAttr);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        synchronized (this) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            Bitmap sampleBitmap = bitmapHelper.getSampleBitmap();
            if (sampleBitmap != null) {
                // Width is the bitmap width times the star count, fitted to the spec; for example,
                // 24 px times 5 stars asks for 120, and an AT_MOST spec of 100 yields 100 with the
                // too-small flag. Height keeps the parent's result.
                setMeasuredDimension(View.resolveSizeAndState(sampleBitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
            }
        }
    }
}
