/*
 * Gives each thread its own SecureRandom, created the first time that thread calls get.
 */
package com.bratavio.core;

import java.security.SecureRandom;
import java.util.Random;

final class SecureRandomHolder extends ThreadLocal {
    SecureRandomHolder() {
    }

    @Override // java.lang.ThreadLocal
    protected final Object initialValue() {
        Random sr = new SecureRandom();
        // One long is drawn and discarded before the generator is handed out.
        sr.nextLong();
        return sr;
    }
}
