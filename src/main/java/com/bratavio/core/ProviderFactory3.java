package com.bratavio.core;

import java.util.logging.Logger;

/**
 * Factory whose base and result class are both Message2.
 */
public final class ProviderFactory3 implements TypedBridge {
    private static final Logger logger = Logger.getLogger(ProviderFactory3.class.getName());

    @Override
    public final Class<Message2> getBaseClass() {
        return Message2.class;
    }

    @Override
    public final Class<Message2> getResultClass() {
        return Message2.class;
    }

    /**
     * Returns a fresh KeysetAeadWrapper for the given context on every call.
     */
    @Override
    public final Object resolve(ProviderContext providerContext) {
        return new KeysetAeadWrapper(providerContext);
    }

    ProviderFactory3() {
    }
}
