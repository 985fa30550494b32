/*
 * Creates a java.security Signature for the algorithm, using the given provider when it is
 * non-null and the standard provider lookup otherwise.
 */
package com.bratavio.core;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

public final class SignatureFactory implements CipherFactory {

    @Override
    public final Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }
}
