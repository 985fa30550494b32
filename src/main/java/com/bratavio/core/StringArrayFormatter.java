package com.bratavio.core;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Collection;

/**
 * Formats chart values by treating each float as an index into a string array and returning the
 * label stored there.
 */
public class StringArrayFormatter extends ValueFormatter {
    /**
     * Defaults to an empty array, so a formatter built from null returns "" for every value.
     */
    private String[] values = new String[0];
    private int valueCount = 0;

    public StringArrayFormatter(String[] values) {
        if (values != null) {
            setValues(values);
        }
    }

    public StringArrayFormatter(Collection<String> collection) {
        if (collection != null) {
            setValues(collection.toArray(new String[collection.size()]));
        }
    }

    public void setValues(String[] values) {
        if (values == null) {
            values = new String[0];
        }
        this.values = values;
        this.valueCount = values.length;
    }

    @Override // com.bratavio.core.ValueFormatter
    public String getFormattedValue(float f) {
        // A value maps to a label only when rounding and truncation agree. With three labels, 1.0
        // and 1.4 give index 1, 1.6 gives "" (rounds to 2, truncates to 1), and -0.3 gives index
        // 0.
        int round = Math.round(f);
        if (round >= 0) {
            int i = this.valueCount;
            if (round < i && round == (int) f) {
                return this.values[round];
            }
        }
        return "";
    }
}
