package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class DrawableIds6 {
    public static int add_contact = R.drawable.add_contact;
    public static int popup_background = R.drawable.popup_background;
    public static int welcome_mobismart = R.drawable.welcome_mobismart;
    public static int welcome_mobismart_pro = R.drawable.welcome_mobismart_pro;
    public static int welcome = R.drawable.welcome;
    public static int dash_card_ps = R.drawable.dash_card_ps;
}
