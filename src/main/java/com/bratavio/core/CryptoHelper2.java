/*
 * Turns a hex-encoded X.509 RSA public key into a PublicKey and uses it to run
 * RSA/ECB/PKCS1Padding in decrypt mode over a byte array. A caller first passes the hex text to
 * hexToBytes, then gives the bytes to parsePublicKey, then hands the key to rsaDecrypt. Each step
 * reports failure by returning null, after logging through Logger2 when logging is on, so every
 * result must be null-checked before the next step. The private decodeHex and hexDigit do the hex
 * parsing itself.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.codec.DecoderException;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CryptoHelper2 {

	/**
	 * Hex text of an X.509-encoded public key, in the form hexToBytes and parsePublicKey expect.
	 */
	public static final String publicKey = "305C300D06092A864886F70D0101010500034B003048024100D5B64BDE17C1CF02D9BACD3CD076C46BD112EB2ACC4EC3178FF3699E80D5675B025A00B25ABBE815EDE19F6DB8948F2F4579F5D903824C26B272A539139F32F70203010001";
	/**
	 * Single instance that lets the static hexToBytes reach the private instance method decodeHex.
	 */
	public static final CryptoHelper2 INSTANCE = new CryptoHelper2();

	/**
	 * Returns null when the cipher cannot be created, the key is rejected, or doFinal fails on
	 * block size or padding.
	 */
	public static final byte[] rsaDecrypt(byte[] dataToDecrypt, PublicKey publicKey1) {

		Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        } catch (NoSuchAlgorithmException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 5, "RDMToolHelper NoSuchAlgorithmException : ", e);
            }
        } catch (NoSuchPaddingException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 5, "RDMToolHelper NoSuchPaddingException: ", e);
            }
        }

		// Either getInstance failure leaves cipher null, so return here rather than dereference
		// it.
		if(cipher == null)
				return null;

		try{
			cipher.init(Cipher.DECRYPT_MODE, publicKey1);
		}catch(InvalidKeyException ikex){
			if(Logger2.loggingEnabled)
				Logger2.logWithThrowable("ANTITHEFT", 5, "RDMToolHelper InvalidKeyException ", ikex);
			return null;
		}

		try {
		    // doFinal fails when the input does not fit the single RSA block that the key's
		    // modulus size allows, or when the padding does not check out.
		    return cipher.doFinal(dataToDecrypt);
        } catch (IllegalBlockSizeException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 5, "RDMToolHelper IllegalBlockSizeException ", e);
            }
        } catch (BadPaddingException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 5, "RDMToolHelper BadPaddingException ", e);
            }
        }
		return null;
	}

	public static final byte[] hexToBytes(String hex){
		// A null argument throws; malformed hex, such as an odd length or a non-hex character, is
		// logged and becomes a null return.
		Intrinsics.checkNotNullParameter(hex, "hex");

		try {
			return INSTANCE.decodeHex(hex.toCharArray());
		} catch (DecoderException e) {
			if (Logger2.loggingEnabled)
				Logger2.logMessage("ANTITHEFT", 5, "RDMToolHelper decoder ex:  "+e);
		}
		return null;
	}

	public static final PublicKey parsePublicKey(byte[] data) {
		PublicKey key = null;
		try {
			// Any key-spec or algorithm failure leaves key null, and that null is returned.
			key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(data));
		} catch (InvalidKeySpecException e) {
			if (Logger2.loggingEnabled) Logger2.logWithThrowable("ANTITHEFT", 5, "RDMToolHelper Invalid key : ",e);
		} catch (NoSuchAlgorithmException e) {
			if (Logger2.loggingEnabled) Logger2.logWithThrowable("ANTITHEFT", 5, "RDMToolHelper no algo present : ",e);
		}
		return key;
	}

	private final byte[] decodeHex(char[] input) throws DecoderException {
		int length = input.length;
		// Each byte needs two characters, so an odd length is rejected before allocating; for
		// example "abc" fails.
		if (!((length & 1) == 0)) {
			throw new DecoderException("Odd number of characters.");
		} else {
			// Output is half the input length; an empty array gives an empty result.
			byte[] buf = new byte[length >> 1];
			int i = 0;

			// two hex characters form one byte
			for(int j = 0; j < length; ++j) {
				// The first character gives the high nibble; for "7F", 7 << 4 = 112, then | 15 =
				// 127.
				int f = hexDigit(input[j], j) << 4;
				int next = j + 1;
				f |= hexDigit(input[next], next);
				// This extra increment, together with the loop's own, makes j step by two.
				++j;
				buf[i] = (byte)(f & 255);
				++i;
			}

			return buf;
		}
	}

	private final int hexDigit(char ch, int index) throws DecoderException {
		// Character.digit accepts both letter cases, so 'a' and 'A' both give 10; -1 means the
		// character is not a hex digit.
		int digit = Character.digit(ch, 16);
		if(digit == -1)
				throw new DecoderException("Illegal hexadecimal charcter " + ch + " at index " + index);

		return digit;
	}

	private CryptoHelper2() {}
}
