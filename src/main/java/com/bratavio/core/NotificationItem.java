/*
 * Abstract accessor contract that keeps no state of its own. Subclasses supply every data getter,
 * state check and the refresh action. The base class adds only the two expiry helpers, and both
 * rest on getInstallTime. Each value a caller reads comes from the subclass's implementation.
 */
package com.bratavio.core;

public abstract class NotificationItem {

    // ── Data Access ──────────────────────────────────────────────

    public abstract long    getSize();
    public abstract long    getTimestamp();
    public abstract long    getDuration();
    public abstract long    getCount();
    public abstract long    getValue(int i);

    public abstract String  getName();
    public abstract String  getLabel();
    public abstract String  getTitle();
    public abstract String  getDescription();
    public abstract String  getPackageName();
    public abstract String  getUrl();
    public abstract String  getVersion();
    public abstract String  getIconUrl();
    public abstract String  getAppName();
    public abstract String  getFeatureName();
    public abstract String  getMessage();

    public abstract char    getSymbol();
    public abstract int     getLevel();
    public abstract long    getInstallTime();

    /** The licence's expiry, kept as the install time the settings model stores. */
    public long getExpiryDate() {
        // Returns getInstallTime unchanged, so overriding getInstallTime moves both values, and
        // the two stay equal unless this method is overridden too.
        return getInstallTime();
    }

    /**
     * Only a strictly positive install time counts: 0 or -5 gives false and 1 gives true, while
     * getExpiryDate still returns the 0 or negative value.
     */
    public boolean hasExpiryDate() {
        return getInstallTime() > 0;
    }

    public abstract boolean hasFlag(int resource);
    public abstract boolean[] getFlags();

    // ── State Checks ─────────────────────────────────────────────

    public abstract boolean isEnabled();
    public abstract boolean isInstalled();
    public abstract boolean isSystemApp();
    public abstract boolean isRisky();
    public abstract boolean isHidden();
    public abstract boolean isSelected();
    public abstract boolean isVisible();
    public abstract boolean isLocked();
    public abstract boolean isEnabledForUser();
    public abstract boolean isChecked();
    public abstract boolean isExpanded();
    public abstract boolean isDismissed();
    public abstract boolean isActive();
    public abstract boolean isReady();
    public abstract boolean isAttached();
    public abstract boolean isRunning();
    public abstract boolean isEmpty();
    public abstract boolean isAvailable();

    /**
     * What a category number means is left to each subclass.
     */
    public abstract boolean isCategoryEnabled(int category);

    // ── Actions ──────────────────────────────────────────────────

    public abstract void refresh();
}
