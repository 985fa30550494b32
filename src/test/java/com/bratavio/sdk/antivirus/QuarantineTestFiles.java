package com.bratavio.sdk.antivirus;

/** Puts a file into the SDK's quarantine, as a scan that found a threat in it does. */
public final class QuarantineTestFiles {
    private QuarantineTestFiles() {
    }

    public static boolean quarantine(String path, String threatName) {
        // The SDK's init thread opens the scan database after copying the engine, which needs the
        // device's native library dir (none under Robolectric).
        ScanDbController.createDatabase(org.robolectric.RuntimeEnvironment.getApplication());
        // Free space on shared storage (Robolectric reports none unless told).
        org.robolectric.shadows.ShadowStatFs.registerStats(com.bratavio.core.EnginePathProvider.getExternalStoragePath(), 1024, 512, 512);
        return QuarantineManager.getInstance().doQuarantine(1, path, threatName, null) != null;
    }
}
