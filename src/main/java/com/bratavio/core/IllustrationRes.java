package com.bratavio.core;

/**
 * The two drawables of an intro page: the page's background (secondary) first, then its illustration (primary),
 * as the anti-theft intro items give them; the pager shows the primary one as the icon.
 */
public final class IllustrationRes {
    private final int primary;
    private final int secondary;

    public IllustrationRes(int secondary, int primary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public int getPrimary() {
        return primary;
    }

    public int getSecondary() {
        return secondary;
    }
}
