/*
 * Encrypts and decrypts byte arrays with the Blowfish cipher from javax.crypto, using a key that
 * getEncryptionKey looks up again on every call. Both encrypt and decrypt follow the same steps:
 * reject null or empty input, build a SecretKeySpec from the key's bytes, get a cipher, init it in
 * the right mode, then run doFinal. Each failure is logged when Logger2 logging is on and becomes
 * a null result, so callers must check for null instead of catching exceptions. The key comes from
 * a LinkInfo store under the app's internal engine directory, with a preference value as fallback.
 */
package com.bratavio.core;

import android.content.Context;

import com.bratavio.miscapi.LinkInfo;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionService {
    private static final String ALGORITHM = "Blowfish";
    /**
     * Subdirectory name passed to EnginePathProvider to locate the LinkInfo key store; it is
     * public, so other code can refer to the same directory.
     */
    public static final String DIRECTORY_ENGINE = "engine";
    private static final String CLASS_LOG_TAG = "EncryptionService : ";

    /**
     * Returns the ciphertext for data, or null when data is null or empty, when no usable key or
     * cipher can be had, or when doFinal fails.
     */
    public static byte[] encrypt(byte[] data) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, "EncryptionService : Entry. encrypt");
        }
        if (data != null && data.length != 0) {
            try {
                SecretKeySpec secretKeySpec;
                byte[] encrypt = null;
                try {
                    // getBytes uses the platform default charset; a null key would throw
                    // NullPointerException, which the outer catch turns into null, and
                    // SecretKeySpec rejects an empty key with IllegalArgumentException.
                    secretKeySpec = new SecretKeySpec(getEncryptionKey().getBytes(), "Blowfish");
                } catch (IllegalArgumentException e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Exception occurred while creating secret key spec. " + e);
                    }
                    return null;
                }

                Cipher cipher;
                try {
                    cipher = Cipher.getInstance("Blowfish");
                } catch (NoSuchAlgorithmException e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Creating cipher instance failed. " + e);
                    }
                    return null;
                } catch (NoSuchPaddingException e2) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Creating cipher instance failed. " + e2);
                    }
                    return null;
                }

                try {
                    // Mode 1 is Cipher.ENCRYPT_MODE; an InvalidKeyException, such as a key length
                    // the provider rejects, ends the call with null.
                    cipher.init(1, secretKeySpec);
                } catch (InvalidKeyException e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Cipher init failed. " + e);
                    }
                    return null;
                }
                try {
                    // Unlike the steps above, a doFinal failure does not return early: encrypt
                    // stays null, the exit message is still logged, and null is returned.
                    encrypt = cipher.doFinal(data, 0, data.length);
                } catch (IllegalArgumentException e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Encryption failed. " + e);
                    }
                } catch (BadPaddingException e2) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Encryption failed. " + e2);
                    }
                } catch (IllegalBlockSizeException e3) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Encryption failed. " + e3);
                    }
                } catch (IllegalStateException e4) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Encryption failed. " + e4);
                    }
                }

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, "EncryptionService : Exit. encrypt");
                }
                return encrypt;
            } catch (Exception e6) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Encryption failed. " + e6);
                }
            }
        } else if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, "EncryptionService : Invalid input to encrypt.");
        }
        return null;
    }

    /**
     * Looks up the key on each call, without caching. With no Context from ContextHolder it
     * returns an empty string at once. Otherwise it asks the LinkInfo store in the engine
     * directory for the key, ignoring any exception, and if that gives null or an empty string it
     * reads the value from the Mobsec preferences instead, with an empty string as the default.
     */
    private static String getEncryptionKey() {
        String enc_string = "";

        ContextHolder config = ContextHolder.getInstance();
        Context context = config.getContext();
        if (null == context) {
            return enc_string;
        }

        String path = EnginePathProvider.getInternalAppFilePath(context, EncryptionService.DIRECTORY_ENGINE);
        try {
            LinkInfo instance = new LinkInfo(path);
            enc_string = instance.GetKey(1, "EncryServiceEnc");
        } catch (Exception e) {
            // falls back to the stored preference below
        }

        if (null == enc_string || 0 >= enc_string.length()) {
            enc_string = PreferenceStore.getString3(context, "Mobsec", "EncryServiceEnc", "");
        }
        if (Logger2.loggingEnabled) {
            // Only whether the key is null is logged, not its value.
            Logger2.logMessage("WEBURLCATLIB", 5, CLASS_LOG_TAG + "EncryServiceEnc key =" + ((enc_string == null) ? "NULL" : "NOT NULL"));
        }
        return enc_string;
    }

    /**
     * Mirrors encrypt with the cipher in decrypt mode, returning the plaintext, or null for null
     * or empty input and for any failure.
     */
    public static byte[] decrypt(byte[] data) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, "EncryptionService : Entry. decrypt");
        }
        if (data != null && data.length != 0) {
            try {
                SecretKeySpec secretKeySpec2;
                byte[] doFinal = null;
                try {
                    secretKeySpec2 = new SecretKeySpec(getEncryptionKey().getBytes(), "Blowfish");
                } catch (IllegalArgumentException e2) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Exception occurred while creating secret key spec. " + e2);
                    }
                    return null;
                }

                Cipher instance;
                try {
                    instance = Cipher.getInstance("Blowfish");
                } catch (NoSuchAlgorithmException e3) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Creating cipher instance failed. " + e3);
                    }
                    return null;
                } catch (NoSuchPaddingException e4) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Creating cipher instance failed. " + e4);
                    }
                    return null;
                }

                try {
                    // Mode 2 is Cipher.DECRYPT_MODE; decrypting needs the same key bytes that
                    // encrypt used, so a changed key store or preference leaves earlier ciphertext
                    // unreadable.
                    instance.init(2, secretKeySpec2);
                } catch (InvalidKeyException e5) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Initializing cipher instance failed. " + e5);
                    }
                    return null;
                }

                try {
                    // As in encrypt, a failure here only logs; doFinal stays null and is returned
                    // after the exit message. IllegalArgumentException is not caught here and
                    // falls to the outer catch.
                    doFinal = instance.doFinal(data);
                } catch (BadPaddingException e6) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Decryption failed. " + e6);
                    }
                } catch (IllegalBlockSizeException e7) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Decryption failed. " + e7);
                    }
                } catch (IllegalStateException e8) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Decryption failed. " + e8);
                    }
                }

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 1, "EncryptionService : Exit. decrypt");
                }
                return doFinal;
            } catch (Exception e10) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("WEBURLCATLIB", 5, "EncryptionService : Decryption failed. " + e10);
                }
            }
        } else if (Logger2.loggingEnabled) {
            Logger2.logMessage("WEBURLCATLIB", 1, "EncryptionService : Invalid input to decrypt.");
        }
        return null;
    }
}
