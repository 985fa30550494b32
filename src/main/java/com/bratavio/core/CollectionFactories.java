package com.bratavio.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Factories for collections sized for an expected number of elements.
 */
public final class CollectionFactories {
    /**
     * Returns the immutable empty list for a capacity of zero, otherwise a new
     * {@code ArrayList} with the given initial capacity.
     *
     * @param capacity initial capacity of the list
     * @throws IllegalArgumentException if {@code capacity} is negative
     */
    public static <T> List<T> newArrayList(int capacity) {
        // The shared empty list is immutable, so adding to it throws.
        if(capacity == 0) {
            return Collections.emptyList();
        }
        return new ArrayList<>(capacity);
    }

    /**
     * Creates an empty, insertion-ordered {@code LinkedHashMap} sized for the given number of
     * entries.
     */
    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int capacity) {
        return new LinkedHashMap<>(hashCapacity(capacity));
    }

    static <T> HashSet<T> newHashSet(int expectedSize) {
        return new HashSet<>(hashCapacity(expectedSize));
    }

    /**
     * Returns a capacity that keeps a hash table with the default load factor (0.75) from
     * being resized as long as it holds no more than expectedSize entries.
     */
    private static int hashCapacity(int expectedSize) {
        // Gives one slot more than the expected size, for example 0 → 1 and 2 → 3. Sizes below -1
        // give a negative capacity, which the HashMap-based constructors reject.
        if(expectedSize < 3) {
            return expectedSize + 1;
        } else {
            // For example, 12 → 12 / 0.75 + 1 = 17. Sizes from 2^30 up are capped at
            // Integer.MAX_VALUE.
            return expectedSize < 1 << 30 ? (int) (expectedSize / 0.75F + 1.0F) : 2147483647;
        }
    }

}
