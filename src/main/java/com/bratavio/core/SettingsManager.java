/*
 * Keeps JSON settings as encrypted blobs in a lazily created SettingsStore3, keyed by setting
 * name. Bundled files in the settings asset folder are decrypted with a fixed base password. They
 * are then re-encrypted with a password built from the uid AppInfoUtils reports for this package
 * before they are stored. readSettings and writeSettings use that same uid-based password. Each
 * accessor calls ensureInitialized first when store is null. A separate helper checks JSON that
 * carries its own checksum field.
 */
package com.bratavio.core;

import com.bratavio.lib.io.storage.QhStreamUtils;
import com.bratavio.lib.util.crypto.QhCryptoException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager {
    public static final String ASSETS_DIR_NAME = "settings";
    private static final String ENCRYPTION_KEY_PREFIX = "heal";
    private static final String ENCRYPTION_KEY_SUFFIX = "quick";
    /**
     * Evaluated once when the class is initialized, so the app context must exist before this
     * class is first used; a different uid gives a different password.
     */
    private static final String ENCRYPTION_PASSWORD = ENCRYPTION_KEY_PREFIX + AppInfoUtils.getUid(AppController.getAppContext(), AppController.getAppContext().getPackageName()) + ENCRYPTION_KEY_SUFFIX;
    /**
     * Name of the field that verifyChecksum reads and strips before it recomputes the sum.
     */
    private static final String _KEY_CHECKSUM = "qhjsonfilechecksum";
    /**
     * Null until ensureInitialized runs. It records keys passed through storeBytes and
     * removeSettings, not every key in the store.
     */
    private static Set<String> loadedKeys;
    public static SettingsStore3 store;

    /**
     * Adds byte values as signed numbers, so bytes above 0x7F lower the sum: {0x41, 0xFF} gives 65
     * + (-1) = 64.
     */
    public static class Checksum {
        private long sum;

        /**
         * Covers indexes start through end - 1; an empty or reversed range leaves the sum
         * unchanged.
         */
        public void update(byte[] data, int start, int end) {
            while (start < end) {
                this.sum += data[start];
                start++;
            }
        }

        public long getValue() {
            return this.sum;
        }

        public void update(byte[] data) {
            update(data, 0, data.length);
        }
    }

    public static String getEncryptionPassword() {
        return ENCRYPTION_PASSWORD;
    }

    public static Set<String> getLoadedKeys() {
        return loadedKeys;
    }

    /**
     * Used only for the bundled asset files; copyFromAssets re-encrypts their content under
     * getEncryptionPassword before storing it.
     */
    public static String getBasePassword() {
        return "@u!ck123";
    }

    public static void copyFromAssets(String fName) throws QhCryptoException, IOException {
        // Both streams close when the block exits, including on failure.
        try (InputStream ins = AppController.getInstance().getContext().getAssets().open(ASSETS_DIR_NAME + File.separator + fName, 3);
             InputStream ins2 = FileCrypto.createDecryptInputStream(getBasePassword(), ins)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream(4096);
            // The content is decrypted and re-encrypted in memory, and only the bytes encrypted
            // with the uid-based password reach the store.
            QhStreamUtils.copy(ins2, FileCrypto.createEncryptOutputStream(getEncryptionPassword(), bos), 4096);
            storeBytes(fName, bos.toByteArray());
        }
    }

    public static void refreshSettings(String packageName) {
        try {
            // Any failure, including a missing asset or a crypto error, deletes the stored entry
            // so no stale copy remains.
            copyFromAssets(packageName);
        } catch (Exception e) {
            removeSettings(packageName);
        }
    }

    public static boolean hasSettings(String settingName) {
        if (store == null) {
            ensureInitialized();
        }
        return store.hasSetting(settingName);
    }

    public static JSONObject readSettings(String settingName) {
        if (store == null) {
            ensureInitialized();
        }
        try {
            byte[] data = store.getSetting(settingName);
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            InputStream ins = FileCrypto.createDecryptInputStream(getEncryptionPassword(), bis);
            BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
            // Only the first line is parsed. This matches writeSettings, which writes
            // json.toString(), and that output has no line breaks.
            String content = reader.readLine();
            reader.close();
            return new JSONObject(content);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SETTINGS", 5, "Failed to read settings for " + settingName, e);
                return null;
            }
            return null;
        }
    }

    public static boolean writeSettings(String settingName, JSONObject json) {
        if (store == null) {
            ensureInitialized();
        }
        try {
            String plaintextPayload = json.toString();
            ByteArrayOutputStream bos = new ByteArrayOutputStream(4096);
            OutputStream os = FileCrypto.createEncryptOutputStream(getEncryptionPassword(), bos);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
            writer.write(plaintextPayload);
            // Closing the writer flushes and closes the encrypting stream, so bos holds all the
            // encrypted bytes before toByteArray reads it.
            writer.close();
            byte[] data = bos.toByteArray();
            // Unlike storeBytes, this does not add the name to loadedKeys.
            store.putSetting(settingName, data);
            return true;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SETTINGS", 5, "Failed to write settings for " + settingName, e);
                return false;
            }
            return false;
        }
    }

    public static void removeSettings(String settingName) {
        if (store == null) {
            ensureInitialized();
        }
        // Keeps loadedKeys in step with the store.
        loadedKeys.remove(settingName);
        store.removeSetting(settingName);
    }

    public static void storeBytes(String key, byte[] bytes) {
        if (store == null) {
            ensureInitialized();
        }
        loadedKeys.add(key);
        store.putSetting(key, bytes);
    }

    public static long computeChecksum(JSONObject json) {
        Checksum checksum = new Checksum();
        // Uses the platform default charset, so for non-ASCII text the sum depends on that
        // encoding.
        checksum.update(json.toString().getBytes());
        return checksum.getValue();
    }

    public static boolean verifyChecksum(JSONObject json) {
        if (json == null) {
            return false;
        }
        try {
            // Throws JSONException when the field is missing or not numeric, and the catch below
            // then counts the object as valid.
            long used = json.getLong(_KEY_CHECKSUM);
            // Removes the field from the caller's object, so the recomputed sum covers only the
            // remaining content and json stays without the field afterward.
            json.remove(_KEY_CHECKSUM);
            return used == computeChecksum(json);
        } catch (JSONException e) {
            // JSON with no usable checksum field passes.
            return true;
        }
    }

    public static void ensureInitialized() {
        // Each field is created only if it is absent, so repeated calls keep the existing store
        // and key set.
        if (store == null) {
            store = new SettingsStore3(AppController.getInstance().getContext());
        }
        if (loadedKeys == null) {
            loadedKeys = new HashSet<>();
        }
    }
}
