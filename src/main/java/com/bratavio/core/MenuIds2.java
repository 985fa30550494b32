package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class MenuIds2 {
    public static int menu_main = R.menu.menu_main;
}
