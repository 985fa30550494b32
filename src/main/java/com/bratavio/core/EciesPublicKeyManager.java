/*
 * Key manager for keys with the Tink EciesAeadHkdfPublicKey type URL, which reports them as
 * asymmetric public key material. Keys are parsed from serialized bytes with the ProtoExtensions
 * instance, then validated for version and parameters. The constructor registers MacComputer as
 * the primitive class with the base manager.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzenx;
import com.google.android.gms.internal.ads.zzesf;

import java.security.GeneralSecurityException;

final class EciesPublicKeyManager extends KeyManagerBase {
    public EciesPublicKeyManager() {
        super(com.google.android.gms.internal.ads.kb.class, new KeyPrimitiveCreator(MacComputer.class));
    }

    @Override 
    public final void validateKey(ProtoMessage messageLite) throws GeneralSecurityException {
        com.google.android.gms.internal.ads.kb eciesAeadHkdfPublicKey = (com.google.android.gms.internal.ads.kb) messageLite;
        // Any other message type fails the cast with ClassCastException, and the version must
        // match 0 before the parameters are checked.
        KeyValidators.checkVersion(eciesAeadHkdfPublicKey.iljilijlililijlij(), 0);
        EciesValidator.validateParams(eciesAeadHkdfPublicKey.lijiljiiljilijiji());
    }

    @Override 
    public final zzenx getKeyMaterialType() {
        return zzenx.ASYMMETRIC_PUBLIC;
    }

    @Override 
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey";
    }

    @Override 
    public final ProtoMessage parseKey(zzesf keyBytes) {
        return com.google.android.gms.internal.ads.kb.li111i1ll11illjj1(keyBytes, ProtoExtensions.getInstance());
    }
}
