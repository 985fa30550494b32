/*
 * Keeps the settings and computed state for one chart axis: its value bounds, label count and
 * formatting, grid and line styling, and attached limit lines. Bounds set through setAxisMinimum
 * or setAxisMaximum are flagged so that calculateMinMax keeps them, while unflagged bounds come
 * from the data range padded by spaceMin and spaceMax. The entries array holds the label values,
 * which getFormattedLabel and getLongestLabel turn into text through getValueFormatter. Most
 * fields are public or protected, so callers and subclasses read the bounds and range directly.
 */
package com.bratavio.core;

import android.graphics.DashPathEffect;
import android.util.Log;

import com.github.mikephil.charting.components.LimitLine;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartAxisBase extends TextStyle
{

    /**
     * Sets the defaults: six labels, granularity 1 but disabled, no dashed lines, no explicit
     * bounds, and sizes converted from dp to pixels.
     */
    public ChartAxisBase()
    {
        labelColor = 0xff888888;
        granularity = 1.0F;
        gridColor = -7829368;
        spaceMinValue = 1.0F;
        entries = new float[0];
        centeredEntries = new float[0];
        labelCountValue = 6;
        lineWidth = 1.0F;
        granularityEnabled = false;
        forceLabels = false;
        drawAxisLine = true;
        centerAxisLabels = true;
        drawGridLines = true;
        dashedLine = false;
        gridDashPathEffect = null;
        dashedLinePathEffect = null;
        drawLabelsEnabled = false;
        drawLabels = true;
        spaceMin = 0.0F;
        spaceMax = 0.0F;
        axisMaximumSet = false;
        axisMinimumSet = false;
        axisMaximum = 0.0F;
        axisMinimum = 0.0F;
        axisRange = 0.0F;
        super.cornerRadius = DisplayUtils.dpToPx(10F);
        textSize = DisplayUtils.dpToPx(5F);
        super.borderWidth = DisplayUtils.dpToPx(5F);
        limitLines = new ArrayList<>();
    }

    /**
     * Resolves the axis bounds from the data range, and a flagged explicit bound wins over the
     * padded data value; axisRange is recomputed on every call. For example, dataMin 2, dataMax 8,
     * spaceMin 1, spaceMax 0.5 and no explicit bounds give min 1, max 8.5 and range 7.5.
     */
    public void calculateMinMax(float dataMin, float dataMax)
    {
        float min;
        float max;
        if (axisMinimumSet)
        {
            min = axisMinimum;
        } else
        {
            min = dataMin - spaceMin;
        }
        if (axisMaximumSet)
        {
            max = axisMaximum;
        } else
        {
            max = dataMax + spaceMax;
        }
        // Avoid an empty range when both ends are equal
        if (Math.abs(max - min) == 0.0F)
        {
            // With dataMin and dataMax both 5 and no padding, the bounds become 4 and 6, giving a
            // range of 2.
            max = max + 1.0F;
            min = min - 1.0F;
        }
        axisMinimum = min;
        axisMaximum = max;
        axisRange = Math.abs(max - min);
    }

    /**
     * Fixes the maximum so that later calculateMinMax calls keep it; the range uses the current
     * axisMinimum, which may still be the value from the last calculateMinMax.
     */
    public void setAxisMaximum(float value)
    {
        axisMaximumSet = true;
        axisMaximum = value;
        axisRange = Math.abs(value - axisMinimum);
    }

    /**
     * Rebuilds the default formatter when it was built for a different label count, so a
     * setLabelCount call takes effect on the next format; a formatter of any other type is kept as
     * is.
     */
    public LabelFormatter getValueFormatter()
    {
        if (valueFormatter == null || (valueFormatter instanceof DefaultLabelFormatter) && ((DefaultLabelFormatter)valueFormatter).getLabelCount() != labelCountValue)
        {
            valueFormatter = new DefaultLabelFormatter(labelCountValue);
        }
        return valueFormatter;
    }

    public void setAxisMinimum(float value)
    {
        axisMinimumSet = true;
        axisMinimum = value;
        axisRange = Math.abs(axisMaximum - value);
    }

    /**
     * Lines are only collected here; past six it logs a warning but still keeps the line.
     */
    public void addLimitLine(LimitLine limitline)
    {
        limitLines.add(limitline);
        if (limitLines.size() > 6)
        {
            Log.e("MPAndroiChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
        }
    }

    /**
     * Passing null restores a DefaultLabelFormatter for the current label count instead of storing
     * null.
     */
    public void setValueFormatter(LabelFormatter valueformatter)
    {
        if (valueformatter == null)
        {
            valueFormatter = new DefaultLabelFormatter(labelCountValue);
            return;
        } else
        {
            valueFormatter = valueformatter;
            return;
        }
    }

    /**
     * Setting a value also turns granularity on; setGranularityEnabled can turn it off again
     * without losing the value.
     */
    public void setGranularity(float value)
    {
        granularity = value;
        granularityEnabled = true;
    }

    /**
     * An index outside entries gives an empty string rather than an exception, so callers may
     * probe any index.
     */
    public String getFormattedLabel(int i)
    {
        if (i < 0 || i >= entries.length)
        {
            return "";
        } else
        {
            return getValueFormatter().formatLabel(entries[i], this);
        }
    }

    /**
     * Clamps the count to the range 2 to 25, so 30 becomes 25 and 1 or a negative value becomes 2;
     * it also clears forceLabels.
     */
    public void setLabelCount(int i)
    {
        if (i > 25)
        {
            i = 25;
        }
        if (i >= 2)
        {
            labelCountValue = i;
        } else
        {
            labelCountValue = 2;
        }
        forceLabels = false;
    }

    /**
     * Returns the formatted label with the most characters; on a tie the earliest one is kept, and
     * an empty entries array gives an empty string.
     */
    public String getLongestLabel()
    {
        String longest = "";
        for (int i = 0; i < entries.length; i++)
        {
            String label = getFormattedLabel(i);
            if (label != null && longest.length() < label.length())
            {
                longest = label;
            }
        }

        return longest;
    }

    public void setSpaceMax(float value)
    {
        spaceMax = value;
    }

    public int getLabelCount()
    {
        return labelCountValue;
    }

    public boolean isDrawGridLines()
    {
        return drawGridLines;
    }

    public int getAxisColor()
    {
        return gridColor;
    }

    public boolean isDrawLabels()
    {
        return drawLabels;
    }

    public void setCenterAxisLabels(boolean enabled)
    {
        centerAxisLabels = enabled;
    }

    public void setSpaceMin(float value)
    {
        spaceMin = value;
    }

    public void setGranularityEnabled(boolean enabled)
    {
        granularityEnabled = enabled;
    }

    public float getGranularity()
    {
        return granularity;
    }

    public boolean isCenterAxisLabels()
    {
        return centerAxisLabels;
    }

    public boolean isGranularityEnabled()
    {
        return granularityEnabled;
    }

    public boolean isDashedLine()
    {
        return dashedLine;
    }

    public DashPathEffect getDashedLinePathEffect()
    {
        return dashedLinePathEffect;
    }

    public void setDashedLine(boolean enabled)
    {
        dashedLine = enabled;
    }

    public int getLabelRotationAngle()
    {
        return labelRotationAngle;
    }

    public float getLineWidth()
    {
        return lineWidth;
    }

    public DashPathEffect getGridDashPathEffect()
    {
        return gridDashPathEffect;
    }

    public boolean isDrawAxisLine()
    {
        return drawAxisLine;
    }

    /**
     * Only clears the flag; axisMaximum keeps its value until the next calculateMinMax replaces it
     * with the padded data maximum.
     */
    public void resetAxisMaximum()
    {
        axisMaximumSet = false;
    }

    public float getSpaceMin()
    {
        return spaceMinValue;
    }

    public boolean isForceLabels()
    {
        return forceLabels;
    }

    public void setDrawAxisLine(boolean enabled)
    {
        drawAxisLine = enabled;
    }

    public List<LimitLine> getLimitLines()
    {
        return limitLines;
    }

    public boolean isDrawLimitLinesBehindData()
    {
        return drawLabels;
    }

    /**
     * Created on demand by getValueFormatter when null or built for another label count.
     */
    protected LabelFormatter valueFormatter;
    public int labelCount;
    private int labelColor;
    private int labelRotationAngle;
    private float granularity;
    public int axisColor;
    private int gridColor;
    private float spaceMinValue;
    /**
     * Label values for the axis; their length bounds getFormattedLabel and getLongestLabel.
     */
    public float entries[];
    public float centeredEntries[];
    private int labelCountValue;
    protected float lineWidth;
    protected boolean granularityEnabled;
    protected boolean forceLabels;
    protected boolean drawAxisLine;
    protected boolean centerAxisLabels;
    protected boolean drawGridLines;
    protected boolean dashedLine;
    private DashPathEffect gridDashPathEffect;
    private DashPathEffect dashedLinePathEffect;
    protected boolean drawLabelsEnabled;
    protected boolean drawLabels;
    protected float spaceMin;
    protected float spaceMax;
    /**
     * When set, calculateMinMax keeps the stored bound instead of deriving it from the data.
     */
    protected boolean axisMaximumSet;
    protected boolean axisMinimumSet;
    public float axisMaximum;
    public float axisMinimum;
    /**
     * Always the absolute difference of the two bounds after calculateMinMax or either bound
     * setter.
     */
    public float axisRange;
    protected List<LimitLine> limitLines;
}
