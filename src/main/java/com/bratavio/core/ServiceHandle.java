/*
 * Two-call contract for something that can be started and later stopped.
 */
package com.bratavio.core;

public interface ServiceHandle {
    void start();

    void stop();
}
