package com.bratavio.mdrs;

/**
 * A screen whose title its pages set, by string id or by text.
 */
public interface TitledView {
    void setTitle(TitledView titledView, int pageTitleId);

    void setTitle(TitledView titledView, CharSequence title);
}
