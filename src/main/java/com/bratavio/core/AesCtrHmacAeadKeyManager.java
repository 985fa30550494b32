/*
 * Handles one symmetric key type, named by the URL in getTypeUrl: parseKey turns serialized bytes
 * into a b9 message, validateKey checks it, and keyFactory supplies the factory that makes new
 * keys. Validation passes the two parts of the key to the AES-CTR check and the HMAC check, so
 * both must pass for the key to be accepted.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzenx;
import com.google.android.gms.internal.ads.zzesf;

import java.security.GeneralSecurityException;

public final class AesCtrHmacAeadKeyManager extends PrimitiveSet {
  AesCtrHmacAeadKeyManager() {
    super(com.google.android.gms.internal.ads.b9.class, new PrimitiveFactory(HmacKey.class));
  }

  @Override
  public final void validateKey(ProtoMessage proto) throws GeneralSecurityException {
    com.google.android.gms.internal.ads.b9 key = (com.google.android.gms.internal.ads.b9) proto;
    // The version returned by iljilijlililijlij is checked against 0 before either part of the key
    // is examined.
    Validators.validateVersion(key.iljilijlililijlij(), 0);
    new AesCtrKeyManager();
    AesCtrKeyManager.validateAesCtrKey(key.lijiljiiljilijiji());
    new HmacKeyManager();
    HmacKeyManager.validateHmacKey(key.jijijillijiljll11());
  }

  @Override
  public final KeyManagerBase<com.google.android.gms.internal.ads.e9, com.google.android.gms.internal.ads.b9> keyFactory() {
    return new AesCtrHmacAeadKeyFactory(this, com.google.android.gms.internal.ads.e9.class);
  }

  @Override
  public final zzenx keyMaterialType() {
    return zzenx.SYMMETRIC;
  }

  @Override
  public final String getTypeUrl() {
    return "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
  }

  @Override
  public final ProtoMessage parseKey(zzesf bytes) {
    return com.google.android.gms.internal.ads.b9.ll11illjijijilli1(bytes, ExtensionRegistry.getInstance());
  }
}
