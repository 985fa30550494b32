/*
 * Key manager for the Tink KMS envelope AEAD type URL, with REMOTE key material; keys are cd
 * messages, and the manager it creates is typed over fd and cd.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.cd;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.zzenx;
import com.google.android.gms.internal.ads.zzesf;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends PrimitiveSet {KmsEnvelopeAeadKeyManager() {super(cd.class,
    new EnvelopePrimitiveFactory(Encryptor.class));
  }

  @Override
  public final void validateKey(ProtoMessage keyProto) throws GeneralSecurityException {
    // A keyProto that is not a cd throws ClassCastException; the iljilijlililijlij value is
    // checked against 0 by KeyChecks.validateVersion.
    cd key = (cd) keyProto;


    KeyChecks.validateVersion(key.iljilijlililijlij(), 0);
  }

  @Override
  public final KeyManagerBase<fd, cd> createKeyManager() {
    return new EnvelopeKeyFactory(this, fd.class);
  }

  @Override
  public final zzenx getKeyMaterialType() {
    return zzenx.REMOTE;
  }
  @Override
  public final String getTypeUrl() {
    return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
  }

  @Override
  public final ProtoMessage parseKey(zzesf byteString) {
    // Parsing uses the shared ExtensionRegistry instance rather than a fresh one.
    return cd.jijijillijiljll11(byteString, ExtensionRegistry.getInstance());
  }
}
