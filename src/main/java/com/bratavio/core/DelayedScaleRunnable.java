/*
 * Captures an index, a start and end index and a scale at construction. When run, it forwards them
 * to the owner's callback.onScale, so the call uses the values from when it was created.
 */
package com.bratavio.core;

final class DelayedScaleRunnable implements Runnable {
    final SurfaceOwner owner;
    final int index;
    final int startIndex;
    final int endIndex;
    final float scale;

    DelayedScaleRunnable(SurfaceOwner surface, int index, int startIndex, int endIndex, float scale) {
        this.owner = surface;
        this.index = index;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.scale = scale;
    }

    @Override
    public final void run() {
        // The callback is read from owner at run time, not captured.
        this.owner.callback.onScale(this.index, this.startIndex, this.endIndex, this.scale);
    }
}
