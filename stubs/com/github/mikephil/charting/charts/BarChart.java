// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served); not the real library.
// Only the members the app calls; it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A bar chart; the app gives it no data yet. */
public class BarChart extends View {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
