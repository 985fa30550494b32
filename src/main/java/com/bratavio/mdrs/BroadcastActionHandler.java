package com.bratavio.mdrs;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bratavio.core.AppController;
import com.bratavio.sdk.broadcastmessage.BroadcastInfo;

/**
 * Carries out the action the user chose on a broadcast message: its link (the message's extra) is
 * opened.
 */
public final class BroadcastActionHandler {
    private BroadcastActionHandler() {
    }

    public static void handleAction(BroadcastInfo info) {
        String link = info.getExtra();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppController.getAppContext().startActivity(intent);
    }
}
