/*
 * Reports a stored timestamp and whether a given gap counts as expired.
 */
package com.bratavio.core;

public interface TimestampGate {

    boolean isExpired(long gap);
    long getTimestamp();
}
