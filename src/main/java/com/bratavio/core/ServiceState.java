/*
 * Reports two separate states: whether something is ready and whether it is running.
 */
package com.bratavio.core;

public interface ServiceState {
    boolean isReady();

    boolean isRunning();
}
