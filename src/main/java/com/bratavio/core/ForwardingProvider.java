/*
 * Wraps one NotificationItem and answers each overridden query by calling the same method on it,
 * so this object reports what the wrapped item reports at the moment of each call. Nothing is
 * cached: a change in the wrapped item shows up on the next call, and refresh() acts on the
 * wrapped item itself. The overrides never read state inherited from NotificationItem.
 */
package com.bratavio.core;

public class ForwardingProvider extends NotificationItem {

    /**
     * Assigned only in the constructor and never null-checked, so a null value makes each method
     * throw NullPointerException on first use.
     */
    private NotificationItem delegate;

    /**
     * Takes the item by reference, so the wrapper and any other holder of that item share its
     * state.
     */
    public ForwardingProvider(NotificationItem delegate) {
        this.delegate = delegate;
    }
    @Override
    public boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public String getName() {
        return this.delegate.getName();
    }

    @Override
    public String getLabel() {
        return this.delegate.getLabel();
    }

    @Override
    public long getSize() {
        return this.delegate.getSize();
    }

    @Override
    public String getTitle() {
        return this.delegate.getTitle();
    }

    @Override
    public String getDescription() {
        return this.delegate.getDescription();
    }

    @Override
    public String getPackageName() {
        return this.delegate.getPackageName();
    }

    @Override
    public boolean isInstalled() {
        return this.delegate.isInstalled();
    }

    @Override
    public boolean isSystemApp() {
        return this.delegate.isSystemApp();
    }

    @Override
    public long getTimestamp() {
        return this.delegate.getTimestamp();
    }

    @Override
    public boolean isRisky() {
        return this.delegate.isRisky();
    }

    @Override
    public String getUrl() {
        return this.delegate.getUrl();
    }

    @Override
    public boolean isHidden() {
        return this.delegate.isHidden();
    }

    @Override
    public boolean isSelected() {
        return this.delegate.isSelected();
    }

    @Override
    public boolean isVisible() {
        return this.delegate.isVisible();
    }

    @Override
    public boolean isLocked() {
        return this.delegate.isLocked();
    }

    /**
     * The index passes through unchanged; the wrapped item decides which values are valid.
     */
    @Override
    public boolean hasFlag(int i) {
        return this.delegate.hasFlag(i);
    }

    /**
     * Hands back the wrapped item's array as it is returned, without copying it here.
     */
    @Override
    public boolean[] getFlags() {
        return this.delegate.getFlags();
    }

    @Override
    public String getVersion() {
        return this.delegate.getVersion();
    }

    @Override
    public long getInstallTime() {
        return this.delegate.getInstallTime();
    }

    @Override
    public String getIconUrl() {
        return this.delegate.getIconUrl();
    }

    @Override
    public boolean isEnabledForUser() {
        return this.delegate.isEnabledForUser();
    }

    @Override
    public boolean isChecked() {
        return this.delegate.isChecked();
    }

    @Override
    public boolean isExpanded() {
        return this.delegate.isExpanded();
    }

    /**
     * Only the wrapped item is refreshed, because this wrapper keeps no state of its own to
     * update.
     */
    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public char getSymbol() {
        return this.delegate.getSymbol();
    }

    @Override
    public boolean isDismissed() {
        return this.delegate.isDismissed();
    }

    @Override
    public long getDuration() {
        return this.delegate.getDuration();
    }

    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public long getCount() {
        return this.delegate.getCount();
    }

    @Override
    public int getLevel() {
        return this.delegate.getLevel();
    }

    @Override
    public String getAppName() {
        return this.delegate.getAppName();
    }

    @Override
    public boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public boolean isAttached() {
        return this.delegate.isAttached();
    }

    @Override
    public String getFeatureName() {
        return this.delegate.getFeatureName();
    }

    @Override
    public boolean isRunning() {
        return this.delegate.isRunning();
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    /**
     * As with hasFlag, the index passes through without a check.
     */
    @Override
    public boolean isCategoryEnabled(int i) {
        return this.delegate.isCategoryEnabled(i);
    }

    /**
     * Same pass-through as hasFlag, with no bounds check here.
     */
    @Override
    public long getValue(int i) {
        return this.delegate.getValue(i);
    }

    @Override
    public boolean isAvailable() {
        return this.delegate.isAvailable();
    }

    /**
     * Returns the wrapped item's message, including null if that is what it gives.
     */
    @Override
    public String getMessage() {
        return this.delegate.getMessage();
    }
}
