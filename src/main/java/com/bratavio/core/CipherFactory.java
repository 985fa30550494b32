/*
 * Creates an instance of T for an algorithm name, using the given security provider.
 */
package com.bratavio.core;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory<T> {
    T create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
