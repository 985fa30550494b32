/*
 * Overwrites and then deletes every event the Android calendar provider returns, reporting
 * progress and honouring cancellation through a CancelableTask. create is the entry point. It
 * resets the shared progress status and turns the global auto-sync setting off if it was on. It
 * then runs wipeCalendar, restores sync in a finally block, and maps the outcome onto result and
 * state codes. wipeCalendar hands each event row to secureWipeEntry, which applies zero to three
 * overwrite passes through overrideEvent, according to the algorithm code, before deleting the
 * row.
 */
package com.bratavio.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Random;

class CalendarSecureDelete implements NotificationFactory {
    /**
     * This prefix is written into every overwritten title; wipeCalendar wipes such a title again
     * when it meets one.
     */
    private static String _REPLACEMENT_TITLE = "Hu5VUm9sM1eBtiemUri70yd0/WF7jg==";
    private CancelableTask task;
    /**
     * Shared between create and wipeCalendar: create allocates it before wipeCalendar updates it
     * per row, and create returns the same instance with its final codes.
     */
    private SecureDeleteStatus.DeletionStatus progress;

    CalendarSecureDelete(CancelableTask task) {
        this.task = task;
    }

    /**
     * A failure to read the setting counts as disabled, so create then neither turns sync off nor
     * back on.
     */
    private boolean isMasterSyncEnabled() {
        try {
            return ContentResolver.getMasterSyncAutomatically();
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("Secure Delete", 5, " ", ex);
            }
        }
        return false;
    }

    /**
     * Random overwrite value: 20 bytes from java.util.Random, decoded into a String with the
     * platform default charset.
     */
    private String generateRandomKey() {
        Random random = new Random();
        byte temp[] = new byte[20];
        random.nextBytes(temp);
        return new String(temp);
    }

    /**
     * Constant overwrite value made of 20 copies of byte c; secureWipeEntry uses 0 and 1.
     */
    private String fillBytes(byte c) {
        byte temp[] = new byte[20];

        for (int i = 0; i < 20; i++)
            temp[i] = c;

        return new String(temp);
    }


    /**
     * Rewrites location, organizer, title and start/end times of one row in a single update. The
     * title keeps the fixed prefix in front of the value, so a row left overwritten but not
     * deleted can still be spotted. Zero updated rows and exceptions are only logged, so
     * secureWipeEntry still goes on to its next pass and the delete.
     */
    private void overrideEvent(ContentResolver resolver, Uri eventUri, String replaceWith) {
        try {
            ContentValues values = new ContentValues();

            values.put("eventLocation", replaceWith);
            values.put("organizer", replaceWith);
            values.put("title", _REPLACEMENT_TITLE + replaceWith);
            values.put("dtend",     0);
            values.put("dtstart",   1000);

            int count = resolver.update(eventUri, values, null, null);
            if(0 == count){
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("Secure Delete", 1, "SecureDeleteManager.overrideEvent::Event update failed");
                }
            }
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("Secure Delete", 5, "SecureDeleteManager.overrideEvent:", ex);
            }
        }
        return;
    }

    /**
     * Returns -1 when the query gives no cursor, and 0 when there are no events. Otherwise it
     * returns the number of rows deleted. Cancellation stops the loop but
     * still returns the count so far.
     */
    private int wipeCalendar(Context context, int nAlgorithm) {
        ContentResolver contentResolver = null;
        Cursor cursor = null;
        int count = 0;
        int entriesDeleted = 0;

        contentResolver = context.getContentResolver();

        Uri eventUri = Uri.parse("content://com.android.calendar/events");

        // With no selection or sort order, every event row is visited in provider order; only _id
        // and title are read.
        cursor = contentResolver.query(eventUri,
                new String[]{"_id", "title"},
                null,
                null,
                null);

        if (null == cursor) {
            return -1;
        }

        count = cursor.getCount();

        if (0 == count) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, "NO Calendar entries");
            }

            cursor.close();
            return 0;
        }

        // Cancellation is checked before each row, so a row already started is always overwritten
        // and deleted before the loop stops.
        while (cursor.moveToNext()) {
            if(task.isCancelled()){
                break;
            }

            long id = cursor.getLong(cursor.getColumnIndex("_id"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            Uri uri = ContentUris.withAppendedId(eventUri, id);
            // The prefix check only adds a log line; the row then goes through secureWipeEntry
            // like any other row.
            if (title != null && title.startsWith(_REPLACEMENT_TITLE)) {
                //This entry was overwritten by an earlier run that did not delete it, so wipe it again.
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("Secure Delete", 3, "Calendar entry already overwritten, wiping again");
                }
            }

            int result = secureWipeEntry(contentResolver,uri,nAlgorithm);

            // secureWipeEntry returns 0 on any failure, so only rows the provider confirms as
            // deleted are counted.
            if (result > 0 ) {
                entriesDeleted += result;
            }

            // getPosition is zero-based and is read after the row is handled, so with 4 rows the
            // reported progress is 0, 25, 50 and 75.
            progress.progress = (float) cursor.getPosition() / count * 100F;
            progress.currentCount = entriesDeleted;
            progress.totalCount = count;

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 3, "calender progress : " + progress.progress);
            }

            task.publishProgress(2, progress);
        }

        cursor.close();

        return entriesDeleted;
    }

    private boolean setMasterSyncAutomatically(boolean sync) {
        try {
            ContentResolver.setMasterSyncAutomatically(sync);
            return true;
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("Secure Delete", 5, " ", ex);
            }
        }
        return false;
    }

    /**
     * Code 258 gives three passes (all 0 bytes, all 1 bytes, random), 257 gives the two constant
     * passes, 256 gives one random pass, and any other code skips overwriting. Every code ends
     * with the delete, whose row count is returned; an exception yields 0.
     */
    private int secureWipeEntry(ContentResolver resolver, Uri uri, int algo) {
        int result = 0;
        try {
            switch (algo) {
                case 258:
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("Secure Delete", 3, "secureWipeCalendarEntry: ALGO_DoD");
                    }
                    overrideEvent(resolver, uri, fillBytes((byte) 0));
                    overrideEvent(resolver, uri, fillBytes((byte) 1));
                    overrideEvent(resolver, uri, generateRandomKey());
                    break;

                case 257:
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("Secure Delete", 3, "secureWipeCalendarEntry: ALGO_MULTI_PASS");
                    }
                    overrideEvent(resolver, uri, fillBytes((byte) 0));
                    overrideEvent(resolver, uri, fillBytes((byte) 1));
                    break;

                case 256:
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("Secure Delete", 3, "secureWipeCalendarEntry: ALGO_ONE_PASS");
                    }
                    overrideEvent(resolver, uri, generateRandomKey());
                    break;

                default:
                    break;
            }
            result = resolver.delete(uri, null, null);
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("Secure Delete", 5, "SecureDeleteManager.secureWipeCalendar", ex);
            }
        }
        return result;
    }

    @Override
    public SecureDeleteStatus.DeletionStatus create(Context context, int nAlgorithm) {
        boolean tryToResumeSyncing = false;
        int entriesDeleted = 0;
        // A fresh status is created and published at 0 on each call, so counts never carry over
        // between runs.
        progress = new SecureDeleteStatus.DeletionStatus(0, 0);
        task.publishProgress(2, progress);

        tryToResumeSyncing = isMasterSyncEnabled();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("Secure Delete", 1, "sync status : " + tryToResumeSyncing);
        }

        if (tryToResumeSyncing) {
            setMasterSyncAutomatically(false);
        }

        // The finally block restores sync even if wipeCalendar throws, for example from the query,
        // and only when sync was on before.
        try {
            entriesDeleted = wipeCalendar(context, nAlgorithm);
        } finally {
            if (tryToResumeSyncing) {
                setMasterSyncAutomatically(true);
            }
        }

        // Order matters: cancellation wins even if rows were deleted (2/3). A count of 0,
        // including rows present but none confirmed deleted, gives 4/4. A positive count gives
        // 1/4, and the -1 from a missing cursor gives 2/4.
        if (task.isCancelled()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, "Calendar deletion failed as operation was canceled");
            }
            progress.result = 2;
            progress.state = 3;
        } else if (0 == entriesDeleted) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, "No calendar entries");
            }
            progress.result = 4;
            progress.state = 4;
        } else if (entriesDeleted > 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, entriesDeleted + " Calendar entried deleted.");
            }

            progress.result = 1;
            progress.state = 4;
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, "Calendar deletion failed. delete count was : " + entriesDeleted);
            }
            progress.result = 2;
            progress.state = 4;
        }

        return progress;
    }
}
