package com.bratavio.core;

/**
 * Settings of a cloud scan session: scan mode, retry count and the read and connect timeouts of
 * the server calls, plus a flags word.
 */
public class ScanPolicy {
    public final short mode;
    public final int retryCount;
    public final int readTimeout;
    public final int connectTimeout;
    public final int flags;

    public ScanPolicy(short mode, int retryCount, int readTimeout, int connectTimeout, int flags) {
        this.mode = mode;
        this.retryCount = retryCount;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.flags = flags;
    }
}
