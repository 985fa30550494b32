package com.bratavio.core;

/**
 * Receives the answer of a server request (null when the request failed).
 */
public interface ResultCallback4 {
    void onResult(Object result);
}
