/*
 * Holds a status code and a payload byte array as an immutable result.
 */
package com.bratavio.core;

public final class PayloadResult {
    public final int status;
    public final byte[] payload;

    /**
     * The boolean argument is not stored, so only status and payload can be read back.
     */
    public PayloadResult(boolean flag, int status, byte[] payload) {
        this.status = status;
        this.payload = payload;
    }
}
