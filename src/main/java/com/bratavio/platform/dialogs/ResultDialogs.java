package com.bratavio.platform.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bratavio.platform.R;

/**
 * The dialogs that report a sent activation request or a successful activation or renewal;
 * closing one closes the screen.
 */
public final class ResultDialogs {
    private ResultDialogs() {
    }

    public static void show(Activity activity, String title, String head, String body, String details) {
        show(activity, title, head + "\n\n" + body + "\n\n" + details);
    }

    /** A sent request: the answer comes later (by SMS or at the next check). */
    public static void show(Activity activity, String title, String text, String body) {
        show(activity, title, text + "\n\n" + body);
    }

    private static void show(final Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                })
                .show();
    }
}
