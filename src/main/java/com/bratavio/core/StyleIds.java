package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class StyleIds {
    public static int TextAppearance_MaterialComponents_Badge = R.style.TextAppearance_MaterialComponents_Badge;
    public static int QhTheme_Dialog = R.style.QhTheme_Dialog;
    public static int ContraTheme = R.style.ContraTheme;
    public static int DarkTheme = R.style.DarkTheme;
    public static int AppTheme = R.style.AppTheme;
    public static int DialogAnimation = R.style.DialogAnimation;
}
