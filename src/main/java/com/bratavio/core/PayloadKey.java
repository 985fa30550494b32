/*
 * Key type whose equality and hash depend only on the payload bytes; version plays no part in
 * either.
 */
package com.bratavio.core;

import java.util.Arrays;

public final class PayloadKey {

    public final int version;
    public final byte[] payload;

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PayloadKey.class != object.getClass()) {
            return false;
        }
        final PayloadKey pm3Key = (PayloadKey)object;
        // Compares array contents, not references; two null payloads also count as equal.
        return Arrays.equals(this.payload, pm3Key.payload);
    }

    @Override
    public final int hashCode() {
        // Equal payloads give equal hashes, matching equals; a null payload hashes to 0 + 31 = 31.
        return Arrays.hashCode(this.payload) + 31;
    }

    public PayloadKey(final int n, final byte[] payload) {
        // The version is always 1; the argument is ignored.
        this.version = 1;
        this.payload = payload;
    }

}
