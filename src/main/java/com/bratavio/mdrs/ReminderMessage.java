package com.bratavio.mdrs;

import android.content.Context;

import com.bratavio.core.AppController;

/**
 * The security adviser's reminder to look at its advice again.
 */
public class ReminderMessage {
    static final String IDENTIFIER = "security_adviser_reminder";

    public MessageCenterItem build() {
        Context context = AppController.getAppContext();
        return MessageCenterItem.withIdentifier(IDENTIFIER, context.getString(R.string.security_adviser_reminder_title),
                context.getString(R.string.security_adviser_reminder_desc));
    }
}
