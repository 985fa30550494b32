/*
 * Immutable triple of a symbol character, a label and a value, whose toString joins them with
 * single spaces.
 */
package com.bratavio.core;

public class TaggedEntry {

    public static final String ALL = "*";

    public final char symbol;
    public final String label;
    public final String value;

    public TaggedEntry(char symbol, String label, String value) {
        this.symbol = symbol;
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        // The capacity is the label and value lengths plus three, for the symbol and two spaces;
        // for example '+', "a", "bc" gives "+ a bc", six characters. A null label or value throws
        // here.
        return new StringBuilder(label.length() + value.length() + 3)
                .append(symbol)
                .append(' ')
                .append(label)
                .append(' ')
                .append(value)
                .toString();
    }
}
