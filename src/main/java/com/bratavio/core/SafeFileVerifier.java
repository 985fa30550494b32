/*
 * Wraps a CryptoVerifier as a FileVerifier and turns any GeneralSecurityException from its check
 * into false, so callers see only pass or fail.
 */
package com.bratavio.core;

import java.io.File;
import java.security.GeneralSecurityException;

final class SafeFileVerifier implements FileVerifier {
    final CryptoVerifier delegate;

    SafeFileVerifier(AdSignalManager adSignalManager, CryptoVerifier cryptoVerifier) {
        this.delegate = cryptoVerifier;
    }

    @Override
    public final boolean verify(File file) {
        try {
            return this.delegate.verify(file);
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }
}
