package com.bratavio.core;

/** The plural strings of the enhanced notification under the names it reads. */
public final class PluralRes {
    public static int lbl_expire = R.plurals.lbl_expire;

    private PluralRes() {
    }
}
