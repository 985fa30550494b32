package com.bratavio.core;

import java.security.GeneralSecurityException;

/**
 * Callers must handle GeneralSecurityException. The interface fixes no cipher or key length.
 */
public interface Encryptor {

    /**
     * Transforms the first byte array using the second one.
     *
     * @throws GeneralSecurityException if the operation fails
     */
    byte[] encrypt(byte[] plaintext, byte[] keyMaterial) throws GeneralSecurityException;
}
