package com.bratavio.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.Random;

/**
 * Overwrites the body of each text message on the phone with the chosen pattern passes and then
 * deletes the message, publishing progress with code 4.
 */
class PatternPass implements NotificationFactory {
    private static final Uri SMS_URI = Uri.parse("content://sms");

    private final CancelableTask task;
    private SecureDeleteStatus.DeletionStatus progress;

    PatternPass(CancelableTask task) {
        this.task = task;
    }

    private static String fill(byte c, int length) {
        byte[] bytes = new byte[Math.max(length, 1)];
        Arrays.fill(bytes, c);
        return new String(bytes);
    }

    private static String random(int length) {
        byte[] bytes = new byte[Math.max(length, 1)];
        new Random().nextBytes(bytes);
        return new String(bytes);
    }

    private static void overwrite(ContentResolver resolver, Uri uri, String pattern) {
        try {
            ContentValues values = new ContentValues();
            values.put("body", pattern);
            resolver.update(uri, values, null, null);
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("Secure Delete", 5, "PatternPass.overwrite", ex);
            }
        }
    }

    /**
     * 258 writes three passes (0s, 1s, random), 257 two passes (0s, 1s) and 256 one random pass;
     * any other value deletes without overwriting. Returns the rows deleted.
     */
    private int wipeMessage(ContentResolver resolver, Uri uri, int length, int algo) {
        try {
            switch (algo) {
                case 258:
                    overwrite(resolver, uri, fill((byte) 0, length));
                    overwrite(resolver, uri, fill((byte) 1, length));
                    overwrite(resolver, uri, random(length));
                    break;
                case 257:
                    overwrite(resolver, uri, fill((byte) 0, length));
                    overwrite(resolver, uri, fill((byte) 1, length));
                    break;
                case 256:
                    overwrite(resolver, uri, random(length));
                    break;
                default:
                    break;
            }
            return resolver.delete(uri, null, null);
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("Secure Delete", 5, "PatternPass.wipeMessage", ex);
            }
            return 0;
        }
    }

    // Returns the number of deleted messages, 0 if there are none, or -1 when they cannot be read.
    private int wipeMessages(Context context, int algo) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        int deleted = 0;
        try {
            cursor = resolver.query(SMS_URI, new String[]{"_id", "body"}, null, null, null);
            if (cursor == null) {
                return -1;
            }
            int total = cursor.getCount();
            if (total == 0) {
                return 0;
            }
            while (cursor.moveToNext() && task.isRunning()) {
                long id = cursor.getLong(0);
                String body = cursor.getString(1);
                int result = wipeMessage(resolver, ContentUris.withAppendedId(SMS_URI, id), body == null ? 0 : body.length(), algo);
                if (result > 0) {
                    deleted += result;
                }
                progress.progress = (float) cursor.getPosition() / total * 100F;
                progress.currentCount = deleted;
                progress.totalCount = total;
                task.publishProgress(4, progress);
            }
            return deleted;
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("Secure Delete", 5, "PatternPass.wipeMessages", ex);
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
        task.publishProgress(4, progress);

        int deleted = wipeMessages(context, algo);

        // Cancellation wins over the count; no messages is result 4, a read failure result 2.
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
            Logger2.logMessage("Secure Delete", 1, "Deleted messages : " + deleted);
        }
        return progress;
    }
}
