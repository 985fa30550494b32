/*
 * Contract for an object that reports whether it can still be used and gives a timeout in
 * milliseconds.
 */
package com.bratavio.core;

public interface Expirable {

    boolean isAvailable();
    long getTimeoutMillis();

}
