/*
 * Produces byte arrays filled from a per-thread SecureRandom.
 */
package com.bratavio.core;

import java.security.SecureRandom;

public final class RandomUtils {
    /**
     * Each thread gets its own generator from the ThreadLocal instead of sharing one instance.
     */
    private static final ThreadLocal<SecureRandom> secureRandom = new SecureRandomHolder();

    public static byte[] generateBytes(int i) {
        // A length of zero returns an empty array, and a negative length throws
        // NegativeArraySizeException.
        byte[] bytes = new byte[i];
        secureRandom.get().nextBytes(bytes);
        return bytes;
    }
}
