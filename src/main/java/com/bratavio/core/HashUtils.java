/*
 * Hex-encodes byte arrays and hashes text or bytes through MessageDigest, turning each digest into
 * uppercase hex with bytesToHex; unknown algorithms or charsets give null instead of an exception.
 */
package com.bratavio.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    /**
     * Null or empty input returns null, not an empty string; otherwise each byte becomes two
     * uppercase hex digits, so {0x0A, (byte) 0xFF} gives "0AFF".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            StringBuffer temp = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                temp.append(byteToHex(bytes[i]));
            }
            return new String(temp);
        }
        return null;
    }

    /**
     * Hex digest of the text's bytes in the given charset with the given algorithm, or null when
     * either is unknown.
     */
    public static String hash(String text, String charset, String algorithm) {
        try {
            return bytesToHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(charset)));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String digestHex(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        try {
            // The algorithm name is decoded at run time, and a null result ends the call with null
            // before any digest is made.
            String decodedAlgoName = CipherUtils.decodeString("E58C80E4A080E48480E2B480E38480");
            if (decodedAlgoName == null) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance(decodedAlgoName);
            md.update(bytes);
            byte[] digest = md.digest();
            return bytesToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (NullPointerException e2) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", 5, " ", e2);
                return null;
            }
            return null;
        }
    }

    private static String byteToHex(byte value) {
        // Masking with 255 maps the signed byte to 0..255, so -1 becomes "FF"; a single digit such
        // as 7 is padded to "07" below.
        String hex = Integer.toHexString(value & 255).toUpperCase();
        if (1 == hex.length()) {
            return "0" + hex;
        }
        return hex;
    }
}
