/*
 * Encrypts a string with a key, an algorithm transformation and an IV that are each stored as
 * hex-encoded constants and decoded at call time through decodeString and HexUtils. encrypt
 * decodes the transformation and obtains a Cipher. It then initialises the cipher in encrypt mode
 * with the key from createSecretKey, which is built from getKeyBytes, and an IV made from another
 * decoded constant. Finally it runs doFinal on the text's bytes. Each failing step logs through
 * Logger2 when logging is enabled and yields null, so callers get null both for blank input and
 * for every error.
 */
package com.bratavio.core;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {

    /**
     * Callers must rule out null first, and encrypt does so before calling. Whitespace-only text
     * such as "  " trims to length 0 and counts as blank.
     */
    private static boolean isBlank(String str) {
        return str.trim().length() == 0;
    }

    /** @return The key bytes. */
    private static byte[] getKeyBytes() {
        // The decoded text is turned into bytes with the platform default charset, so the key's
        // byte length depends on that charset and on the decoded characters.
        return decodeString("E68C80E6BC80E6B480E2B880E78480E79480E6A480E68C80E6AC80E6A080E69480E68480E6B080E2B880E6B480E6BC80E68880E6A480E6B080E69480E2B880E68480E6B880E69080E78880E6BC80E6A480E69080").getBytes();
    }

    /**
     * Decodes an encoded string.
     *
     * @param str The encoded string.
     * @return The decoded string, or null for null or empty input.
     */
    public static String decodeString(String str) {
        // Null and "" both map to null, which each caller treats as a reason to stop; any other
        // input goes straight to HexUtils.decodeHex.
        if (str == null || str.equals(""))
          return null;
        return HexUtils.decodeHex(str);
    }

    /**
     * Encrypt plain text.
     *
     * @param plainTextStr The plain text to be encrypted.
     * @return The encrypted bytes, or null.
     */
    public static byte[] encrypt(String plainTextStr) {
        Cipher cipher;
        // Null or blank text skips all cipher work and falls through to the final return null.
        if (plainTextStr != null && !isBlank(plainTextStr)) {
            try {
                String transformationStr = decodeString("E48880E6B080E6BC80E79C80E69880E6A480E78C80E6A080E2BC80E48C80E48880E48C80E2BC80E58080E4AC80E48C80E58C80E39480E58080E68480E69080E69080E6A480E6B880E69C80");
                if (transformationStr == null)
                    return null;
                cipher = Cipher.getInstance(transformationStr);
            } catch (NoSuchAlgorithmException e) {
                if (Logger2.loggingEnabled)
                    Logger2.logWithThrowable("GENERAL", 5, " ", e);
                return null;
            } catch (NoSuchPaddingException e) {
                if (Logger2.loggingEnabled)
                    Logger2.logWithThrowable("GENERAL", 5, " ", e);
                return null;
            }
            if (cipher == null)
              return null;
            try {
                // The IV is the default-charset bytes of a decoded constant; its byte length must
                // match what the transformation expects, or init throws
                // InvalidAlgorithmParameterException.
                String iv = decodeString("E68880E6B080E6BC80E79C80E69880E6A480E78C80E6A080");
                if (iv == null)
                    return null;
                cipher.init(Cipher.ENCRYPT_MODE, createSecretKey(), new IvParameterSpec(iv.getBytes()));
            } catch (InvalidKeyException e) {
                if (Logger2.loggingEnabled)
                    Logger2.logWithThrowable("GENERAL", 5, " ", e);
                return null;
            } catch (InvalidAlgorithmParameterException e) {
                if (Logger2.loggingEnabled)
                    Logger2.logWithThrowable("GENERAL", 5, " ", e);
                return null;
            } catch (Exception e) {
                if (Logger2.loggingEnabled)
                    Logger2.logWithThrowable("GENERAL", 5, " ", e);
                return null;
            }
            try {
                // getBytes here uses the platform default charset, so turning the decrypted bytes
                // back into text needs that same charset.
                return cipher.doFinal(plainTextStr.getBytes());
            } catch (IllegalBlockSizeException e) {
                if (Logger2.loggingEnabled)
                    Logger2.logWithThrowable("GENERAL", 5, " ", e);
                return null;
            } catch (BadPaddingException e) {
                if (Logger2.loggingEnabled)
                    Logger2.logWithThrowable("GENERAL", 5, " ", e);
                return null;
            }
        }
        return null;
    }

    /** @return Secret key specification. */
    private static SecretKeySpec createSecretKey() {
        byte[] keyBytes = getKeyBytes();
        // The algorithm name for the key spec comes from its own constant; if it decodes to null,
        // the method returns null instead of a key.
        String transformation = decodeString("E48880E6B080E6BC80E79C80E69880E6A480E78C80E6A080");
        if (transformation == null)
            return null;
        return new SecretKeySpec(keyBytes, transformation);
    }
}
