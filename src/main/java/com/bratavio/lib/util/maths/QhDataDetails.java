package com.bratavio.lib.util.maths;

/**
 * An amount of data: its value and its unit code (QhUnitConverter's UNIT_* constants).
 */
public class QhDataDetails {
    private double dataValue;
    private int dataUnit;

    public double getDataValue() {
        return dataValue;
    }

    public void setDataValue(double dataValue) {
        this.dataValue = dataValue;
    }

    public int getDataUnit() {
        return dataUnit;
    }

    public void setDataUnit(int dataUnit) {
        this.dataUnit = dataUnit;
    }
}
