/*
 * Orders RetryPolicy2 objects by priority, highest first.
 */
package com.bratavio.core;

import java.util.Comparator;

final class DescendingComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        // Example: obj1 has priority 5 and obj2 has priority 2, so the result is 2 - 5 = -3 and
        // obj1 sorts first.
        return ((RetryPolicy2) obj2).priority - ((RetryPolicy2) obj1).priority;
    }

    DescendingComparator(ComparatorHelper comparatorHelper) {
    }
}
