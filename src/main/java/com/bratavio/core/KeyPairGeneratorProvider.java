/*
 * Creates a KeyPairGenerator for the named algorithm. It uses the given Provider, or any installed
 * provider when that is null, and throws NoSuchAlgorithmException if none supports it.
 */
package com.bratavio.core;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public final class KeyPairGeneratorProvider implements CipherFactory {
    @Override
    public final Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }
}
