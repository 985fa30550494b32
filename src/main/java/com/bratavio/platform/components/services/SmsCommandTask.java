package com.bratavio.platform.components.services;

import android.content.Context;

import com.bratavio.core.ControlMessage;
import com.bratavio.core.Logger2;
import com.bratavio.core.antitheft.DeviceInfo;
import com.bratavio.platform.antitheft.backend.AntitheftController;

/**
 * Carries out the anti-theft command of a received SMS off the main thread: the message goes to
 * the anti-theft SMS rules (a trusted number with the PIN blocks the phone).
 */
class SmsCommandTask extends Thread {
    private final Context context;
    private final ControlMessage message;

    SmsCommandTask(Context context, ControlMessage message) {
        super("SmsCommandTask");
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        DeviceInfo.setSender(message.getAddress(), null);
        int result = AntitheftController.onIncomingSms(message);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "SmsCommandTask -> " + (result == 1 ? "command carried out" : "no command"));
        }
    }
}
