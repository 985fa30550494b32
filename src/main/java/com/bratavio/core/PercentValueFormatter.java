/*
 * Formats chart values with thousands grouping and one decimal, so 1234.56 becomes "1,234.6".
 */
package com.bratavio.core;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public class PercentValueFormatter extends of4 {
    private PieChart chart;
    public DecimalFormat decimalFormat;

    public PercentValueFormatter() {
        decimalFormat = new DecimalFormat("###,###,##0.0");
    }

    @Override
    public String iiiliijjjiiijljij(float value, mm2 entry) {
        PieChart pieChart = this.chart;
        // Without a chart, or when its ll1l11ljj11liji1i() is false, the plain number is used;
        // otherwise " %" is appended, giving "1,234.6 %".
        if (pieChart == null || !pieChart.ll1l11ljj11liji1i()) {
            return decimalFormat.format(value);
        }
        return jjiiijliillliliil(value);
    }

    @Override
    public String jjiiijliillliliil(float value) {
        return decimalFormat.format(value) + " %";
    }
}
