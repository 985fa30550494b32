/*
 * Registers the ECIES key managers and their wrappers once, the first time this class is loaded.
 * The static block also builds three legacy templates, each from the same jd factory call. Any
 * registration failure stops the class from loading.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.jd;

import java.security.GeneralSecurityException;

/**
 * Registers the asymmetric key managers and their primitive wrappers.
 */
public final class CryptoConfig {

  @Deprecated
  public static final  jd legacyTemplate1;

  @Deprecated
  public static final  jd legacyTemplate2;

  @Deprecated
  public static final  jd legacyTemplate3;

  static {
    new EciesPublicKeyManager();
    new EciesPrivateKeyManager();
    legacyTemplate1 = jd.lijiljiiljilijiji();
    legacyTemplate2 = jd.lijiljiiljilijiji();
    legacyTemplate3 = jd.lijiljiiljilijiji();
    try {
        AeadRegistration.register();
        KeyRegistry.registerKeyManagerPair(new EciesPrivateKeyManager(),
                new EciesPublicKeyManager(),
                true);
                KeyRegistry.registerPrimitiveWrapper(new EncryptingWrapper());
                KeyRegistry.registerPrimitiveWrapper(new DecryptingWrapper());
    } catch (GeneralSecurityException e) {
      // The class fails to initialise and its first use throws, so a missing or broken
      // registration shows up at once instead of at a later key lookup.
      throw new ExceptionInInitializerError(e);
    }
  }

}
