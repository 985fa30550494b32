/*
 * Extends a chart data set with line styling: dash on or off, dash effect, visibility and line
 * width.
 */
package com.bratavio.core;

import android.graphics.DashPathEffect;

public interface DashedDataSet<T extends ChartEntry> extends ChartDataSet<T> {

    boolean isDashedLineEnabled();

    DashPathEffect getDashPathEffect();

    boolean isVisible();

    float getLineWidth();
}
