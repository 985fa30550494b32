/*
 * Static view and navigation-action resource ids. Most are integer literals, and the last five
 * copy R.id values when the class initializes. None of the fields is final, so none is a
 * compile-time constant: code that uses them reads the field at run time instead of inlining the
 * value. They also cannot serve as case labels in a switch statement.
 */
package com.bratavio.core;

public final class ViewIds3 {
    /**
     * Any code can reassign these public static fields, and every later reader then sees the new
     * id, so treat them as read-only.
     */
    public static int QhConfirmPatternPad = 2131361807;
    public static int QhKeyBoard = 2131361808;
    public static int QhPatternPad = 2131361809;
    public static int QhPatternParent = 2131361810;
    /**
     * Navigation action ids are kept in the same table as view ids. Both kinds are plain ints, so
     * nothing separates them by type.
     */
    public static int action_nav_app_lock_app_list_to_nav_app_lock_info = 2131361894;
    public static int action_nav_app_lock_app_list_to_nav_app_lock_setting = 2131361895;
    public static int action_nav_app_lock_setting_to_nav_app_lock = 2131361896;
    public static int action_nav_app_lock_setting_to_patten = 2131361897;
    public static int appIcon = 2131362062;
    public static int appList = 2131362065;
    public static int appListText = 2131362067;
    public static int appLockFragment = 2131362068;
    public static int appLockToolbarInfo = 2131362070;
    public static int appLockToolbarSetting = 2131362071;
    public static int app_img = 2131362079;
    public static int blur = 2131362139;
    public static int card = 2131362219;
    public static int cardView = 2131362222;
    public static int changePatternText = 2131362245;
    public static int changePinText = 2131362246;
    public static int checkboxOfScrambleKeyboard = 2131362254;
    public static int checkboxOfShowPrompt = 2131362255;
    public static int errorMessage = 2131362490;
    public static int filterImg = 2131362545;
    public static int flAds = 2131362562;
    public static int guideline = 2131362624;
    public static int horizontalView = 2131362653;
    public static int horizontalView1 = 2131362654;
    public static int horizontalView2 = 2131362655;
    public static int imageView = 2131362676;
    public static int imageView3 = 2131362680;
    public static int infoProceedAppLockButton = 2131362702;
    public static int infoSubText = 2131362705;
    public static int infoTitleText = 2131362707;
    public static int info_icon = 2131362711;
    public static int ivCenterIcon = 2131362738;
    public static int ivMore = 2131362742;
    public static int iv_app_icon = 2131362747;
    public static int linearLayout2 = 2131362776;
    public static int ll_lock_info = 2131362814;
    public static int lockText = 2131362816;
    public static int lockView = 2131362817;
    public static int mainLayout = 2131362831;
    public static int main_text = 2131362849;
    public static int menu_forgot_pattern = 2131362930;
    public static int menu_forgot_pswd = 2131362931;
    public static int menu_settings = 2131362933;
    public static int menu_unlock = 2131362934;
    public static int message = 2131362935;
    public static int nativeAds = 2131362981;
    /**
     * Navigation destination ids follow the same rules as the ids above: mutable, non-constant and
     * read at run time.
     */
    public static int nav_app_lock_app_list = 2131362999;
    public static int nav_app_lock_change_pattern = 2131363000;
    public static int nav_app_lock_info = 2131363001;
    public static int nav_app_lock_setting = 2131363002;
    public static int overlayMenu = 2131363152;
    public static int radioButtonOfPattern = 2131363315;
    public static int radioButtonOfPin = 2131363316;
    public static int radioGroup = 2131363320;
    public static int radioLayout = 2131363323;
    public static int rlParent = 2131363402;
    public static int scan_activity_nav = 2131363446;
    public static int scrambleKeyboardSubText = 2131363461;
    public static int scrambleKeyboardText = 2131363462;
    public static int searchApp = 2131363479;
    public static int showPromptText = 2131363542;
    public static int title = 2131363712;
    public static int toolbar = 2131363733;
    public static int tvAppName = 2131363762;
    public static int tvPatternHint = 2131363790;
    public static int tvShowPromt = 2131363801;
    public static int unlockUsingText = 2131363820;
    public static int vgAds = 2131363846;
    /**
     * These five take whatever R.id holds when this class loads, so they follow the generated
     * resource table. The literals above keep their written values even if the resources are
     * rebuilt.
     */
    public static int title_img = R.id.title_img;
    public static int scan_header_text = R.id.scan_header_text;
    public static int scan_sub_text = R.id.scan_sub_text;
    public static int stop_scan = R.id.stop_scan;
    public static int scan_cancel = R.id.scan_cancel;
}
