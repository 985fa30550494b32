package com.bratavio.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

/**
 * Deletes the phone's call history entry by entry, publishing progress with code 32.
 */
class DataWipeOperation implements NotificationFactory {
    private final CancelableTask task;
    private SecureDeleteStatus.DeletionStatus progress;

    DataWipeOperation(CancelableTask task) {
        this.task = task;
    }

    // Returns the number of deleted entries, 0 if there are none, or -1 when they cannot be read.
    private int wipeCallLog(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = CallLog.Calls.CONTENT_URI;
        Cursor cursor = null;
        int deleted = 0;
        try {
            cursor = resolver.query(uri, new String[]{CallLog.Calls._ID}, null, null, null);
            if (cursor == null) {
                return -1;
            }
            int total = cursor.getCount();
            if (total == 0) {
                return 0;
            }
            while (cursor.moveToNext() && task.isRunning()) {
                long id = cursor.getLong(0);
                try {
                    int result = resolver.delete(ContentUris.withAppendedId(uri, id), null, null);
                    if (result > 0) {
                        deleted += result;
                    }
                } catch (Exception ex) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("Secure Delete", 5, "DataWipeOperation.delete", ex);
                    }
                }
                progress.progress = (float) cursor.getPosition() / total * 100F;
                progress.currentCount = deleted;
                progress.totalCount = total;
                task.publishProgress(32, progress);
            }
            return deleted;
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("Secure Delete", 5, "DataWipeOperation.wipeCallLog", ex);
            }
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public SecureDeleteStatus.DeletionStatus create(Context context, int algo) {
        progress = new SecureDeleteStatus.DeletionStatus(2, 0);
        task.publishProgress(32, progress);

        int deleted = wipeCallLog(context);

        if (task.isCancelled()) {
            progress.result = 2;
            progress.state = 3;
        } else if (deleted < 0) {
            progress.result = 2;
            progress.state = 4;
        } else if (deleted == 0) {
            progress.result = 4;
            progress.state = 4;
        } else {
            progress.result = 1;
            progress.state = 4;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("Secure Delete", 1, "Deleted call log entries : " + deleted);
        }
        return progress;
    }
}
