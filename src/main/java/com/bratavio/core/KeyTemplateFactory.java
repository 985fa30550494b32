/*
 * Wraps a key by casting it to z9 and building a WrappedKey from chained calls on it.
 */
package com.bratavio.core;

final class KeyTemplateFactory extends KeyPrimitiveFactory {

    @Override
    public final Object wrapKey(Object key) {
        // A key of any other type fails here with ClassCastException.
        com.google.android.gms.internal.ads.z9 keyTemplate = (com.google.android.gms.internal.ads.z9) key;
        return new WrappedKey(keyTemplate.lijiljiiljilijiji().k());
    }

    KeyTemplateFactory(Class cls) {
        super(cls);
    }
}
