/*
 * Generic base for key managers. Subclasses parse a serialized key format into KeyFormatProtoT,
 * validate a parsed format, and create a KeyT from it. The base class only remembers the format's
 * Class object, so callers can query which format type a manager accepts.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzesf;

public abstract class KeyManagerBase<KeyFormatProtoT extends ProtoMessage, KeyT> {
    public abstract KeyFormatProtoT parseKeyFormat(zzesf serializedKeyFormat);

    public KeyManagerBase(Class<KeyFormatProtoT> keyFormatProtoClass) {
        this.keyFormatClass = keyFormatProtoClass;
    }

    public final Class<KeyFormatProtoT> getKeyFormatClass() {
        return this.keyFormatClass;
    }

    public abstract void validateKeyFormat(KeyFormatProtoT keyFormat);

    public abstract KeyT createKey(KeyFormatProtoT keyFormat);

    private final Class<KeyFormatProtoT> keyFormatClass;
}
