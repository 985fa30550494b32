/*
 * A RandomAccess List that adds sorted-state, positional sublist and reset operations.
 */
package com.bratavio.core;

import java.util.List;
import java.util.RandomAccess;

public interface SortableList<E> extends List<E>, RandomAccess {

    boolean isSorted();

    SortableList<E> sublistFrom(int position);

    void reset();

}
