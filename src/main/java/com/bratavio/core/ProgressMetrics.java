/*
 * Immutable holder for a count, a scale and an offset; the constructor takes scale before offset.
 */
package com.bratavio.core;

public class ProgressMetrics {
    public final int count;
    public final float offset;
    public final float scale;

    public ProgressMetrics(int count, float scale, float offset) {
        this.count = count;
        this.scale = scale;
        this.offset = offset;
    }
}
