/*
 * Matches input against one stored integer: a one-element array, a lone value, or a pair whose
 * first element equals it and whose second is zero.
 */
package com.bratavio.core;

public final class IntTokenMatcher extends MatchStrategy {
    final int value;
    static final IntTokenMatcher ZERO = new IntTokenMatcher("", 0, 0);

    IntTokenMatcher(String token, int value, int value_) {
        super(token, value);
        this.value = value_;
    }

    static IntTokenMatcher getZero() {
        return ZERO;
    }


    @Override
    public boolean matchesArray(int[] values, int count) {
        // Checking count first means values[0] is read only when count is 1.
        return (count == 1 && values[0] == value);
    }

    @Override
    public boolean matchesValue(int value) {
        return (value == this.value);
    }

    @Override
    public boolean matchesPair(int value, int c) {
        return (value == this.value && c == 0);
    }
}
