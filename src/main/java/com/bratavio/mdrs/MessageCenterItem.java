package com.bratavio.mdrs;

import android.content.Context;
import android.text.TextUtils;

import com.bratavio.core.NotificationElement;

/**
 * A plain message of the message center: a title, a description and an optional extra line.
 */
public class MessageCenterItem implements NotificationElement {
    private final String identifier;
    private final String title;
    private final String description;
    private final long timestamp;

    public MessageCenterItem(String title, String description, String extraMessage) {
        this(null, title, TextUtils.isEmpty(extraMessage) ? description : description + "\n" + extraMessage,
                System.currentTimeMillis());
    }

    private MessageCenterItem(String identifier, String title, String description, long timestamp) {
        this.timestamp = timestamp;
        this.identifier = identifier != null ? identifier : "message_" + title + "_" + timestamp;
        this.title = title;
        this.description = description;
    }

    /** A message kept under a fixed identifier, so a newer one replaces it. */
    static MessageCenterItem withIdentifier(String identifier, String title, String description) {
        return new MessageCenterItem(identifier, title, description, System.currentTimeMillis());
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return title;
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return title;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return description;
    }
}
