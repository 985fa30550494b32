/*
 * Tracks the last storage broadcast seen for each path and tells AppController when certain
 * transitions happen. onReceive turns the intent's data URI into a path, maps the action to a code
 * from 1 to 5, stores it in a static map and compares it with the code stored before. getState and
 * getMediaState read the same map, so a path never reported reads as 0.
 */
package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ExternalMediaReceiver extends BroadcastReceiver {

    /**
     * Keyed by canonical path, or by absolute path when that cannot be resolved; a plain HashMap
     * with no locking, shared by onReceive and the static getters.
     */
    private static Map<String, Integer> mediaStates = new HashMap<String, Integer>();

    public static int getMediaState(String path) {
        Integer mediaState = mediaStates.get(path);

        if (mediaState == null)
            return 0;
        else
            return mediaState;
    }

    /**
     * The last media code seen for the primary external storage (0 when none was seen yet).
     */
    public static int getState() {
        File f = Environment.getExternalStorageDirectory();
        try {
            return getMediaState(f.getCanonicalPath());
        } catch (IOException e) {
            return getMediaState(f.getAbsolutePath());
        }
    }

    /**
     * Handles five media actions; any other action string throws IllegalArgumentException.
     */
    private static int toMediaCode(String i) {
        int mediaCode;
        switch (i) {
            case Intent.ACTION_MEDIA_EJECT:
                mediaCode = 1;
                break;
            case Intent.ACTION_MEDIA_UNMOUNTED:
                mediaCode = 2;
                break;
            case Intent.ACTION_MEDIA_CHECKING:
                mediaCode = 3;
                break;
            case Intent.ACTION_MEDIA_MOUNTED:
                mediaCode = 4;
                break;
            case Intent.ACTION_MEDIA_BAD_REMOVAL:
                mediaCode = 5;
                break;
            default:
                throw new IllegalArgumentException("Illegal media broadcast action received");
        }
        return mediaCode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("GENERAL", 1,
                        "ExternalMediaReceiver::onReceive:null uri.");
            return;
        }
        String rawPath = uri.getPath();
        if (rawPath == null) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("GENERAL", 1,
                        "ExternalMediaReceiver::onReceive:null path.");
            return;
        }
        File f = new File(rawPath);
        String path;
        // Resolving the path the same way getState does keeps the keys comparable, so a symlinked
        // mount point and its target share one entry.
        try {
            path = f.getCanonicalPath();
        } catch (IOException e) {
            path = f.getAbsolutePath();
        }

        int prevState = getMediaState(path);
        int currentState = toMediaCode(intent.getAction());
        // The new code is stored before any notification, so it replaces the old one even when
        // nothing is sent.
        mediaStates.put(path, currentState);
        // Eject (1) then unmounted (2) sends 16, checking (3) then mounted (4) sends 15, and eject
        // or bad removal (1 or 5) always sends 34. For example, mounted then unmounted sends
        // nothing, because the previous code is 4, not 1.
        switch (currentState) {
            case 2:
                if (prevState == 1) {
                    AppController.getInstance().notifyMediaState(30, path, 16);
                }
                return;
            case 4:
                if (prevState == 3) {
                    AppController.getInstance().notifyMediaState(30, path, 15);
                }
                return;
            default:
                return;
            case 1:
            case 5:
                AppController.getInstance().notifyMediaState(30, path, 34);
        }
    }

}
