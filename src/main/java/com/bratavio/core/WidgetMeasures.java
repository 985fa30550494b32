/*
 * Mutable record pairing one ConstraintWidget with margins, positions, sizes, biases, visibility,
 * a type and string-keyed tags.
 */
package com.bratavio.core;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashMap;

/**
 * Holds a widget together with its frame values.
 */
public class WidgetMeasures {
    public ConstraintWidget widget = null;
    public int leftMargin = 0;
    public int topMargin = 0;
    public int rightMargin = 0;
    public int bottomMargin = 0;
    /**
     * NaN marks a value that was never set; test with Float.isNaN, since NaN == NaN is false.
     */
    public float left = Float.NaN;
    public float top = Float.NaN;
    public float right = Float.NaN;
    public float bottom = Float.NaN;
    public float baseline = Float.NaN;
    public float horizontalBias = Float.NaN;
    public float verticalBias = Float.NaN;
    public float width = Float.NaN;
    public float height = Float.NaN;
    public float dimensionRatio = Float.NaN;
    public float weight = Float.NaN;
    public float minWidth = Float.NaN;
    public int visibility = 0;
    /**
     * The map reference is final, but entries can still be added and removed freely.
     */
    public final HashMap<String, Object> tags = new HashMap<String, Object>();
    public String type = null;
    public WidgetMeasures(ConstraintWidget widget) {
        this.widget = widget;
    }
}
