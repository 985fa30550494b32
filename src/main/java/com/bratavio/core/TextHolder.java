/*
 * Wraps one String fixed at construction; getText returns it, null included.
 */
package com.bratavio.core;

public final class TextHolder {
    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
