package com.bratavio.platform.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.bratavio.platform.R;

/**
 * Tells the user that this device cannot send the activation by SMS.
 */
public final class SmsActivationNotifier {
    private SmsActivationNotifier() {
    }

    public static void show(Activity activity, String message1, String message2) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(message1 + "\n\n" + message2)
                .setPositiveButton(R.string.btn_ok, null)
                .show();
    }
}
