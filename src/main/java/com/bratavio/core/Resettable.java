package com.bratavio.core;

/**
 * Interface with one method, isReady, that reports a boolean readiness state.
 */
public interface Resettable {
    boolean isReady();

}
