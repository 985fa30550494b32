/*
 * Encrypts by delegating to the current primitive from the provider context and prefixing the
 * result with that entry's identifier.
 */
package com.bratavio.core;

import java.security.GeneralSecurityException;

final class KeysetAeadWrapper implements Message2 {

    private final ProviderContext<Message2> primitiveSupplier;

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        ProviderContext providerContext = primitiveSupplier;
        // The identifier is passed to XorUtils.concat first and the ciphertext second, and both
        // come from the same provider context.
        return XorUtils.concat(providerContext.get().getIdentifier(), ((Message2) providerContext.get().getPrimitive()).encrypt(plaintext, associatedData));
    }

    public KeysetAeadWrapper(ProviderContext<Message2> providerContext) {
        this.primitiveSupplier = providerContext;
    }
}
