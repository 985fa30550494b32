/*
 * Static int identifiers for the views, fragments and navigation actions of the safe_pe and
 * app-list screens. The fields are public and not final, so they are not compile-time constants:
 * every read gets the current value, and any code can reassign them.
 */
package com.bratavio.core;

public final class ViewIds9 {
    /**
     * Values rise in the same order as the names sort, and the three action ids here are
     * consecutive.
     */
    public static int action_nav_safe_pe_app_list_fragment = 2131361951;
    public static int action_nav_safe_pe_fragment = 2131361952;
    public static int action_nav_safe_pe_info = 2131361953;
    public static int addSafePeApps = 2131362013;
    public static int add_an_app = 2131362014;
    public static int appIconImage = 2131362063;
    public static int appList = 2131362065;
    public static int appListText = 2131362067;
    public static int app_img = 2131362079;
    public static int blurLayout = 2131362140;
    public static int button = 2131362204;
    public static int cancel = 2131362212;
    public static int cancel_btn = 2131362216;
    public static int checkbox = 2131362251;
    public static int enableSafePe = 2131362462;
    public static int errorIcon = 2131362489;
    public static int firstText = 2131362552;
    public static int fourText = 2131362571;
    /**
     * guideline, textView and toolbar share names with binding fields elsewhere, but here they are
     * plain int ids, not views.
     */
    public static int guideline = 2131362624;
    public static int header_text = 2131362629;
    public static int horizontalView = 2131362653;
    public static int imageView = 2131362676;
    public static int imageView1 = 2131362677;
    public static int imageView2 = 2131362679;
    public static int imageView3 = 2131362680;
    public static int imageView4 = 2131362681;
    public static int infoSubText = 2131362705;
    public static int infoTitleText = 2131362707;
    public static int linearLayout2 = 2131362776;
    public static int listView = 2131362781;
    public static int lockedButton = 2131362818;
    public static int mainLayout = 2131362831;
    public static int main_text = 2131362849;
    public static int messageText = 2131362936;
    public static int negativeButton = 2131363083;
    public static int open_notification = 2131363145;
    public static int positiveButton = 2131363218;
    public static int proceedButton = 2131363244;
    public static int protect_app_msg = 2131363260;
    /**
     * protect_app_msg, protected_app_list and protected_apps also take consecutive values.
     */
    public static int protected_app_list = 2131363261;
    public static int protected_apps = 2131363262;
    public static int recommended_appList = 2131363338;
    public static int recyclerView = 2131363342;
    public static int remove_btn = 2131363363;
    public static int safePeFragment = 2131363427;
    public static int safePeToolbarInfo = 2131363428;
    /**
     * safe_pe_activity_nav and the three fragment ids after it are consecutive, like the action
     * ids.
     */
    public static int safe_pe_activity_nav = 2131363431;
    public static int safe_pe_app_list_fragment = 2131363432;
    public static int safe_pe_fragment = 2131363433;
    public static int safe_pe_info_fragment = 2131363434;
    public static int searchApp = 2131363479;
    public static int secondText = 2131363497;
    public static int subText = 2131363612;
    public static int subTitleText = 2131363616;
    public static int sub_text = 2131363617;
    public static int system_notification = 2131363628;
    public static int text = 2131363650;
    public static int textView = 2131363661;
    public static int thirdText = 2131363688;
    public static int titleText = 2131363715;
    public static int toolbar = 2131363733;
    public static int upgradePremiumButton = 2131363826;
    public static int view = 2131363858;
    /**
     * No two fields in this class share a value, so each id picks out exactly one name.
     */
    public static int view2 = 2131363860;
}
