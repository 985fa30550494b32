/*
 * A ResultList of Long values that can also return the series starting at a given position.
 */
package com.bratavio.core;

public interface LongSeries extends ResultList<Long> {
    LongSeries sublistFrom(int startPosition);
}
