/*
 * Static entry points that forward nullable comparison and natural ordering to ComparatorsKt.
 */
package com.bratavio.core;

import java.util.Comparator;

public final class ComparatorUtils extends LegacyBinding {
    public static int compare(Comparable a, Comparable b) {
        return ComparatorsKt.compareNullable(a, b);
    }

    public static Comparator naturalOrder() {
        return ComparatorsKt.naturalOrderComparator();
    }
}
