/*
 * Gives each thread its own AES cipher in ECB mode without padding, created lazily on that
 * thread's first get; a GeneralSecurityException during creation is rethrown as an
 * IllegalStateException.
 */
package com.bratavio.core;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

final class CipherThreadLocal extends ThreadLocal {
    protected static final Cipher createCipher() {
        try {
            return CipherProvider.instance.create("AES/ECB/NOPADDING");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected final Object initialValue() {
        return CipherThreadLocal.createCipher();
    }
}
