/*
 * Declares an Integer SortableList that also accepts int values and returns sublists of its own
 * type.
 */
package com.bratavio.core;

public interface ProgressListener extends SortableList<Integer> {
    void onValue(int i);

    ProgressListener sublistFrom(int i);
}
