/*
 * Abstract chart data base that passes an optional array of entry data sets unchanged to
 * ChartData2.
 */
package com.bratavio.core;

import com.github.mikephil.charting.data.Entry;

public abstract class BaseDataCollection<T extends EntryDataSet<? extends Entry>> extends ChartData2<T> {
    public BaseDataCollection() {
    }

    public BaseDataCollection(T... dataSets) {
        super(dataSets);
    }
}
