package com.bratavio.sdk.intruder;

/**
 * Thrown when the last storage path left for saved media is low on free space.
 */
public class MemoryFullException extends Exception {
    public MemoryFullException() {
        super();
    }
}
