/*
 * Keeps a list of data sets and caches the overall x and y extremes plus separate y extremes for
 * the left and right axes. calcMinMax() rebuilds every cache from the list, folding each set in
 * through calcMinMax(T), and it runs from the varargs constructor, notifyDataChanged and
 * setOffsets. The axis getters fall back to the other axis when one has no sets. The styling
 * setters push one value to each set, and only setOffsets recomputes afterwards, so after changing
 * sets any other way call notifyDataChanged before reading extremes.
 */
package com.bratavio.core;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData2<T extends DataSet<? extends Entry>> {
    /**
     * -3.4028235E38f equals -Float.MAX_VALUE, so max fields start below and min fields start above
     * any finite value, and the first real set replaces both.
     */
    protected float yMax = -3.4028235E38f;
    protected float yMin = Float.MAX_VALUE;
    protected float xMax = -3.4028235E38f;
    protected float xMin = Float.MAX_VALUE;
    /**
     * Y extremes for the sets bound to each axis; a field still at its sentinel means that axis
     * has no sets.
     */
    protected float leftAxisMax = -3.4028235E38f;
    protected float leftAxisMin = Float.MAX_VALUE;
    protected float rightAxisMax = -3.4028235E38f;
    protected float rightAxisMin = Float.MAX_VALUE;
    protected List<T> dataSets;

    public ChartData2() {
        this.dataSets = new ArrayList<>();
    }

    /**
     * Copies the varargs array element by element into a new list, so later changes to the array
     * do not reach dataSets.
     */
    private List<T> arrayToList(T[] sets) {
        List<T> arrayList = new ArrayList<>();
        for (T t : sets) {
            arrayList.add(t);
        }
        return arrayList;
    }

    /**
     * Returns the asked axis's minimum, falling back to the other axis while the asked one is
     * still Float.MAX_VALUE; e.g. with only right sets whose lowest y is 5, asking for LEFT
     * returns 5.
     */
    public float getYMin(YAxis.AxisDependency axisDependency) {
        if (axisDependency == YAxis.AxisDependency.LEFT) {
            float f = this.leftAxisMin;
            return f == Float.MAX_VALUE ? this.rightAxisMin : f;
        } else {
            float rightMin = this.rightAxisMin;
            return rightMin == Float.MAX_VALUE ? this.leftAxisMin : rightMin;
        }
    }

    public T getDataSetByIndex(int i) {
        List<T> list = this.dataSets;
        // Gives null for a null list or an index outside 0..size-1 instead of throwing.
        return (list == null || i < 0 || i >= list.size()) ? null : this.dataSets.get(i);
    }

    /**
     * Widens the cached extremes to include one set; the axis branch touches only the left or only
     * the right fields, and the early returns just skip the right-axis checks.
     */
    protected void calcMinMax(T t) {
        if (this.yMax < t.getYMax()) {
            this.yMax = t.getYMax();
        }
        if (this.yMin > t.getYMin()) {
            this.yMin = t.getYMin();
        }
        if (this.xMax < t.getXMax()) {
            this.xMax = t.getXMax();
        }
        if (this.xMin > t.getXMin()) {
            this.xMin = t.getXMin();
        }
        if (t.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            if (this.leftAxisMax < t.getYMax()) {
                this.leftAxisMax = t.getYMax();
            }
            if (this.leftAxisMin > t.getYMin()) {
                this.leftAxisMin = t.getYMin();
                return;
            }
            return;
        }
        if (this.rightAxisMax < t.getYMax()) {
            this.rightAxisMax = t.getYMax();
        }
        if (this.rightAxisMin > t.getYMin()) {
            this.rightAxisMin = t.getYMin();
        }
    }

    public int getDataSetCount() {
        List<T> list = this.dataSets;
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null when the highlight's index is at or past the end of the list; otherwise the set
     * looks up the entry at the highlight's x value using the highlight's rule.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() >= this.dataSets.size()) {
            return null;
        }
        return this.dataSets.get(highlight.getDataSetIndex()).getEntryForXValue(highlight.getXValue(), highlight.getRule());
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    /**
     * With a null list nothing changes; otherwise the global extremes are reset and widened set by
     * set.
     */
    protected void calcMinMax() {
        if (this.dataSets != null) {
            this.yMax = -3.4028235E38f;
            this.yMin = Float.MAX_VALUE;
            this.xMax = -3.4028235E38f;
            this.xMin = Float.MAX_VALUE;
            for (T set : this.dataSets) {
                calcMinMax(set);
            }
            // The per-set pass above also moved the axis fields, so they are reset and rebuilt:
            // each axis is seeded from its first set, then widened over every set bound to it.
            this.leftAxisMax = -3.4028235E38f;
            this.leftAxisMin = Float.MAX_VALUE;
            this.rightAxisMax = -3.4028235E38f;
            this.rightAxisMin = Float.MAX_VALUE;
            T leftSet = getFirstLeft(this.dataSets);
            if (leftSet != null) {
                this.leftAxisMax = leftSet.getYMax();
                this.leftAxisMin = leftSet.getYMin();
                for (T dataSet : this.dataSets) {
                    if (dataSet.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                        if (dataSet.getYMin() < this.leftAxisMin) {
                            this.leftAxisMin = dataSet.getYMin();
                        }
                        if (dataSet.getYMax() > this.leftAxisMax) {
                            this.leftAxisMax = dataSet.getYMax();
                        }
                    }
                }
            }
            T rightSet = getFirstRight(this.dataSets);
            if (rightSet != null) {
                this.rightAxisMax = rightSet.getYMax();
                this.rightAxisMin = rightSet.getYMin();
                for (T dataSet2 : this.dataSets) {
                    if (dataSet2.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                        if (dataSet2.getYMin() < this.rightAxisMin) {
                            this.rightAxisMin = dataSet2.getYMin();
                        }
                        if (dataSet2.getYMax() > this.rightAxisMax) {
                            this.rightAxisMax = dataSet2.getYMax();
                        }
                    }
                }
            }
        }
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        if (valueFormatter != null) {
            for (T set : this.dataSets) {
                set.setValueFormatter(valueFormatter);
            }
        }
    }

    public void setColors(List<Integer> list) {
        for (T set : this.dataSets) {
            set.setColors(list);
        }
    }

    /**
     * Applies both offsets to every set, then recomputes all extremes so the cached bounds match
     * what the sets now report.
     */
    public void setOffsets(float f, float secondOffset) {
        for (T set : this.dataSets) {
            set.setOffsets(f, secondOffset);
        }
        calcMinMax();
    }

    public float getYMax(YAxis.AxisDependency axisDependency) {
        if (axisDependency == YAxis.AxisDependency.LEFT) {
            float f = this.leftAxisMax;
            return f == -3.4028235E38f ? this.rightAxisMax : f;
        } else {
            float rightMax = this.rightAxisMax;
            return rightMax == -3.4028235E38f ? this.leftAxisMax : rightMax;
        }
    }

    protected T getFirstLeft(List<T> list) {
        for (T t : list) {
            if (t.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                return t;
            }
        }
        return null;
    }

    public T getFirstRight(List<T> list) {
        for (T t : list) {
            if (t.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                return t;
            }
        }
        return null;
    }

    public float getYMin() {
        return this.yMin;
    }

    /**
     * Total entries across all sets; 0 for an empty list.
     */
    public int getEntryCount() {
        int i = 0;
        for (T set : this.dataSets) {
            i += set.getEntryCount();
        }
        return i;
    }

    /**
     * Null for a null or empty list; on ties the earliest set wins, because only a strictly larger
     * count replaces it.
     */
    public T getMaxEntryCountSet() {
        if (this.dataSets == null || this.dataSets.isEmpty()) {
            return null;
        }
        T t = this.dataSets.get(0);
        for (T other : this.dataSets) {
            if (other.getEntryCount() > t.getEntryCount()) {
                t = other;
            }
        }
        return t;
    }

    public float getXMax() {
        return this.xMax;
    }

    public List<T> getDataSets() {
        return this.dataSets;
    }

    public float getYMax() {
        return this.yMax;
    }

    public float getXMin() {
        return this.xMin;
    }

    /**
     * Extremes are computed at once here, while the no-argument constructor leaves every cache at
     * its sentinel until notifyDataChanged runs.
     */
    public ChartData2(T... sets) {
        this.dataSets = arrayToList(sets);
        notifyDataChanged();
    }

    public void setScaleFactor(float f) {
        for (T set : this.dataSets) {
            set.setScaleFactor(f);
        }
    }
}
