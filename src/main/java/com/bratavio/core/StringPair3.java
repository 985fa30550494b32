/*
 * Immutable pair of two strings, created only within the package; neither value is checked for
 * null.
 */
package com.bratavio.core;

public final class StringPair3 {

    private final String first;
    private final String second;

    StringPair3(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }
}
