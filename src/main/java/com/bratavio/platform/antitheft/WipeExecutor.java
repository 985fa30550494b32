package com.bratavio.platform.antitheft;

import android.os.Environment;

import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.antitheft.AntiTheftConfig;

import java.io.File;

/**
 * Deletes the folders chosen for a remote wipe (AntiTheftConfig's wipe list) with everything in
 * them. Folders on the shared storage count as failed while it is not mounted.
 */
public class WipeExecutor {

    public WipeResult wipe() {
        String[] folders = AntiTheftConfig.getInstance().getWipeFolders();
        if (folders.length == 0) {
            return WipeResult.NOTHING_TO_WIPE;
        }
        boolean mounted = EnginePathProvider.isExternalStorageMounted();
        String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        int wiped = 0;
        boolean unmountedMissed = false;
        for (String folder : folders) {
            if (!mounted && folder.startsWith(storageRoot)) {
                unmountedMissed = true;
            } else if (delete(new File(folder))) {
                wiped++;
            }
        }
        if (wiped == folders.length) {
            return WipeResult.SUCCESS;
        }
        if (wiped == 0) {
            return unmountedMissed ? WipeResult.FAILED_EXTERNAL_STORAGE_UNMOUNTED : WipeResult.FAILED;
        }
        return unmountedMissed ? WipeResult.PARTIAL_SUCCESS_EXTERNAL_STORAGE_UNMOUNTED : WipeResult.PARTIAL_SUCCESS;
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
