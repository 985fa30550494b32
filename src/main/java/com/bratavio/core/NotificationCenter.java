/*
 * Keeps a process-wide list of dashboard cards, newest first, and tells observers when it changes.
 * Callers pass a NotificationElement or a DashboardCard to addElement. Each one is copied into a
 * private NotificationEntry, any entry with the same identifier is removed, and the copy goes to
 * the head of the list. Two Observables carry events: the change one fires on adds, removals,
 * clears and notifyChanged, the add one only on adds. Changes to the list made by this class
 * happen under the instance lock, and the shared instance is built on first request.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

public final class NotificationCenter {
    /**
     * Mirrors a Kotlin companion object; its getInstance defers to the static getInstance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Shared instance; setInstance can replace it at any time.
     */
    private static NotificationCenter instance;
    /**
     * The head is the most recently added entry, because addEntry uses addFirst.
     */
    private final LinkedList<DashboardCard> elements = new LinkedList<>();
    /**
     * The argument passed to observers is the added or removed card, or null for clearAll and
     * notifyChanged.
     */
    private final ChangeObservable changeNotifier = new ChangeObservable();
    /**
     * Fires only on adds, with the new entry as argument.
     */
    private final ChangeObservable addNotifier = new ChangeObservable();

    public final Observable getChangeObservable() {
        return this.changeNotifier;
    }

    public final Observable getAddObservable() {
        return this.addNotifier;
    }

    // Created on first use.
    public static final synchronized NotificationCenter getInstance() {
        // The method locks on the class, so two threads asking at once still get the same
        // instance.
        if (instance == null) {
            instance = new NotificationCenter();
        }
        return instance;
    }

    /**
     * No lock is taken; later getInstance calls return the given instance, and after passing null
     * the next getInstance call builds a fresh one.
     */
    public static final void setInstance(NotificationCenter notificationCenter) {
        instance = notificationCenter;
    }

    public final int getElementCount() {
        return this.elements.size();
    }

    /**
     * The identifier must be non-null, or checkNotNull throws NullPointerException before the list
     * changes. Adding "x" again first removes the old "x" and fires a change event for it, then
     * fires a change event and an add event for the new copy. Change observers therefore see two
     * events on a replace.
     */
    private final synchronized void addEntry(NotificationEntry notificationEntry) {
        String identifier = notificationEntry.getIdentifier();
        Intrinsics.checkNotNull(identifier);
        removeByIdentifier(identifier);
        this.elements.addFirst(notificationEntry);
        // setChanged must come before notifyObservers, because Observable skips notifying while
        // its changed flag is clear. Each Observable keeps its own flag, so both need it.
        this.changeNotifier.setChanged();
        this.changeNotifier.notifyObservers(notificationEntry);
        this.addNotifier.setChanged();
        this.addNotifier.notifyObservers(notificationEntry);
    }

    /**
     * Stores a copy, so later edits to the caller's object do not show up in the list. The context
     * is used only while copying.
     */
    public final void addElement(Context context, NotificationElement notificationItem) {
        Intrinsics.checkNotNullParameter(notificationItem, "element");
        addEntry(new NotificationEntry(context, notificationItem));
    }

    /**
     * Same as the other addElement, but this path stores text as String and may leave the title
     * null.
     */
    public final void addElement(Context context, DashboardCard dashboardCard) {
        Intrinsics.checkNotNullParameter(dashboardCard, "element");
        addEntry(new NotificationEntry(context, dashboardCard));
    }

    /**
     * Lets callers make change observers refresh without touching the list; observers get a null
     * argument.
     */
    public final void notifyChanged() {
        this.changeNotifier.setChanged();
        this.changeNotifier.notifyObservers();
    }

    /**
     * Fires one change event with a null argument; add observers are not told.
     */
    public final synchronized void clearAll() {
        this.elements.clear();
        this.changeNotifier.setChanged();
        this.changeNotifier.notifyObservers();
    }

    /**
     * Removes only the first entry with an equal identifier and then returns. If nothing matches,
     * no event fires; a null argument throws.
     */
    public final synchronized void removeByIdentifier(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Iterator<DashboardCard> it = this.elements.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "elements.iterator()");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
            DashboardCard dashboardCard = (DashboardCard) next;
            if (Intrinsics.areEqual(identifier, dashboardCard.getIdentifier())) {
                it.remove();
                this.changeNotifier.setChanged();
                this.changeNotifier.notifyObservers(dashboardCard);
                return;
            }
        }
    }

    /**
     * Scans under the same lock as add and remove, so it does not see a half-done change from
     * them; it returns true at the first equal identifier.
     */
    public final synchronized boolean containsIdentifier(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Iterator<DashboardCard> it = this.elements.iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next().getIdentifier(), identifier)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list itself, not a copy, and reading it does not take the instance lock.
     */
    public final List<DashboardCard> getElements() {
        return this.elements;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        // Lazily creates the shared instance.
        public final NotificationCenter getInstance() {
            if (NotificationCenter.getInstance() == null) {
                NotificationCenter.setInstance(new NotificationCenter());
            }
            return NotificationCenter.getInstance();
        }
    }

    /**
     * Observable.setChanged is protected; this subclass makes it public so NotificationCenter can
     * set the flag before notifying.
     */
    private static final class ChangeObservable extends Observable {
        public ChangeObservable() {
        }

        @Override
        public void setChanged() {
            super.setChanged();
        }
    }

    // Copy of an element's display data taken when it is added.
    private static final class NotificationEntry implements DashboardCard, NotificationElement, PendingCapableNotification, HeadsUpCapableNotification {
        private boolean clearable;
        private int category;
        /**
         * May be null; getContentIntent and getContentIntent2 both return this value.
         */
        private PendingIntent contentIntent;
        private CharSequence description;
        private boolean dismissible;
        private boolean enabled;
        /**
         * Never null once built, because both constructors check it. NotificationCenter matches
         * entries by this value.
         */
        private String identifier;
        /**
         * Null when the source was a DashboardCard that is not a NotificationElement.
         */
        private CharSequence title;
        private long timestamp;
        private CharSequence title2;
        private boolean ongoing;

        /**
         * Icon, channel, group and priority are not copied, so an entry reports null or zero for
         * them.
         */
        @Override
        public Bitmap getIcon() {
            return null;
        }

        @Override
        public int getChannelId() {
            return 0;
        }

        @Override
        public int getGroup() {
            return 0;
        }

        @Override
        public int getPriority() {
            return 0;
        }

        @Override
        public boolean isClearable() {
            return this.clearable;
        }

        @Override
        public boolean isDismissible() {
            return this.dismissible;
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Identifier, both titles and the description must be non-null, or checkNotNull throws
         * NullPointerException. The content intent may be null, and text is kept as given, spans
         * included.
         */
        public NotificationEntry(Context context, NotificationElement notificationItem) {
            Intrinsics.checkNotNullParameter(notificationItem, "copy");
            String identifier2 = notificationItem.getIdentifier();
            Intrinsics.checkNotNull(identifier2);
            this.identifier = identifier2;
            this.timestamp = notificationItem.getTimestamp();
            CharSequence title2 = notificationItem.getTitle2(context);
            Intrinsics.checkNotNull(title2);
            this.title2 = title2;
            CharSequence description = notificationItem.getDescription(context);
            Intrinsics.checkNotNull(description);
            this.description = description;
            this.category = notificationItem.getCategory();
            this.contentIntent = notificationItem.getContentIntent(context);
            CharSequence title3 = notificationItem.getTitle(context);
            Intrinsics.checkNotNull(title3);
            this.title = title3;
            // z stays false and serves as the default for the heads-up flags below.
            boolean z = false;
            // Flags are copied only when the source implements the matching interface; otherwise
            // they read as false.
            if (notificationItem instanceof PendingCapableNotification) {
                PendingCapableNotification pendingCapableNotification = (PendingCapableNotification) notificationItem;
                this.enabled = pendingCapableNotification.isEnabled();
                this.dismissible = pendingCapableNotification.isDismissible();
            } else {
                this.enabled = false;
                this.dismissible = false;
            }
            if (notificationItem instanceof HeadsUpCapableNotification) {
                HeadsUpCapableNotification headsUpCapableNotification = (HeadsUpCapableNotification) notificationItem;
                this.ongoing = headsUpCapableNotification.isOngoing();
                this.sticky = headsUpCapableNotification.isSticky();
                this.clearable = headsUpCapableNotification.isClearable();
                // Returning here skips the false defaults below.
                return;
            }
            this.ongoing = z;
            this.sticky = z;
            this.clearable = z;
        }

        /**
         * The context argument is ignored in these getters; values were resolved with the
         * constructor's context.
         */
        @Override
        public CharSequence getTitle2(Context context) {
            return this.title2;
        }

        @Override
        public CharSequence getDescription(Context context) {
            return this.description;
        }

        /**
         * Text is turned into String, so styling spans in the source text are not kept. The title
         * is copied only when the card is also a NotificationElement; otherwise it stays null.
         */
        public NotificationEntry(Context context, DashboardCard dashboardCard) {
            Intrinsics.checkNotNullParameter(dashboardCard, "copy");
            String identifier2 = dashboardCard.getIdentifier();
            Intrinsics.checkNotNull(identifier2);
            this.identifier = identifier2.toString();
            this.timestamp = dashboardCard.getTimestamp();
            CharSequence title2 = dashboardCard.getTitle2(context);
            Intrinsics.checkNotNull(title2);
            this.title2 = title2.toString();
            CharSequence description = dashboardCard.getDescription(context);
            Intrinsics.checkNotNull(description);
            this.description = description.toString();
            this.category = dashboardCard.getCategory();
            // Reads the card's getContentIntent2, while the element constructor reads
            // getContentIntent; both end up in the same field.
            this.contentIntent = dashboardCard.getContentIntent2(context);
            if (dashboardCard instanceof NotificationElement) {
                this.title = ((NotificationElement) dashboardCard).getTitle(context);
            }
            boolean z = false;
            if (dashboardCard instanceof PendingCapableNotification) {
                PendingCapableNotification pendingCapableNotification = (PendingCapableNotification) dashboardCard;
                this.enabled = pendingCapableNotification.isEnabled();
                this.dismissible = pendingCapableNotification.isDismissible();
            } else {
                this.enabled = false;
                this.dismissible = false;
            }
            if (dashboardCard instanceof HeadsUpCapableNotification) {
                HeadsUpCapableNotification headsUpCapableNotification = (HeadsUpCapableNotification) dashboardCard;
                this.ongoing = headsUpCapableNotification.isOngoing();
                this.sticky = headsUpCapableNotification.isSticky();
                this.clearable = headsUpCapableNotification.isClearable();
                return;
            }
            this.ongoing = z;
            this.sticky = z;
            this.clearable = z;
        }

        @Override
        public String getIdentifier() {
            return this.identifier;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp;
        }

        @Override
        public CharSequence getTitle(Context context) {
            return this.title;
        }

        @Override
        public int getCategory() {
            return this.category;
        }

        @Override
        public PendingIntent getContentIntent(Context context) {
            return this.contentIntent;
        }

        @Override
        public PendingIntent getContentIntent2(Context context) {
            return this.contentIntent;
        }

        @Override
        public boolean isOngoing() {
            return this.ongoing;
        }

        /**
         * Declared apart from the other fields, but both constructors set it.
         */
        private boolean sticky;

        @Override
        public boolean isSticky() {
            return this.sticky;
        }
    }
}
