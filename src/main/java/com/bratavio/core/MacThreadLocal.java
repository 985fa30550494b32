/*
 * Gives each thread its own Mac, created for params.algorithm and initialized with params.key on
 * that thread's first get.
 */
package com.bratavio.core;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

final class MacThreadLocal extends ThreadLocal<Mac> {
    final MacParams params;

    MacThreadLocal(MacParams params) {
        this.params = params;
    }

    @Override // java.lang.ThreadLocal
    protected final Mac initialValue() {
        try {
            Mac mac = CipherProvider.instance.createMac(this.params.algorithm);
            mac.init(this.params.key);
            return mac;
        } catch (GeneralSecurityException e) {
            // Checked setup failures surface as an unchecked IllegalStateException from
            // ThreadLocal.get.
            throw new IllegalStateException(e);
        }
    }
}
