package com.bratavio.core;

import android.content.Context;

import com.bratavio.sdk.broadcastmessage.BroadcastMessage;
import com.bratavio.sdk.broadcastmessage.DownloadGroup;
import com.bratavio.sdk.broadcastmessage.ManagedDownloadItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the file name the user gave to the last "save link as" download, so the finished download
 * is listed under it. Also keeps the broadcast messages' download groups by DownloadManager
 * reference, and each message's download status (2 done, 3 failed).
 */
public class DownloadStore {
    private static DownloadStore instance;
    private String fileName;

    public static synchronized DownloadStore getInstance() {
        if (instance == null) {
            instance = new DownloadStore();
        }
        return instance;
    }

    public synchronized void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public synchronized String getFileName() {
        return fileName;
    }

    private static final Map<Long, DownloadGroup> groups = new HashMap<>();
    private static final Map<Integer, Integer> statuses = new HashMap<>();

    public static synchronized void addGroup(Context context, long reference, DownloadGroup group) {
        groups.put(reference, group);
    }

    public static synchronized DownloadGroup findGroup(Context context, long reference) {
        return groups.get(reference);
    }

    public static synchronized void setStatus(Context context, int messageId, int status, long reference) {
        statuses.put(messageId, status);
    }

    public static synchronized void clearGroup(Context context, int groupId) {
        for (Iterator<DownloadGroup> it = groups.values().iterator(); it.hasNext(); ) {
            if (it.next().getId() == groupId) {
                it.remove();
            }
        }
    }

    public static BroadcastMessage resolveMessage(Context context, ManagedDownloadItem item) {
        return item;
    }
}
