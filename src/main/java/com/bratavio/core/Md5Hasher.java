package com.bratavio.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Hasher {
    private static MessageDigest digest;
    protected final Object lock = new Object();

    /**
     * Lazily creates the MD5 digest that all subclasses share through the static field. Returns
     * null if the platform offers no MD5.
     */
    protected final MessageDigest getDigest() {
        synchronized (lock) {
            MessageDigest messageDigest = digest;
            if (messageDigest != null) {
                return messageDigest;
            }
            for (int i = 0; i < 2; i++) {
                try {
                    digest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException ignored) {
                }
            }
            return digest;
        }
    }

    abstract byte[] hash(String digestString);
}
