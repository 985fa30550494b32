/*
 * Holds a process-wide Logger5, starting as a ListenerAdapter2 built with null, and returns it
 * from getInstance.
 */
package com.bratavio.core;

public final class Loggers {
    private static final Logger5 DEFAULT_INSTANCE = new ListenerAdapter2(null);
    private static volatile Logger5 instance = DEFAULT_INSTANCE;

    public static Logger5 getInstance() {
        return instance;
    }
}
