/*
 * Holds an id, a fixed base time and two volatile timestamps, visible across threads, which both
 * start at the base.
 */
package com.bratavio.core;

public final class TimedEntry {

    public final int id;

    public final long baseTime;

    public volatile long startTime;

    public volatile long lastTime;

    public TimedEntry(int id, long baseTime) {
        this.id = id;
        this.baseTime = baseTime;
        this.startTime = baseTime;
        this.lastTime = baseTime;
    }
}
