/*
 * Maps a touch point on a round chart to a highlight. A point farther from the centre than the
 * chart radius gives null. Otherwise the point's angle becomes an entry index, and a subclass
 * builds the highlight in createHighlight only when that index lies within the data set's entries.
 */
package com.bratavio.core;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractChartHighlighter<T extends om2>
        implements Highlighter {

    /**
     * chart the highlights are computed for
     */
    protected T chart;

    /**
     * list of highlights, for use by subclasses
     */
    protected List<sb1> highlights = new ArrayList<>();

    public AbstractChartHighlighter(T chart) {
        this.chart = chart;
    }

    @Override
    public sb1 getHighlight(float x, float y) {
        float distanceToCenter = chart.getDistanceToCenter(x, y);
        if (distanceToCenter > chart.getRadius()) {
            return null;
        } else {
            float angle = chart.getAngleForPoint(x, y);

            // For a pie chart the angle is divided by the animator's Y phase, so a touch at 90°
            // with phase 0.5 is looked up at 180°.
            if (chart instanceof PieChart)
                angle /= chart.getAnimator().getPhaseY();

            final int index = chart.getIndexForAngle(angle);
            if (index < 0 || index >= chart.getData().getDataSet().getEntryCount())
                return null;
            else
                return createHighlight(index, x, y);
        }
    }

    protected abstract sb1 createHighlight(int index, float x, float y);
}
