/*
 * Bundles a primitive object with a byte identifier, a key and an output prefix type, all fixed at
 * construction. The identifier array is copied on the way in and again on each getIdentifier call,
 * so neither the caller's array nor a returned one can change the stored bytes.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzeoa;
import com.google.android.gms.internal.ads.zzepe;

import java.util.Arrays;

public final class PrimitiveEntry<P> {
    private final P primitive;
    private final byte[] identifier;
    private final zzeoa key;
    private final zzepe outputPrefixType;

    PrimitiveEntry(P primitive, byte[] identifier, zzeoa key, zzepe outputPrefixType, int keyId) {
        this.primitive = primitive;
        // identifier must not be null, because its length is read here.
        this.identifier = Arrays.copyOf(identifier, identifier.length);
        this.key = key;
        this.outputPrefixType = outputPrefixType;
    }

    public final byte[] getIdentifier() {
        byte[] identifier = this.identifier;
        return identifier == null ? null : Arrays.copyOf(identifier, identifier.length);
    }

    public final zzepe getOutputPrefixType() {
        return this.outputPrefixType;
    }

    public final P getPrimitive() {
        return this.primitive;
    }

    public final zzeoa getKey() {
        return this.key;
    }
}
