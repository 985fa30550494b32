/*
 * Static helper that returns a new, empty HashSet whose element type is inferred.
 */
package com.bratavio.core;

import java.util.HashSet;

public final class HashSets {
    public static <E> HashSet<E> newHashSet() {
        return new HashSet<>();
    }
}
