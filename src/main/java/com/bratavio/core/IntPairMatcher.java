/*
 * A MatchStrategy constant that accepts only the exact two-int sequence (first, second); a single
 * value never matches.
 */
package com.bratavio.core;

public final class IntPairMatcher extends MatchStrategy {
    final int first;
    final int second;

    IntPairMatcher(String name, int ordinal, int first, int second) {
        super(name, ordinal);
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean matches(int[] values, int length) {
        // Length is checked first, so values is indexed only when length is 2. For example,
        // first=3 and second=7 matches [3,7] with length 2 but not with length 3.
        return length == 2 && values[0] == this.first && values[1] == this.second;
    }

    @Override
    public boolean matchesSingle(int value) {
        return false;
    }

    @Override
    public boolean matchesPair(int a, int b) {
        return a == this.first && b == this.second;
    }
}
