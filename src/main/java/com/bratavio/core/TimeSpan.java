/*
 * Mutable holder for a start time and an end time, both as longs.
 */
package com.bratavio.core;

public class TimeSpan{
    public long startTime;
    public long endTime;
}
