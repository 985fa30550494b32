/*
 * Builds a KeyedBlockCipher from the key object given to toPrimitive; input of another type fails
 * the cast with ClassCastException.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.ra;

import java.security.InvalidKeyException;

final class PrimitiveKeyManager extends PrimitiveCreator {
    @Override
    public final Object toPrimitive(Object obj) throws InvalidKeyException {
        return new KeyedBlockCipher(((ra) obj).lijiljiiljilijiji().k());
    }

    PrimitiveKeyManager(Class cls) {
        super(cls);
    }
}
