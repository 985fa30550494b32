/*
 * Contract for turning a byte array into encrypted bytes, failing with GeneralSecurityException.
 */
package com.bratavio.core;

import java.security.GeneralSecurityException;

public interface ByteCipher {
   byte[] encrypt(byte[] data) throws GeneralSecurityException;
}
