package com.bratavio.platform.components.receivers;

import android.widget.Toast;

import com.bratavio.core.AppController;
import com.bratavio.core.ControlMessage;

/** Shows the notice that a WAP push message from a sender was blocked. */
final class BlockedSmsRunnable implements Runnable {
    private final ControlMessage message;

    /** The monitor is the receiver that blocked the message; the notice needs only the message. */
    BlockedSmsRunnable(WapSmsMonitor monitor, ControlMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(AppController.getAppContext(), WapSmsMonitor.smsBlockedMessage() + " " + message.getAddress(), Toast.LENGTH_LONG).show();
    }
}
