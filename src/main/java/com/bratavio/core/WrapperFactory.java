/*
 * Bridges a provider context to ByteCipher by wrapping it and reports ByteCipher as both its
 * result and base class.
 */
package com.bratavio.core;

import java.util.logging.Logger;

final class WrapperFactory implements TypedBridge {
    private static final Logger logger = Logger.getLogger(WrapperFactory.class.getName());

    @Override
    public final Object resolve(ProviderContext providerContext) {
        // Each call returns a new wrapper, and its second argument is always null.
        return new WrappedByteCipher(providerContext, null);
    }

    @Override
    public final Class<ByteCipher> getResultClass() {
        return ByteCipher.class;
    }

    @Override
    public final Class<ByteCipher> getBaseClass() {
        return ByteCipher.class;
    }
}
