package com.bratavio.platform.antitheft;

import com.bratavio.platform.antitheft.backend.SmsSender;

/** Answers the sender of a remote command by SMS; a command with no sender gets no answer. */
public final class MessageSender {

    private MessageSender() {
    }

    public static void send(String address, String name, String message) {
        if (address != null && message != null) {
            SmsSender.sendMessage(address, message);
        }
    }
}
