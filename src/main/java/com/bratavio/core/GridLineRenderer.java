package com.bratavio.core;

import android.graphics.Canvas;
import android.graphics.Path;

public abstract class GridLineRenderer extends BaseDataRenderer {

    /**
     * path that is used for drawing highlight-lines (drawLines(...) cannot be used because of dashes)
     */
    private Path path = new Path();

    public GridLineRenderer(RenderAnimator chart, ActivityBase animator) {
        super(chart, animator);
    }

    /**
     * The paint style is applied before either line and even when neither is drawn. The shared
     * path is reset before each line, so calls must not overlap on one instance.
     */
    protected void drawGuideLines(Canvas c, float x, float y, DashedDataSet set) {

        // apply the line style of the data set to the paint
        highlightPaint.setColor(set.getHighlightColor());
        highlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        highlightPaint.setPathEffect(set.getDashPathEffect());

        // Vertical line at x, from content top to content bottom.
        if (set.isVisible()) {
            path.reset();
            path.moveTo(x, viewPortHandler.contentTop());
            path.lineTo(x, viewPortHandler.contentBottom());
            c.drawPath(path, highlightPaint);
        }

        // Horizontal line at y, across the content width.
        if (set.isDashedLineEnabled()) {
            path.reset();
            path.moveTo(viewPortHandler.contentLeft(), y);
            path.lineTo(viewPortHandler.contentRight(), y);
            c.drawPath(path, highlightPaint);
        }
    }
}
