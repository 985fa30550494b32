/*
 * Starts secure deletion through a shared SecureDeleteManager and turns its callbacks into
 * progress reports and stored timestamps. setRecords maps selected item ids to operation codes,
 * builds an OperationSet, registers this object as listener and starts deletion; the manager then
 * calls onDeletionProgressed and onDeletionComplete per operation, and onSecureDeleteComplete at
 * the end, which detaches the listener. insertRecord must supply the ProgressListener3 first,
 * since the completion callbacks use it without a null check. SharedPreferences backs the
 * timestamps and flags, and one static instance is kept through Companion.init.
 */
package com.bratavio.core;

import android.content.SharedPreferences;

import com.bratavio.platform.features.ScanUtil;

import java.util.List;

public final class SecureDeleteController implements AppRecordStore, SecureDeleteManager.DeletionListener {
    public static final Companion Companion = new Companion();

    /**
     * Set by Companion.init or setInstance; getInstance returns null until one of them runs.
     */
    private static AppRecordStore instance;
    /**
     * Fixed at 100 and 50 in the constructor; onDeletionProgressed reports 100 as 50.
     */
    private final int fullProgress;
    private final float capProgress;
    private SecureDeleteManager secureDeleteManager;
    private SharedPreferences preferences;
    private ProgressListener3 progressCallback;
    private OperationSet deleteOperations;

    public SecureDeleteController(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
        this.fullProgress = 100;
        this.capProgress = 50.0f;
    }

    /**
     * Releases the manager and removes this listener, but keeps the reference, so a later
     * setRecords reuses the same manager and adds the listener again.
     */
    private final void detachManager() {
        if (secureDeleteManager != null) {
            secureDeleteManager.release();
            secureDeleteManager.removeListener(this);
        }
    }

