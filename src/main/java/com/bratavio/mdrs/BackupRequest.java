package com.bratavio.mdrs;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * A backup to run: its type and source, per slot whether it is backed up (index category - 1 for
 * the media categories 4 image, 5 audio, 6 video), and the media ids per category.
 */
public final class BackupRequest {
    private final int type;
    private final int source;
    private int[] backupFlags = new int[0];
    private boolean autoBackup;
    private boolean selectiveBackup;
    private SparseArray<ArrayList<Integer>> backupContent = new SparseArray<ArrayList<Integer>>();

    public BackupRequest(int type, int source) {
        this.type = type;
        this.source = source;
    }

    public void setBackupFlags(int[] flags) {
        backupFlags = flags;
    }

    public void setAutoBackup(boolean auto) {
        autoBackup = auto;
    }

    public void setSelectiveBackup(boolean selective) {
        selectiveBackup = selective;
    }

    public void setBackupContent(SparseArray<ArrayList<Integer>> content) {
        backupContent = content;
    }

    int[] getBackupFlags() {
        return backupFlags;
    }

    SparseArray<ArrayList<Integer>> getBackupContent() {
        return backupContent;
    }
}
