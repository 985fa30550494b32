/*
 * Immutable value that pairs an int index with a long timestamp.
 */
package com.bratavio.core;

final class TimedIndex {
    final int index;
    final long timestamp;

    TimedIndex(int index, long timestamp, EmptyHolder29 emptyHolder) {
        this.index = index;
        this.timestamp = timestamp;
    }
}
