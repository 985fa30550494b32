package com.bratavio.mdrs;

import android.content.Context;

import com.bratavio.core.NotificationCenter;
import com.bratavio.core.NotificationElement;

/**
 * The message center as the older screens and receivers reach it: each message goes to the one
 * NotificationCenter, which the message center screen lists.
 */
public final class MessageCenterManager {
    private static MessageCenterManager instance;

    public static synchronized MessageCenterManager getInstance() {
        if (instance == null) {
            instance = new MessageCenterManager();
        }
        return instance;
    }

    /** Lists the message; a message with the same identifier is replaced. */
    public void register(Context context, NotificationElement message) {
        NotificationCenter.getInstance().addElement(context, message);
    }

    public void addMessage(Context context, MessageCenterItem item) {
        register(context, item);
    }

    /** A screen opened from a message: the message is handled and leaves the list. */
    public void handleNotification(Context context, String identifier) {
        NotificationCenter.getInstance().removeByIdentifier(identifier);
    }
}
