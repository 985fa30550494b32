package com.bratavio.platform.telephony;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.bratavio.core.AppController;

/** Opens the phone's dialer with a support number filled in; the user places the call. */
public final class PhoneDialer {
    private PhoneDialer() {
    }

    public static void dial(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppController.getAppContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // A device without a dialer: nothing to open.
        }
    }
}
