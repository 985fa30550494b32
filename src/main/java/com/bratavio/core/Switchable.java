package com.bratavio.core;

/**
 * The contract for a component that reports whether it is enabled and can be started and stopped.
 */
public interface Switchable {
    boolean isEnabled();
    void start();
    void stop();
}
