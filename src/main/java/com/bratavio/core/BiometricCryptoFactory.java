/*
 * Static helper that wraps a given Cipher in a new BiometricPrompt.CryptoObject and keeps no
 * state.
 */
package com.bratavio.core;

import android.hardware.biometrics.BiometricPrompt;

import javax.crypto.Cipher;

public final class BiometricCryptoFactory {

    public static BiometricPrompt.CryptoObject createCryptoObject(
            Cipher cipher) {
        return new BiometricPrompt.CryptoObject(cipher);
    }
}
