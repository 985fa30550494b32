package com.bratavio.core;

public final class MenuIds {
    /**
     * Non-final, so the values are read at run time rather than inlined into callers.
     */
    public static int navigation_browser_menu = 2131689480;
    public static int menu_clear = 2131689476;
    public static int menu_main = 2131689477;
}
