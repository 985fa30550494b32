/*
 * Creates a javax.crypto.KeyAgreement for the algorithm name. It uses the given provider when one
 * is passed and falls back to the default provider lookup when provider is null. An unsupported
 * algorithm raises NoSuchAlgorithmException.
 */
package com.bratavio.core;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory implements CipherFactory {
   @Override
   public final Object create(String algo, Provider provider) throws NoSuchAlgorithmException {
      return provider == null ? KeyAgreement.getInstance(algo) : KeyAgreement.getInstance(algo, provider);
   }
}
