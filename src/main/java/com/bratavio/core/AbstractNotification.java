/*
 * Base notification that fills in defaults for its three interfaces: every boolean flag is false,
 * there is no icon resource or large icon, and the channel and notification id come from
 * NotificationHelper.Companion. The key, timestamp, priority and pending intent are set at
 * construction. A pending text is handed out once through takeText.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public abstract class AbstractNotification implements NotificationElement, PendingCapableNotification, HeadsUpCapableNotification {
    @Override
    public boolean isOngoing() {
        return false;
    }

    @Override
    public boolean isAutoCancel() {
        return false;
    }

    @Override
    public boolean isOngoingOnly() {
        return false;
    }

    @Override
    public boolean isClearable() {
        return false;
    }

    @Override
    public boolean isSilent() {
        return false;
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public Bitmap getLargeIcon() {
        return null;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    /** The message center files a notification under its key, with its title. */
    @Override
    public String getIdentifier() {
        return this.key;
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return getTitle(context);
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public int getChannelId() {
        return NotificationHelper.Companion.getDefaultChannelId();
    }

    @Override
    public int getNotificationId() {
        return NotificationHelper.Companion.nextId();
    }

    @Override
    public PendingIntent getPendingIntent(Context context) {
        return this.intent;
    }

    @Override
    public CharSequence takeText(Context context) {
        CharSequence text = this.pendingText;
        this.pendingText = null;
        return text;
    }

    public final void setPendingText(CharSequence text) {
        this.pendingText = text;
    }

    private final String key;
    private long timestamp;
    private int priority;
    private PendingIntent intent;
    private CharSequence pendingText;

    public AbstractNotification(String key, long timestamp, int priority, PendingIntent intent) {
        this.key = key;
        this.timestamp = timestamp;
        this.priority = priority;
        this.intent = intent;
    }

    public AbstractNotification(String key, PendingIntent intent) {
        // Defaults the timestamp to 0 and the priority to 16.
        this(key, 0L, 16, intent);
    }

    public AbstractNotification(String key, PendingIntent intent, int flags, DefaultConstructorMarker marker) {
        // Bit 2 of flags replaces intent with null; for example flags 2 gives 2 & 2 = 2, so no
        // pending intent is kept.
        this(key, (flags & 2) != 0 ? null : intent);
    }

    public AbstractNotification(String key) {
        // Passes flags 2 so the marker constructor drops the intent, ending at key, 0L, 16 and a
        // null intent.
        this(key, null, 2, null);
    }
}
