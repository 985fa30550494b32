/*
 * Handles AES-EAX keys for a key-type framework. The constructor pairs the key class with a
 * factory for Encryptor primitives. parseKey deserializes stored bytes, validateKey rejects keys
 * with an unsupported version, AES key size or IV size, and keyFactory returns an AesEaxKeyFactory
 * bound to this manager.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.q9;
import com.google.android.gms.internal.ads.t9;
import com.google.android.gms.internal.ads.zzenx;
import com.google.android.gms.internal.ads.zzesf;

import java.security.GeneralSecurityException;

public final class AesEaxKeyManager extends KeyTypeManager {
    AesEaxKeyManager() {
        super(q9.class, new PrimitiveFactory(Encryptor.class));
    }

    /**
     * Validates {@code key}. If {@code key} is not valid, throws a {@link GeneralSecurityException}.
     */
    @Override
    public final void validateKey(ProtoMessage keyProto) throws GeneralSecurityException {
        q9 keyFormat = (q9) keyProto;
        // The version is checked first, so a key that fails both the version and size checks
        // reports the version error.
        KeyValidators.validateVersion(keyFormat.iljilijlililijlij(), 0);
        KeyValidators.validateAesKeySize(keyFormat.jijijillijiljll11().lijlij1lijlijll1j());
        // Only 12- or 16-byte IVs pass; an 8-byte IV, for example, throws here.
        if (keyFormat.lijiljiiljilijiji().iljilijlililijlij() != 12
                && keyFormat.lijiljiiljilijiji().iljilijlililijlij() != 16) {
            throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }

    /** Key type of AES_EAX keys. */
    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesEaxKey";
    }

    /** Parses a serialized AES_EAX key. */
    @Override
    public final ProtoMessage parseKey(zzesf serializedKey) {
        // Uses the shared extension registry; parsing does not call validateKey.
        return q9.ll11illjijijilli1(serializedKey, ExtensionRegistries.getInstance());
    }

    @Override
    public final KeyFactory<t9, q9> keyFactory() {
        return new AesEaxKeyFactory(this, t9.class);
    }

    @Override
    public final zzenx keyMaterialType() {
        return zzenx.SYMMETRIC;
    }
}
