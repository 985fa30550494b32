/*
 * Read-only source of chart data, a highlight distance limit and a visible-count limit.
 */
package com.bratavio.core;

public interface HighlightConfig {
    ChartData2 getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
