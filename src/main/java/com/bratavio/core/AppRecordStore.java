package com.bratavio.core;

import java.util.List;

/**
 * Secure delete: starts deletion of the selected records, reports progress to a listener and keeps
 * the completion times and flags. Kept by SecureDeleteController.
 */
public interface AppRecordStore {
    void setRecords(List<DeleteItemsRecord> selectedItemList);

    void setEnabled(boolean b);

    void insertRecord(ProgressListener3 progressListener3, int i);

    void setFlag(boolean b, String dataType);

    boolean contains(String dataType);

    long getLastUpdateTime();

    boolean isEnabled();

    long getCount();

    long getTotal();
}
