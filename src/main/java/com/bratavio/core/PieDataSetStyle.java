/*
 * Getters for how a pie data set is drawn. They cover slice spacing and selection shift, value
 * text color and placement, and the offset, two part lengths, width and color source of the lines
 * leading to value labels.
 */
package com.bratavio.core;

import com.github.mikephil.charting.data.PieDataSet;

/** Property interface for customizing PieDataSet appearance. */
public interface PieDataSetStyle extends jf1<mm2> {

  float getSliceSpace();

  boolean isUsingSliceColorAsValueLineColor();

  boolean isSliceSpacingAutoDisabled();

  float getSelectionShift();

  int getValueTextColor();

  PieDataSet.ValuePosition getValuePosition();

  PieDataSet.ValuePosition getYValuePosition();

  float getValueLineOffset();

  float getValueLinePart1Length();

  float getValueLinePart2Length();

  float getValueLineWidth();

  boolean isValueLineVariableLength();
}
