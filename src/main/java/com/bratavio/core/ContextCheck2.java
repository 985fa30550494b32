package com.bratavio.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Helpers of the secure browser for contexts, page titles, file names, the storage permission and
 * bottom sheets.
 */
public class ContextCheck2 {
    public static final int REQUEST_STORAGE_PERMISSION = 1;

    /**
     * Refuses a null context.
     */
    public static void check(Context context) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
    }

    /**
     * The page title as a bookmark title: trimmed, and empty for a missing title.
     */
    public static String formatTitle(String title) {
        return title == null ? "" : title.trim();
    }

    /**
     * The last path segment of the URL without its extension, or the host when the path is empty.
     * For example, "https://host/docs/report.pdf" gives "report".
     */
    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = uri.getHost() != null ? uri.getHost() : url;
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
    }

    /**
     * Sets the state of the sheet holding the content view. Call after the dialog is shown, when
     * the content has its parent.
     */
    public static void setBottomSheetState(BottomSheetDialog dialog, View contentView, int state) {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setState(state);
    }
}
