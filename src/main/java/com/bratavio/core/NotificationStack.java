/*
 * Groups notification elements under one entry that is itself a NotificationElement. push keeps
 * the items newest first and unique by identifier, so getFirst is always the latest arrival. While
 * exactly one item is held, the identifier, accent, visibility, priority, category, title,
 * description and intent all come from that item. Otherwise the stack answers with its own stack
 * identifier, a count-based title and values taken from NotificationHelper. Ticker and time always
 * follow the newest item, and setSuppressed silences only the next ticker request.
 */
package com.bratavio.core;
import androidx.core.app.TaskStackBuilder;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class NotificationStack<T extends NotificationElement> implements NotificationElement {
    /**
     * Reported by getIdentifier only while the stack holds a single item; stackIdentifier is used
     * otherwise.
     */
    private final String identifier;

    /**
     * Ordered newest first, because push inserts at index 0.
     */
    private final List<T> items;

    public final int getSize() {
        return this.items.size();
    }

    /**
     * On an empty stack, ArrayList.get(0) throws IndexOutOfBoundsException rather than returning
     * null, and so does every getter that reads the first item.
     */
    public final T getFirst() {
        return getItem(0);
    }

    public final T getItem(int i) {
        return this.items.get(i);
    }

    public final String getStackIdentifier() {
        return this.stackIdentifier;
    }

    private final String stackIdentifier;
    /**
     * One-shot flag: getTicker consumes it and resets it.
     */
    private boolean suppressed;

    public NotificationStack(String identifier, String stackIdentifier) {
        Intrinsics.checkNotNullParameter(identifier, "IDENTIFIER");
        Intrinsics.checkNotNullParameter(stackIdentifier, "stackIdentifier");
        this.identifier = identifier;
        this.stackIdentifier = stackIdentifier;
        this.items = new ArrayList();
    }

    @Override // com.bratavio.core.NotificationElement
    public String getIdentifier() {
        // For example, with one item it returns that item's identifier; with zero or two or more
        // items it returns stackIdentifier.
        return isSingle() ? this.identifier : this.stackIdentifier;
    }

    @Override // com.bratavio.core.NotificationElement
    public CharSequence getTicker(Context context) {
        // Clearing the flag means only the next ticker request returns null; later calls fall
        // through to the newest item's ticker.
        if (this.suppressed) {
            this.suppressed = false;
            return null;
        }
        T first = getFirst();
        Intrinsics.checkNotNull(first);
        return first.getTicker(context);
    }

    @Override // com.bratavio.core.NotificationElement
    public long getWhen() {
        T first = getFirst();
        Intrinsics.checkNotNull(first);
        return first.getWhen();
    }

    @Override // com.bratavio.core.NotificationElement
    public Bitmap getLargeIcon() {
        return null;
    }

    public final void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public final boolean isSingle() {
        return getSize() == 1;
    }

    @Override // com.bratavio.core.NotificationElement
    public int getAccentColor() {
        if (isSingle()) {
            T first = getFirst();
            Intrinsics.checkNotNull(first);
            return first.getAccentColor();
        }
        return 32;
    }

    @Override // com.bratavio.core.NotificationElement
    public int getVisibility() {
        if (isSingle()) {
            T first = getFirst();
            Intrinsics.checkNotNull(first);
            return first.getVisibility();
        }
        return 0;
    }

    @Override // com.bratavio.core.NotificationElement
    public int getPriority() {
        if (isSingle()) {
            T first = getFirst();
            Intrinsics.checkNotNull(first);
            return first.getPriority();
        }
        return com.bratavio.mdrs.NotificationHelper.Companion.getFilterType();
    }

    @Override // com.bratavio.core.NotificationElement
    public int getCategory() {
        if (isSingle()) {
            T first = getFirst();
            Intrinsics.checkNotNull(first);
            return first.getCategory();
        }
        return com.bratavio.mdrs.NotificationHelper.Companion.getFilterCount();
    }

    @Override // com.bratavio.core.NotificationElement
    public CharSequence getContentTitle(Context context) {
        if (isSingle()) {
            T first = getFirst();
            Intrinsics.checkNotNull(first);
            return first.getContentTitle(context);
        }
        Intrinsics.checkNotNull(context);
        // The item count fills the resource's format argument; for example, three stacked items
        // pass 3.
        return context.getString(ResourceIds.phone_msg_notif_stacked_title, Integer.valueOf(getSize()));
    }

    @Override // com.bratavio.core.NotificationElement
    public CharSequence getContentDescription(Context context) {
        if (isSingle()) {
            T first = getFirst();
            Intrinsics.checkNotNull(first);
            return first.getContentDescription(context);
        }
        Intrinsics.checkNotNull(context);
        return context.getString(ResourceIds.phone_msg_notif_stacked_desc);
    }

    @Override // com.bratavio.core.NotificationElement
    public PendingIntent getContentIntent(Context context) {
        PendingIntent pendingIntent;
        if (isSingle()) {
            T first = getFirst();
            Intrinsics.checkNotNull(first);
            return first.getContentIntent(context);
        }
        Intrinsics.checkNotNull(context);
        // Builds a back stack: the filter data activity goes first when it is set, then the target
        // activity, so Back leads to the first one.
        TaskStackBuilder create = TaskStackBuilder.create(context.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(create, "create(context!!.applicationContext)");
        com.bratavio.mdrs.NotificationHelper.Companion companion = com.bratavio.mdrs.NotificationHelper.Companion;
        if (companion.getFilterDataClass() != null) {
            create.addNextIntent(new Intent(context, companion.getFilterDataClass()));
        }
        // Without a filter (module 29 off) the stack opens the home screen.
        Class<?> notificationClass = companion.getFilterClass() != null
                ? companion.getFilterClass() : com.bratavio.mdrs.NotificationReceiver.getMainActivityClass();
        Intent intent = new Intent(context, notificationClass);
        // The stack holds zero or several items here, so getIdentifier yields stackIdentifier. The
        // target activity can read it from the intent data to tell which stack was opened.
        intent.setData(Uri.parse(getIdentifier()));
        create.addNextIntent(intent);
        // Android 12 (S) and later get one PendingIntent flag value, earlier releases another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = create.getPendingIntent(0, 67108864);
        } else {
            pendingIntent = create.getPendingIntent(0, 268435456);
        }
        Intrinsics.checkNotNull(pendingIntent);
        return pendingIntent;
    }

    /**
     * Scans in order and removes only the first item whose identifier matches, then returns true
     * at once. Because of that, the size captured before the loop never goes stale. It returns
     * false when nothing matched.
     */
    public final boolean removeByIdentifier(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        int size = getSize();
        for (int i = 0; i < size; i++) {
            List<T> list = this.items;
            T t = list.get(i);
            Intrinsics.checkNotNull(t);
            if (Intrinsics.areEqual(identifier, t.getIdentifier())) {
                this.items.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * A null item or an item with a null identifier throws NullPointerException before anything is
     * removed.
     */
    public final void removeDuplicate(T t) {
        Intrinsics.checkNotNull(t);
        String identifier = t.getIdentifier();
        Intrinsics.checkNotNull(identifier);
        removeByIdentifier(identifier);
    }

    /**
     * Dropping the old copy first keeps identifiers unique. For example, pushing a new A onto [B,
     * A] yields [A', B].
     */
    public final void push(T t) {
        removeDuplicate(t);
        this.items.add(0, t);
    }
}
