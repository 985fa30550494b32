/*
 * Key manager for ECIES AEAD HKDF private keys under the Tink type URL. It parses keys from bytes,
 * checks them in validateKey, and hands out a factory bound to this manager for the bb key format.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.hb;
import com.google.android.gms.internal.ads.kb;
import com.google.android.gms.internal.ads.zzenx;
import com.google.android.gms.internal.ads.zzesf;

import java.security.GeneralSecurityException;

/**
 * Key manager for ECIES AEAD HKDF private keys.
 */
public final class EciesPrivateKeyManager extends
    AsymmetricKeyManagerBase {

  EciesPrivateKeyManager() {
    // The superclass gets the private key class, the kb class and a factory built on Marker8.
    super(hb.class,
        kb.class,
        new MarkerKeyFactory(Marker8.class)
     );
  }

  @Override
  public final void validateKey(jt7 prvKey) throws GeneralSecurityException {
    hb prvKeyJs =
       (hb) prvKey;
    // The first check throws when c() returns true on that field. Only after it passes are the
    // version and the nested public key parameters checked.
    if (prvKeyJs.jijijillijiljll11().c()) {
      throw new GeneralSecurityException("invalid ECIES private key");
    }
    KeyChecks.validateVersion(prvKeyJs.iljilijlililijlij(), 0);
    PublicKeyValidator.validate(prvKeyJs.lijiljiiljilijiji().lijiljiiljilijiji());
  }

  @Override
  public final KeyManagerBase<bb, hb> keyFactory() {
    return new EciesPrivateKeyFactory(this,  bb.class);
  }

  @Override
  public final zzenx getKeyMaterialType() {
    return zzenx.ASYMMETRIC_PRIVATE;
  }

  @Override
  public final String getTypeUrl() {
    return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey";
  }

  @Override
  public final jt7 parseKey(zzesf byteString)
      {
    // Parsing uses the shared ExtensionRegistry instance.
    return hb.ll11illjijijilli1(byteString, ExtensionRegistry.getInstance());
  }
}
