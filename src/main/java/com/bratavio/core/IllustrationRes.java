package com.bratavio.core;

/** The two drawables of an intro page: a primary and a secondary image resource. */
public final class IllustrationRes {
    private final int primary;
    private final int secondary;

    public IllustrationRes(int primary, int secondary) {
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
