/*
 * Copies the settings files shipped in the assets "settings" folder into SettingsManager storage
 * and re-encrypts each one on the way. Each asset is decrypted with one fixed secret, and the
 * plain bytes are encrypted with a password that includes the app's uid. copyAllAssets runs on
 * every scan progress and finish callback and skips any name SettingsManager already holds, so
 * repeated runs only fill gaps. copyLoggerSettings does the same for Logger.properties alone.
 * onStart registers this object with the app controller, and onEvent refreshes all loaded settings
 * under one specific model change.
 */
package com.bratavio.core;

import com.bratavio.lib.io.storage.QhStreamUtils;
import android.content.res.AssetManager;

import com.bratavio.lib.util.crypto.QhCryptoException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

public class SettingsAssetLoader implements ScanCallback, EventListener3 {
    private static final String ASSETS_DIR_NAME = "settings";
    private static final String ENCRYPTION_KEY_PREFIX = "<KEY_PREFIX>";
    private static final String ENCRYPTION_KEY_SUFFIX = "<KEY_SUFFIX>";
    private static final String SETTINGS_DIR_NAME = "Settings";
    /**
     * Computed once when the class loads, from the app's own uid. The app context must therefore
     * be available before this class is initialized.
     */
    private static final String ENCRYPTION_PASSWORD = "<KEY_PREFIX>" + AppInfoUtils.getUid(AppController.getAppContext(), AppController.getAppContext().getPackageName()) + ENCRYPTION_KEY_SUFFIX;
    
    private void copyAssetToDatabase(String assetName) throws QhCryptoException, IOException {
        AssetManager assetManager = AppController.getAppContext().getAssets();
        String assetPath = ASSETS_DIR_NAME + File.separator + assetName;
        
        InputStream assetStream = assetManager.open(assetPath, AssetManager.ACCESS_BUFFER);
        try {
            // The streams chain from source to sink: the asset, a decrypting wrapper, then an
            // encrypting wrapper over an in-memory buffer that starts at 4096 bytes.
            InputStream encryptedStream = FileCrypto.createDecryptInputStream(getSecretPart(), assetStream);
            try {
                ByteArrayOutputStream output = new ByteArrayOutputStream(4096);
                OutputStream encryptedOutputStream = FileCrypto.createEncryptOutputStream(getEncryptionPassword(), output);
                try {
                    QhStreamUtils.copy(encryptedStream, encryptedOutputStream, 4096);
                    
                    // The bytes are stored under the asset's file name, which is the same key that
                    // hasSettings checks.
                    SettingsManager.storeBytes(assetName, output.toByteArray());
                } finally {
                    encryptedOutputStream.close();
                }
            } finally {
                encryptedStream.close();
            }
        } finally {
            assetStream.close();
        }
    }

    private void resetSettings() {
        Set<String> loadedKeys = SettingsManager.getLoadedKeys();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SETTINGS", 3, "doResetSettings : " + loadedKeys);
        }
        
        // A null key set means nothing has been loaded, so there is nothing to refresh.
        if (loadedKeys != null) {
            for (String key : loadedKeys) {
                SettingsManager.refreshSettings(key);
            }
        }
    }

    private void copyAllAssets() {
        SettingsManager.ensureInitialized();
        AssetManager assetManager = AppController.getAppContext().getAssets();
        
        String[] assetFiles;
        try {
            assetFiles = assetManager.list(ASSETS_DIR_NAME);
        } catch (IOException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("SETTINGS", 4, "Could not list settings in assets", e, true);
            }
            // A failed listing is logged and then treated as having no assets, so nothing is
            // copied.
            assetFiles = null;
        }
        
        if (assetFiles != null && assetFiles.length > 0) {
            for (String assetFile : assetFiles) {
                // Entries that already exist are left alone, so the shipped copy never overwrites
                // stored settings.
                if (!SettingsManager.hasSettings(assetFile)) {
                    try {
                        copyAssetToDatabase(assetFile);
                    } catch (Exception e) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logWithStackTrace("SETTINGS", 4, "Could not copy asset to database " + assetFile, e, true);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public int onEvent(int msgId, Object data) {
        // Only message 65 is handled. Every other message returns 3, and so does a 65 that leads
        // to no reset.
        if (msgId != 65) return 3;
        
        ScanModel scanModel = (ScanModel) data;
        ScanModel appModel = AppController.getInstance().getScanModel();
        
        // Resets only when the incoming model is available and the app's current model is not. For
        // example, a first-time available model triggers the reset, while a repeat of an already
        // available model returns 3.
        if (scanModel.isAvailable() && !appModel.isAvailable()) {
            resetSettings();
            return 2;
        }
        return 3;
    }

    @Override
    public void onStart() {
        SettingsManager.ensureInitialized();
        // Registers this object as a notifier under id 6, with 999 as the last argument.
        AppController.getInstance().addNotifier(6, this, 999);
    }

    public void copyLoggerSettings() {
        SettingsManager.ensureInitialized();
        AssetManager assetManager = AppController.getAppContext().getAssets();
        
        String[] assetFiles;
        try {
            assetFiles = assetManager.list(ASSETS_DIR_NAME);
        } catch (IOException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("SETTINGS", 4, "Could not list settings in assets", e, true);
            }
            assetFiles = null;
        }
        
        if (assetFiles != null && assetFiles.length > 0) {
            for (String assetFile : assetFiles) {
                // Works like copyAllAssets, but only for the single Logger.properties file, and
                // only when it is not already stored.
                if ("Logger.properties".equals(assetFile) && !SettingsManager.hasSettings(assetFile)) {
                    try {
                        copyAssetToDatabase(assetFile);
                    } catch (Exception e) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logWithStackTrace("SETTINGS", 4, "Could not copy asset to database " + assetFile, e, true);
                        }
                    }
                }
            }
        }
    }
    
    private static String getSecretPart() {
        return "<ASSET_PASSWORD>";
    }
    
    private static String getEncryptionPassword() {
        return ENCRYPTION_PASSWORD;
    }

    /**
     * Each progress report re-runs the full copy. Names that are already stored are skipped, so
     * later passes do little work.
     */
    @Override
    public void onProgress(int progress, int total) {
        copyAllAssets();
    }

    @Override
    public void onFinish() {
        copyAllAssets();
    }
}
