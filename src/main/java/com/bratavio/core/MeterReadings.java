/*
 * Accessor contract layered on StyledItem<ParcelFloatHolder> that adds an enabled flag and numeric
 * values describing a grid.
 */
package com.bratavio.core;

public interface MeterReadings extends StyledItem<ParcelFloatHolder> {

    boolean isEnabled();

    @SuppressWarnings("unused")
    float getRatio();

    float getPivot();

    int getColumnCount();
    int getRowCount();

    @SuppressWarnings("unused")
    int getPageSize();

    float getSpacing();

}
