package com.bratavio.core;

/**
 * Adds one mutable String text field to CentralConsoleResponse.
 */
public final class TextValue extends CentralConsoleResponse {
    private String text;

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
