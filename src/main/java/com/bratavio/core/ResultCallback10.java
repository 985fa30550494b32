/*
 * Single-method callback that receives a result whose type must extend TimestampGate.
 */
package com.bratavio.core;

public interface ResultCallback10<T extends TimestampGate> {
    void onResult(T result);
}
