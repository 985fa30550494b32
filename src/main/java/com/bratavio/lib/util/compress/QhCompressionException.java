package com.bratavio.lib.util.compress;

/**
 * Thrown by QhCompresser when a compression or decompression cannot run; errorCode tells why
 * (4001 unknown algorithm type).
 */
public class QhCompressionException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    public QhCompressionException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
