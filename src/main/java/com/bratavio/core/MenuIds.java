package com.bratavio.core;

public final class MenuIds {
    /**
     * Menu resource id. It is non-final, so it is read at run time.
     */
    public static int menu_options = 2131689478;
}
