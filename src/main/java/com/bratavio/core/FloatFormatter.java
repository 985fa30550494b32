package com.bratavio.core;

import java.text.DecimalFormat;

public class FloatFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    protected DecimalFormat formatter;
    protected int decimalPlaces;

    public FloatFormatter(int dp) {
        setDecimalPlaces(dp);
    }

    /**
     * dp 2 gives pattern "###,###,###,##0.00". With dp 0 or negative there is no decimal point.
     */
    public void setDecimalPlaces(int dp) {
        this.decimalPlaces = dp;

        StringBuffer b = new StringBuffer();
        for (int i = 0; i < dp; i++) {
            if (i == 0) {
                b.append(".");
            }

            b.append("0");
        }

        this.formatter = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return formatter.format(value);
    }
}
