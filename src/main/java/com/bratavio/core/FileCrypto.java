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

/**
 * Encrypts and decrypts whole files under a key string: AES/CBC with a key derived from the key
 * string by SHA-256 and a random IV written ahead of the data. Both streams are closed when done.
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

    public static void encryptFile(String key, InputStream in, OutputStream out) throws IOException, GeneralSecurityException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv));
            out.write(iv);
            OutputStream cipherOut = new CipherOutputStream(out, cipher);
            copy(in, cipherOut);
            cipherOut.close();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static void decryptFile(String key, InputStream in, OutputStream out) throws IOException, GeneralSecurityException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            int read = 0;
            while (read < IV_LENGTH) {
                int n = in.read(iv, read, IV_LENGTH - read);
                if (n < 0) {
                    throw new IOException("Encrypted file is too short");
                }
                read += n;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(iv));
            copy(new CipherInputStream(in, cipher), out);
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
