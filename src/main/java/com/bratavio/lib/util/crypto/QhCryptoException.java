package com.bratavio.lib.util.crypto;

/**
 * Thrown when data cannot be encrypted or decrypted, for example when the cipher cannot be set up.
 */
public class QhCryptoException extends Exception {
    private static final long serialVersionUID = 1L;

    public QhCryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