    public void setContactDeleteTime(long l) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("secureDeleteContactDelete", l);
        edit.apply();
    }

    /**
     * The onDeletionComplete() is called each time some delete operation finishes.
     */
    @Override
    public void onDeletionComplete(int operationId, SecureDeleteStatus.DeletionStatus status) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SECURE_DELETE", 1, "onDeletionComplete == operation id " + operationId + " progress " + status);
        }

        if (status == null) {
            return;
        }
        // A result of 4 is turned into 1 when the stored counter is positive
        if (operationId == 1 && deleteOperations.isEnabled(1)) {

            // Because only result 1 records a timestamp below, the rewrite makes a finished
            // operation 1 store the contact delete time.
            int cachedInt = PlaceholderValues.defaultInt();
            if (status.result == 4 && cachedInt > 0) {
                status.result = 1;
            }
        } else if (operationId == 4 && deleteOperations.isEnabled(4)) {

            long cachedLong = PlaceholderValues.defaultLong();
            // Clears the flag that setRecords sets to true when item id 0 is selected.
            PlaceholderValues.acceptFlag(false);

            if (status.result == 4 && cachedLong > 0) {
                status.result = 1;
            }
        } else if (operationId == 8 && deleteOperations.isEnabled(8)) {

            // Sets the ScanUtil secure-delete-done flag again; setRecords clears it when item id 2
            // is chosen.
            ScanUtil.INSTANCE.setSecureDeleteDone(true);
        }

        // Report the operation result to the callback
        ProgressListener3 progressListener3 = progressCallback;
        progressListener3.onDeletionCallback(operationId, status.result);
        // The callback hears every result, but only result 1 goes on to store this time.
        long currentTimeMillis = System.currentTimeMillis();
        if (status.result != 1) {
            return;
        }
        // Operation 1 stores the contact time, 2 the calendar time and 8 the sdcard time; any
        // other code, such as 16, stores nothing.
        if (operationId != 1) {
            if (operationId != 2) {
                if (operationId != 8) {
                    // No recognized operation
                    return;
                }
                setSdcardDeleteTime(currentTimeMillis);
                return;
            }
            setCalendarDeleteTime(currentTimeMillis);
            return;
        }
        setContactDeleteTime(currentTimeMillis);
    }

    /**
     * The onDeletionProgressed() is called each time some delete operation's progress changes.
     */
    @Override
    public void onDeletionProgressed(int operationId, SecureDeleteStatus.DeletionStatus status) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SECURE_DELETE", 1, "onDeletionProgressed == operation id " + operationId + " progress " + status);
        }

        // A null status, a missing callback, or progress at or below zero reports nothing.
        if (status != null && progressCallback != null && status.progress > 0.0f) {
            // The cast truncates, so 100.0 and 100.9 both match and are sent as 50, while 99.9 is
            // sent as 99; a 100 reaches the callback only from onSecureDeleteComplete.
            if ((int) status.progress == fullProgress) {
                status.progress = capProgress;
            }
            ProgressListener3 progressListener3 = progressCallback;
            progressListener3.updateDeleteProgress((int) status.progress);
        }
    }

    /**
     * Starts secure deletion of the selected items.
     */
    @Override
    public void setRecords(List<DeleteItemsRecord> selectedItemList) {
        // The manager is created even when the list is empty, and the method then returns before
        // any operation starts.
        ensureManager();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SECURE_DELETE", 1, "secureDeleteManager.getDeletionStatus() : " + secureDeleteManager.getDeletionStatus());
        }

        if (selectedItemList.isEmpty()) {
            return;
        }
        OperationSet.ConfigBuilder builder = new OperationSet.ConfigBuilder();

        // Item id 0 adds operation 1, id 1 adds 2, id 2 adds 8 and id 3 adds 16; any other id adds
        // nothing.
        for (DeleteItemsRecord t : selectedItemList) {
            if (t.getId() == 0) {
                builder.addOperation(1);
                PlaceholderValues.acceptFlag(true);
            }

            if (t.getId() == 1) {
                builder.addOperation(2);
            }

            if (t.getId() == 2) {
                ScanUtil.INSTANCE.setSecureDeleteDone(false);
                builder.addOperation(8);
            }

            if (t.getId() == 3) {
                builder.addOperation(16);
            }
        }

        // deleteOperations is assigned before the listener is added, so the completion callback
        // can read it; any exception from building or starting is only logged at level 5, and the
        // caller sees no failure.
        try {
            deleteOperations = builder.build();
            secureDeleteManager.setOperations(deleteOperations);
            secureDeleteManager.addListener(this);
            secureDeleteManager.startDeletion();
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_SECURE_DELETE", 5, "secureDeleteManager.startDeletion() : exception: " + e);
            }
        }
    }

    @Override
    public void setEnabled(boolean b) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("secureDeleteFirstFirstTimeUser", b);
        edit.apply();
    }

    /**
     * The onSecureDeleteComplete() is called when the last delete operation is finished.
     * Reports full progress and detaches from the manager.
     */
    @Override
    public void onSecureDeleteComplete(SecureDeleteStatus secureDeleteStatus) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_SECURE_DELETE", 1, "onSecureDeleteComplete == operationProgress " + secureDeleteStatus);
        }
        ProgressListener3 progressListener3 = progressCallback;
        // Final progress is always reported as 100 here; the listener is then detached so later
        // manager events stop reaching this object.
        progressListener3.updateDeleteProgress(100);
        detachManager();
    }

    public void setCalendarDeleteTime(long l) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("secureDeleteCalenderDelete", l);
        edit.apply();
    }

    @Override
    public void insertRecord(ProgressListener3 progressListener3, int i) {
        // Only stores the listener; the int argument is ignored.
        progressCallback = progressListener3;
    }

    public final void ensureManager() {
        if (secureDeleteManager == null) {
            // Obtained lazily with the application context and kept afterward.
            secureDeleteManager = SecureDeleteManager.getInstance(AppController.getAppContext());
        }
    }

    @Override
    public void setFlag(boolean b, String dataType) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(dataType, b);
        edit.apply();
    }

    @Override
    public boolean contains(String dataType) {
        // Keys never written read as true.
        return preferences.getBoolean(dataType, true);
    }

    public void setSdcardDeleteTime(long l) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("secureDeleteSdcardDelete", l);
        edit.apply();
    }

    public static final AppRecordStore getInstance() {
        return instance;
    }

    public static final void setInstance(AppRecordStore appRecordStore) {
        instance = appRecordStore;
    }

    @Override
    public long getLastUpdateTime() {
        // Reads the contact delete time, or 0 if none was stored.
        return preferences.getLong("secureDeleteContactDelete", 0L);
    }

    @Override
    public boolean isEnabled() {
        return preferences.getBoolean("secureDeleteFirstFirstTimeUser", true);
    }

    @Override
    public long getCount() {
        return preferences.getLong("secureDeleteCalenderDelete", 0L);
    }

    @Override
    public long getTotal() {
        return preferences.getLong("secureDeleteSdcardDelete", 0L);
    }

    public static final class Companion {
        private Companion() {
        }

        public final AppRecordStore getInstance() {
            AppRecordStore appRecordStore = SecureDeleteController.getInstance();
            if (appRecordStore == null) {
                return null;
            }
            return appRecordStore;
        }

        public final void init(SharedPreferences sharedPreferences) {
            // Replaces any earlier instance without detaching it from its manager.
            setInstance(new SecureDeleteController(sharedPreferences));
        }
    }
}
