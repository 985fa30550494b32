package com.bratavio.sdk.intruder;

/**
 * Thrown when no storage path can be found or created for saved media.
 */
public class NullPathException extends Exception {
    public NullPathException() {
        super();
    }
}
