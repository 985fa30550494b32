/*
 * Reacts to DownloadManager completion broadcasts for downloads tracked in DownloadStore. It finds
 * the download group by the download id and treats the group's first item as the BroadcastMessage.
 * It then queries DownloadManager for the final status and file name. On failure or success it
 * records the status, cleans up, and rebroadcasts the message details with the file name.
 * Untracked downloads and empty groups are ignored.
 */
package com.bratavio.sdk.broadcastmessage;

import com.bratavio.core.DownloadStore;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.bratavio.core.Logger2;

public class DownloadReceiver extends BroadcastReceiver {
    /**
     * Suppresses the warning for COLUMN_LOCAL_FILENAME, which DownloadManager deprecates.
     */
    @SuppressWarnings("deprecation")
	@Override
    public void onReceive(Context context, Intent intent) {
        // -1 is also the default when the id extra is absent, so a broadcast without an id queries
        // DownloadStore with -1.
        long reference = -1;
        String action = intent.getAction();

        if (Logger2.loggingEnabled) Logger2.logMessage("BROADCAST_MESSAGE_JAR", 1, "DownloadReceiver::onReceive action:" + action);
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (Logger2.loggingEnabled) Logger2.logMessage("BROADCAST_MESSAGE_JAR", 1, "DownloadReceiver::onReceive reference:" + reference);

            DownloadGroup downloadGroup = DownloadStore.findGroup(context, reference);
            if(downloadGroup != null && downloadGroup.getItems().size() > 0) {
                // The group's first item supplies every message field reported below, and it must
                // be a BroadcastMessage or the cast throws.
                BroadcastMessage msg = (BroadcastMessage) downloadGroup.getItems().get(0);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(reference);
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Cursor cursor = downloadManager.query(query);
                // The finally block closes the cursor even if a column read or the status handling
                // throws.
                try {
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                    String fileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));

                    if (Logger2.loggingEnabled) Logger2.logMessage("BROADCAST_MESSAGE_JAR", 1, "DownloadReceiver::onReceive fileName: " + fileName + " status:" + status + " reason: " + reason);

                    // Paused, pending and running states change nothing; only a failed or
                    // successful status is recorded and reported.
                    switch (status) {
                        case DownloadManager.STATUS_FAILED:
                            // On failure the message's stored status becomes 3, DownloadCleaner
                            // cleans up this download id, and the report goes out with autoStart
                            // false.
                            DownloadStore.setStatus(context, msg.getId(), 3, reference);
                            DownloadCleaner.cleanup(context, reference);
                            sendDownloadStatus(context, downloadGroup.getId(), fileName, msg, false);
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            break;
                        case DownloadManager.STATUS_PENDING:
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            // On success status 2 is stored and the group is cleared before
                            // reporting with autoStart true. The report still works because msg
                            // and the group id were read earlier.
                            DownloadStore.setStatus(context, msg.getId(), 2, reference);
                            DownloadStore.clearGroup(context, downloadGroup.getId());
                            sendDownloadStatus(context, downloadGroup.getId(), fileName, msg, true);
                            break;
                    }
                }
                } finally {
                if(cursor != null) {
                    cursor.close();
                }
                }
            }
        }
    }

    /**
     * Builds a BroadcastInfo from the message. The body comes from DownloadStore.resolveMessage
     * for a ManagedDownloadItem and from the message itself otherwise. autoStart maps true to 1
     * and false to 0, and the id set is the group id, not the message id.
     */
    private void sendDownloadStatus(Context context, int id, String fileName, BroadcastMessage msg, boolean autoStart) {
        String body;
        if (msg instanceof ManagedDownloadItem) {
            ManagedDownloadItem item = (ManagedDownloadItem) msg;
            body = DownloadStore.resolveMessage(context, item).getBody();
        } else {
            body = msg.getBody();
        }
        BroadcastInfo info = new BroadcastInfo();
        info.setId(id);
        info.setCategory(msg.getCategory());
        info.setPriority(msg.getPriority());
        info.setDescription(msg.getDescription());
        info.setBody(body);
        info.setTitle(msg.getTitle());
        info.setType(msg.getType());
        info.setAutoStart(autoStart ? 1 : 0);
        info.setExtra(msg.getExtra());
        Intent statusIntent = new Intent("com.qh.broadcast.ACTION_GET_DOWNLOAD_STATUS");
        statusIntent.putExtra("BroadcastInfo", info);
        statusIntent.putExtra("FileName", fileName);
        context.sendBroadcast(statusIntent);
    }

}
