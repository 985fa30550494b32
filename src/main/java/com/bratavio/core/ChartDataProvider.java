/*
 * Declares what a chart data source must supply: its data, per-axis inversion and a per-axis
 * helper.
 */
package com.bratavio.core;

import com.github.mikephil.charting.components.YAxis;

public interface ChartDataProvider extends HighlightConfig {
    BaseNeCollection getData();

    boolean isInverted(YAxis.AxisDependency axisDependency);

    ViewMatrixHelper getDataSetForAxis(YAxis.AxisDependency axisDependency);
}
