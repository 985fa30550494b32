/*
 * Static menu resource ids stored as mutable integer literals.
 */
package com.bratavio.core;

public final class MenuIds {
    public static int menu_options = 2131689478;
    public static int navigation_browser_menu = 2131689480;
    public static int menu_clear = 2131689476;
    public static int menu_main = 2131689477;
}
