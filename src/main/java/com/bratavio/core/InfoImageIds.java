package com.bratavio.core;

/** View and navigation ids of the secure-delete screens and their dialogs, under the names the code reads them by. */
public final class InfoImageIds {
    public static int cancel = R.id.cancel;
    public static int delete = R.id.delete;
    public static int guideline = R.id.guideline;
    public static int header_text = R.id.header_text;
    public static int infoImage = R.id.infoImage;
    public static int linearLayout2 = R.id.linearLayout2;
    public static int lockedButton = R.id.lockedButton;
    public static int mainText = R.id.mainText;
    public static int nav_secure_delete_to_secure_delete_info = R.id.nav_secure_delete_to_secure_delete_info;
    public static int note = R.id.note;
    public static int proceedButton = R.id.proceedButton;
    public static int sub_text = R.id.sub_text;
    public static int titleText = R.id.titleText;
    public static int title_img = R.id.title_img;
    public static int toolbarInfo = R.id.toolbarInfo;
    public static int upgradePremiumButton = R.id.upgradePremiumButton;
}
