/*
 * Data-set contract that adds color, alpha, icon and active-state accessors to a dashed data set
 * of chart entries.
 */
package com.bratavio.core;

import android.graphics.drawable.Drawable;

public interface StyledItem<T extends ChartEntry> extends DashedDataSet<T> {

  int getColorRes();

  float getAlpha();

  int getIconResId();

  Drawable getIcon();

  boolean isActive();
}
