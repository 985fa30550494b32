/*
 * Key manager for ChaCha20Poly1305 keys, registered under a fixed type URL. It checks a key's
 * version against 0 and its key length against 32. It parses serialized keys with the shared
 * ExtensionRegistry, reports the key material as symmetric and supplies a key factory through
 * KeyManagerAdapter2.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzenx;
import com.google.android.gms.internal.ads.zzesf;

import java.security.GeneralSecurityException;

public final class ChaCha20Poly1305KeyManager extends PrimitiveSet {
    ChaCha20Poly1305KeyManager() {
        super(com.google.android.gms.internal.ads.ra.class, new PrimitiveKeyManager(Encryptor.class));
    }

    @Override
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        com.google.android.gms.internal.ads.ra chachaKey = (com.google.android.gms.internal.ads.ra) key;
        KeyChecks.validateVersion(chachaKey.iljilijlililijlij(), 0);
        // The version check runs first; after it, any length other than 32 fails with
        // GeneralSecurityException.
        if (chachaKey.lijiljiiljilijiji().lijlij1lijlijll1j() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public final KeyManagerBase<com.google.android.gms.internal.ads.ua, com.google.android.gms.internal.ads.ra> createKeyFactory() {
        return new KeyManagerAdapter2(this, com.google.android.gms.internal.ads.ua.class);
    }

    @Override
    public final zzenx getKeyMaterialType() {
        return zzenx.SYMMETRIC;
    }

    @Override
    public final String getTypeUrl() {
        // Keys are tied to this manager by this exact type URL string.
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    @Override
    public final ProtoMessage parseKey(zzesf serialized) {
        return com.google.android.gms.internal.ads.ra.jijijillijiljll11(serialized, ExtensionRegistry.getInstance());
    }
}
