package com.bratavio.java.antitheft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bratavio.core.AntitheftPushController;
import com.bratavio.core.AppConstants6;
import com.bratavio.core.AppController;
import com.bratavio.core.FileUtils;
import com.bratavio.core.IntruderGalleryUtil;
import com.bratavio.core.Logger2;
import com.bratavio.core.MediaItem;

import java.io.File;
import java.util.LinkedList;

/**
 * The anti-theft media queue. Its items are carried out one at a time: a snap takes a picture with
 * the camera overlay into the anti-theft media folder. Each finished item goes back to its
 * requester as event 85 of notifier 19, marked hidden when the picture was saved, the file added
 * as its entry.
 */
public final class ATQueueController {
    public static final Companion Companion = new Companion();
    private static final ATQueueController QUEUE = new ATQueueController();
    private static final String ACTION_SNAP_DONE = "com.bratavio.antitheft.ACTION_SNAP_CAPTURE";
    private final LinkedList<MediaItem> items = new LinkedList<>();
    private MediaItem current;

    public static final class Companion {
        private Companion() {
        }

        public ATQueueController getQueue() {
            return QUEUE;
        }
    }

    public synchronized void enqueue(MediaItem item) {
        items.add(item);
        if (current == null) {
            startNext();
        }
    }

    private synchronized void startNext() {
        current = items.poll();
        if (current == null) {
            return;
        }
        final MediaItem item = current;
        final Context context = AppController.getAppContext();
        final FileUtils.MediaTarget target;
        try {
            target = FileUtils.prepareMediaTarget(4);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 5, "ATQueueController: no media folder", e);
            }
            new Thread(() -> finish(item, null, null)).start();
            return;
        }
        // Only snaps are taken; without a camera nothing can be.
        if (!AntitheftPushController.INSTANCE.getSnapAction().equalsIgnoreCase(item.getMediaType())
                || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            new Thread(() -> finish(item, null, null)).start();
            return;
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                LocalBroadcastManager.getInstance(c).unregisterReceiver(this);
                String path = intent.getStringExtra("path");
                target.setStatus(intent.getIntExtra("error", 1));
                new Thread(() -> finish(item, target, path)).start();
            }
        }, new IntentFilter(ACTION_SNAP_DONE));
        new Handler(Looper.getMainLooper()).post(() -> IntruderGalleryUtil.showIntruderImageWithCallback(context,
                ACTION_SNAP_DONE, AppConstants6.APP_NAME_FOR_PARENT_FOLDER, ".ATMedia",
                new File(target.getPath()).getParent(), null));
    }

    private void finish(MediaItem item, FileUtils.MediaTarget target, String path) {
        item.setHidden(path != null);
        if (path != null) {
            target.setPath(path);
            item.addEntry(target);
        }
        AppController.getInstance().dispatchEvent(19, item, 85);
        synchronized (this) {
            current = null;
            startNext();
        }
    }
}
