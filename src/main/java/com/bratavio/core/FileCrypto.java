package com.bratavio.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.bratavio.lib.util.crypto.QhCryptoException;

/**
 * Encrypts and decrypts data under a key string: AES/CBC with a key derived from the key string
 * by SHA-256 and a random IV written ahead of the data. The file methods close both streams.
 */
public final class FileCrypto {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private FileCrypto() {
    }

    private static SecretKeySpec keySpec(String key) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    /**
     * Wraps out so that what is written to the returned stream is stored encrypted under password.
     * The IV is written to out at once.
     */
    public static OutputStream createEncryptOutputStream(String password, OutputStream out) throws QhCryptoException, IOException {
        Cipher cipher;
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(password), new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            throw new QhCryptoException("Cannot set up encryption", e);
        }
        out.write(iv);
        return new CipherOutputStream(out, cipher);
    }

    /**
     * Wraps in, written by createEncryptOutputStream under the same password, so that reading the
     * returned stream gives the plain data.
     */
    public static InputStream createDecryptInputStream(String password, InputStream in) throws QhCryptoException, IOException {
        byte[] iv = new byte[IV_LENGTH];
        int read = 0;
        while (read < IV_LENGTH) {
            int n = in.read(iv, read, IV_LENGTH - read);
            if (n < 0) {
                throw new IOException("Encrypted data is too short");
            }
            read += n;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(password), new IvParameterSpec(iv));
            return new CipherInputStream(in, cipher);
        } catch (GeneralSecurityException e) {
            throw new QhCryptoException("Cannot set up decryption", e);
        }
    }

    public static void encryptFile(String key, InputStream in, OutputStream out) throws IOException, QhCryptoException {
        try {
            OutputStream cipherOut = createEncryptOutputStream(key, out);
            copy(in, cipherOut);
            cipherOut.close();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static void decryptFile(String key, InputStream in, OutputStream out) throws IOException, QhCryptoException {
        try {
            copy(createDecryptInputStream(key, in), out);
            out.flush();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            // nothing more to do
        }
    }

    /**
     * Names and keys for encrypted files.
     */
    public static final class KeyUtils {

        private KeyUtils() {
        }

        public static String generateUuid() {
            return UUID.randomUUID().toString();
        }

        /**
         * A fresh random key, 32 hex digits.
         */
        public static String generateDefaultKey() {
            byte[] bytes = new byte[16];
            RANDOM.nextBytes(bytes);
            StringBuilder sb = new StringBuilder(32);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        }
    }
}
