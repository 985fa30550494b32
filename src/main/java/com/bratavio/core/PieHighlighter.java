/*
 * Builds highlights for a pie chart by reading the entry at the given index from the chart's
 * single data set and recording its y-value with the touch coordinates.
 */
package com.bratavio.core;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.charts.PieChart;

public class PieHighlighter extends AbstractChartHighlighter<PieChart> {
    /**
     * constructor
     *
     * @param chart the pie chart that holds this highlighter
     */
    public PieHighlighter(PieChart chart) {
        super(chart);
    }

    @Override
    protected Highlight createHighlight(int xIndex, float x, float y) {

        DataSet dataSet = chart.getData().getDataSet();

        ListItem2 e = dataSet.getEntryForIndex(xIndex);

        // The y-value comes from the entry at xIndex. The data-set index is passed as 0, and the
        // axis dependency comes from the data set.
        return new Highlight(xIndex, e.getY(), x, y, 0, dataSet.getAxisDependency());
    }
}
