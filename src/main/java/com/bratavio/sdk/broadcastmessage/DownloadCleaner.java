package com.bratavio.sdk.broadcastmessage;

import android.app.DownloadManager;
import android.content.Context;

/**
 * Removes a failed download and its partial file.
 */
final class DownloadCleaner {
    private DownloadCleaner() {
    }

    static void cleanup(Context context, long reference) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            downloadManager.remove(reference);
        }
    }
}
