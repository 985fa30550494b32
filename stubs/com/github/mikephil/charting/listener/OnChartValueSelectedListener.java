// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served); not the real library.
// Only the members the app calls; it holds the data it is given and draws nothing.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
