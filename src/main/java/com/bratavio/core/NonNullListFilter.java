/*
 * Shared Mapper that returns a new list holding the input's non-null items in their original
 * order; for example, [a, null, b] gives [a, b].
 */
package com.bratavio.core;

import java.util.ArrayList;
import java.util.List;

final class NonNullListFilter implements Mapper {
    static final Mapper instance = new NonNullListFilter();

    @Override
    public final Object apply(Object input) {
        // Unchecked cast: input that is not a List throws ClassCastException, and null input
        // throws in the loop.
        List<NullableItem> items = (List<NullableItem>) input;
        List<NullableItem> result = new ArrayList<>();
        for (NullableItem item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    private NonNullListFilter() {
    }
}
