package com.bratavio.core;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.bratavio.platform.R;
import com.bratavio.platform.mobile.ui.common.apppin.AppPinActivity;

/**
 * Offers to set up the app PIN for a feature screen when no PIN is set yet. "Set PIN" opens the
 * PIN screen and reports true to the callback; cancelling reports false, together with the
 * caller's close flag.
 */
public final class PinDialogHelper {
    public static final PinDialogHelper instance = new PinDialogHelper();

    private PinDialogHelper() {
    }

    public final void show(final PinCallback callback, final Context context, String title, final boolean closeOnCancel) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(R.string.set_pin_message)
                .setCancelable(false)
                .setPositiveButton(R.string.set_4_digit_pin, (dialog, which) -> {
                    Intent intent = new Intent(context, AppPinActivity.class);
                    intent.putExtra(PinProtectedActivity.titleKey(), title);
                    intent.putExtra(AppPinActivity.SET_PIN, true);
                    context.startActivity(intent);
                    callback.onPinVerified(true, false);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> callback.onPinVerified(false, closeOnCancel))
                .show();
    }
}
