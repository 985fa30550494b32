/*
 * Wraps standard JCA cipher, signature and key-factory calls. Algorithm names and key bytes are
 * stored in encoded form and pass through ByteShifter (with arguments 5 and 6) each time before
 * use. The two symmetric keys are built lazily on first use and cached in fields, so later calls
 * reuse them. The public-key helpers decode X.509 keys and check Base64 signatures. Every Base64
 * call uses flags 10 (URL_SAFE | NO_WRAP), which keeps encoded output and decoded input
 * compatible.
 */
package com.bratavio.core;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    public final String providerName;

    /**
     * Charset used to turn strings into bytes on the public-key and signature paths.
     */
    public final String charsetName;

    /**
     * Held encoded and decoded only when verifySignature asks for a Signature instance.
     */
    public final String signatureAlgorithmCode;

    private final String algorithmName;

    /**
     * Built from keyBytes on the first encryptWithCachedKey call, then reused.
     */
    private Key cachedKey;

    private final byte[] keyBytes;

    /**
     * Shared by encryptWithSecretKey and decryptWithSecretKey, so the two always use the same key
     * once it is built.
     */
    private Key cachedSecretKey;

    private final byte[] secretKeyBytes;

    private ByteShifter decoder;

    public CryptoHelper() {
        providerName = "andrcloud";
        charsetName = "UTF8";
        signatureAlgorithmCode = "XNF7\\oynWYA";
        algorithmName = "FKS";
        keyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        secretKeyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        decoder = new ByteShifter();
    }

    /**
     * Returns null for a blank message; a null message throws on trim, so callers must pass
     * non-null text.
     */
    public String encryptWithSecretKey(String message) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (!TextUtils.isEmpty(message.trim())) {
            if (cachedSecretKey == null) {
                Key secretKey = new SecretKeySpec(decoder.shiftBytes(secretKeyBytes, 5, 6), decoder.decodeString(algorithmName, 5, 6));
                cachedSecretKey = secretKey;
            }
            Cipher cipher = Cipher.getInstance(decoder.decodeString(algorithmName, 5, 6));
            cipher.init(Cipher.ENCRYPT_MODE, cachedSecretKey);
            // getBytes uses the platform default charset, which matches the new String call used
            // when decrypting.
            byte[] cipherText = cipher.doFinal(message.getBytes());
            return Base64.encodeToString(cipherText, 10);
        }
        return null;
    }

    /**
     * Reverses encryptWithSecretKey: it Base64-decodes with the same flags and decrypts with the
     * shared cached key; blank input yields null.
     */
    public String decryptWithSecretKey(String rawString) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (!TextUtils.isEmpty(rawString.trim())) {
            if (cachedSecretKey == null) {
                Key secretKey = new SecretKeySpec(decoder.shiftBytes(secretKeyBytes, 5, 6), decoder.decodeString(algorithmName, 5, 6));
                cachedSecretKey = secretKey;
            }
            Cipher cipher = Cipher.getInstance(decoder.decodeString(algorithmName, 5, 6));
            cipher.init(Cipher.DECRYPT_MODE, cachedSecretKey);
            byte[] cipherText = cipher.doFinal(Base64.decode(rawString, 10));
            return new String(cipherText);
        }
        return null;
    }

    /**
     * Unlike the secret-key methods, this does no blank check, so an empty string is still
     * encrypted.
     */
    public String encryptWithCachedKey(String message) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (cachedKey == null) {
            Key key = new SecretKeySpec(decoder.shiftBytes(keyBytes, 5, 6), decoder.decodeString(algorithmName, 5, 6));
            cachedKey = key;
        }
        Cipher cipher = Cipher.getInstance(decoder.decodeString(algorithmName, 5, 6));
        cipher.init(Cipher.ENCRYPT_MODE, cachedKey);
        byte[] cipherText = cipher.doFinal(message.getBytes());
        return Base64.encodeToString(cipherText, 10);
    }

    /**
     * Any failure prints a stack trace and returns null, so callers must check the result for
     * null.
     */
    public byte[] encryptWithPublicKey(String message, PublicKey pubKey) {
        try {
            Cipher cipher = Cipher.getInstance(decoder.decodeString("WYF5JIG5UQHY6Vfjiosg", 5, 6));
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            return cipher.doFinal(message.getBytes(charsetName));
        } catch (IllegalBlockSizeException ex) {
            ex.printStackTrace();
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a token shaped as "Q", then groups of three characters drawn from a decoded alphabet,
     * then the nanoTime digits, one more random character, and "QH".
     */
    public String generateRandomToken() {
        String time = String.valueOf(System.nanoTime());
        StringBuilder tempToken = new StringBuilder();
        Random random = new SecureRandom();
        // The alphabet length bounds the random indices to [0, stringLenLimit).
        int stringLenLimit = decoder.decodeString("fhhj+kkmEnn)oqq0+HDIIK)ZK)Ls*ttv)ww){0|~/,~?/yy{FO/YM+NH+PPR('SSSER0UEVX+K\\Y&)Y[*\\\\*]__))%", 5, 6).length();
        int stringLenMax = 4;
        // Each pass increments stringLenMax and appends one group; the loop ends once stringLenMax
        // divided by the alphabet length reaches zero. With an alphabet longer than five
        // characters, that happens after the first pass, when stringLenMax is 5.
        do {
            stringLenMax++;
            tempToken = tempToken
                    .append("Q")
                    .append(decoder.decodeString("fhhj+kkmEnn)oqq0+HDIIK)ZK)Ls*ttv)ww){0|~/,~?/yy{FO/YM+NH+PPR('SSSER0UEVX+K\\Y&)Y[*\\\\*]__))%", 5, 6).charAt(random.nextInt(stringLenLimit)))
                    .append(decoder.decodeString("fhhj+kkmEnn)oqq0+HDIIK)ZK)Ls*ttv)ww){0|~/,~?/yy{FO/YM+NH+PPR('SSSER0UEVX+K\\Y&)Y[*\\\\*]__))%", 5, 6).charAt(stringLenMax))
                    .append(decoder.decodeString("fhhj+kkmEnn)oqq0+HDIIK)ZK)Ls*ttv)ww){0|~/,~?/yy{FO/YM+NH+PPR('SSSER0UEVX+K\\Y&)Y[*\\\\*]__))%", 5, 6).charAt(random.nextInt(stringLenLimit)));
        }
        while ((stringLenMax = stringLenMax / decoder.decodeString("fhhj+kkmEnn)oqq0+HDIIK)ZK)Ls*ttv)ww){0|~/,~?/yy{FO/YM+NH+PPR('SSSER0UEVX+K\\Y&)Y[*\\\\*]__))%", 5, 6).length()) != 0);
        // With one pass, the result looks like Q a b c 123456789 d QH, where a, c and d are random
        // and b is the alphabet character at index 5.
        return tempToken
                .append(time)
                .append(decoder.decodeString("fhhj+kkmEnn)oqq0+HDIIK)ZK)Ls*ttv)ww){0|~/,~?/yy{FO/YM+NH+PPR('SSSER0UEVX+K\\Y&)Y[*\\\\*]__))%", 5, 6).charAt(random.nextInt(stringLenLimit)))
                .append("QH")
                .toString();
    }


    /**
     * Returns first#second, or null if either part is blank; a null argument throws on trim.
     */
    public String joinWithSeparator(String first, String second) {
        if (!TextUtils.isEmpty(first.trim()) && !TextUtils.isEmpty(second.trim())) {
            return new StringBuilder(first)
                    .append("#")
                    .append(second)
                    .toString();
        }
        return null;
    }
    /**
     * Returns false when the data or the signature is blank; otherwise it Base64-decodes the
     * signature and verifies the data's charsetName bytes against the public key.
     */
    public boolean verifySignature(String signedData, String signature, PublicKey publicKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        if (!TextUtils.isEmpty(signedData.trim()) && !TextUtils.isEmpty(signature.trim())) {
            byte[] decodedSignature = Base64.decode(signature.getBytes(charsetName), 10);
            Signature signatureObj = Signature.getInstance(decoder.decodeString(signatureAlgorithmCode, 5, 6));
            signatureObj.initVerify(publicKey);
            signatureObj.update(signedData.getBytes(charsetName));
            return signatureObj.verify(decodedSignature);
        }
        return false;
    }

    /**
     * Returns null for null or empty input; any decoding or key failure is printed and rethrown as
     * IllegalArgumentException.
     */
    public PublicKey decodePublicKey(String encodedPublicKey) {
        try {
            if (!TextUtils.isEmpty(encodedPublicKey)) {
                byte[] decodedKey = Base64.decode(encodedPublicKey.getBytes(charsetName), 10);
                X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);
                KeyFactory keyFactory = KeyFactory.getInstance(decoder.decodeString("WYA", 5, 6));
                return keyFactory.generatePublic(x509);
            }
        } catch (Exception e) {
            System.out.println(new StringBuilder(String.valueOf(e.getMessage()))
                    .append(" : ")
                    .append(e)
                    .toString());
            throw new IllegalArgumentException(e);
        }
        return null;
    }
}
