/*
 * Encryptor that delegates to the primary primitive in the supplied context and merges the
 * primary's identifier with the resulting output through XorUtils.combine.
 */
package com.bratavio.core;

import java.security.GeneralSecurityException;

final class HmacKeyImpl implements Encryptor {
    HmacKeyImpl(ProviderContext<Encryptor> primitives, EncryptorWrapper wrapper) {
        this.primitives = primitives;
    }

    @Override
    public final byte[] encrypt(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        // The primary entry is read twice, once for its identifier and once for its primitive. Any
        // GeneralSecurityException from the delegate propagates unchanged.
        return XorUtils.combine(this.primitives.getPrimary().getIdentifier(), ((Encryptor) this.primitives.getPrimary().getPrimitive()).encrypt(bArr, bArr2));
    }

    private final ProviderContext<Encryptor> primitives;
}
