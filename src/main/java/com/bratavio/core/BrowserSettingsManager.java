package com.bratavio.core;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import androidx.core.content.ContextCompat;

/**
 * While the browser is shown, listens for finished downloads and records each successful one in
 * the browser's download list (BrowserDatabase), which the download screen shows.
 */
public class BrowserSettingsManager {
    private static BrowserSettingsManager instance;
    private Context registeredContext;

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                return;
            }
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (id == -1 || manager == null) {
                return;
            }
            Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
            if (cursor == null) {
                return;
            }
            try {
                if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    BrowserRecord record = new BrowserRecord();
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE));
                    record.setTitle(BrowserUtils.isEmpty(title) ? DownloadStore.getInstance().getFileName() : title);
                    record.setUrl(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
                    record.setTime(System.currentTimeMillis());
                    record.setFileSize((int) cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
                    BrowserDatabase database = new BrowserDatabase(context);
                    database.openDatabase(true);
                    database.insertDownload(record);
                    database.close();
                }
            } finally {
                cursor.close();
            }
        }
    };

    public static synchronized BrowserSettingsManager getInstance() {
        if (instance == null) {
            instance = new BrowserSettingsManager();
        }
        return instance;
    }

    public synchronized boolean needsRegistration(Context context) {
        return registeredContext == null;
    }

    public synchronized void register(Context context) {
        if (registeredContext != null) {
            return;
        }
        registeredContext = context.getApplicationContext();
        // The broadcast comes from the system's download manager, another app.
        ContextCompat.registerReceiver(registeredContext, downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }

    public synchronized void unregister() {
        if (registeredContext != null) {
            registeredContext.unregisterReceiver(downloadReceiver);
            registeredContext = null;
        }
    }
}
