package com.bratavio.core;

/** One row of a header list (a threat category on the safe-browsing screen): its text. */
public class HeaderViewModel {
    private final String text;

    public HeaderViewModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
