package com.bratavio.sdk.broadcastmessage;

/**
 * A broadcast message whose body is kept by DownloadStore until its download ends.
 */
public class ManagedDownloadItem extends BroadcastMessage {
    public ManagedDownloadItem(int id, int category, int priority, int type, String title, String description,
                               String body, String extra) {
        super(id, category, priority, type, title, description, body, extra);
    }
}
