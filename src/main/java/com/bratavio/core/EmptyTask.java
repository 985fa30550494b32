/*
 * Runnable whose run does nothing; it keeps only the surface owner and the name it is given.
 */
package com.bratavio.core;

final class EmptyTask implements Runnable {
    final SurfaceOwner target;
    final String name;

    @Override
    public final void run() {}

    EmptyTask(SurfaceOwner surfaceOwner, String name, long delay, long timestamp) {
        this.target = surfaceOwner;
        this.name = name;
    }
}
