package com.bratavio.sdk.broadcastmessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages whose files one DownloadManager download fetches.
 */
public class DownloadGroup {
    private final int id;
    private final List<BroadcastMessage> items = new ArrayList<>();

    public DownloadGroup(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public List<BroadcastMessage> getItems() {
        return items;
    }
}
