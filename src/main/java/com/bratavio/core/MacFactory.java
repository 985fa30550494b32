/*
 * Creates a Mac for the named algorithm, using the default provider lookup when provider is null
 * and the given provider otherwise.
 */
package com.bratavio.core;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

/**
 * Creates {@link Mac} instances.
 */
public final class MacFactory implements CipherFactory {
  @Override
  public Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException {
    return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
  }
}
