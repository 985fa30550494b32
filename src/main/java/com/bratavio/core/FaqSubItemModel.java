package com.bratavio.core;

/**
 * One answer line of a FAQ entry; showRange marks an answer that shows the four score range rows.
 */
public final class FaqSubItemModel {
    private final String text;
    private final boolean showRange;

    public FaqSubItemModel(String text, boolean showRange) {
        this.text = text;
        this.showRange = showRange;
    }

    public final String getText() {
        return text;
    }

    public final boolean getShowRange() {
        return showRange;
    }
}
