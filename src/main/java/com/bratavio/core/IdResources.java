/*
 * Holds integer identifiers as public static fields grouped in one class for code in this package.
 * Most are fixed literals written into the class, so they stay the same even if the project's
 * resources change. The last six are copied from R.id when this class is initialised, so they
 * follow whatever values that generated class carries. None of the fields is final, so any code
 * can reassign one at runtime and every later reader sees the new value.
 */
package com.bratavio.core;

public final class IdResources {
    public static int action_nav_to_announcement_display = 0x7f0a00ba;
    public static int btnCancel = 0x7f0a0186;
    public static int btnRenew = 0x7f0a018f;
    public static int btnUpdate = 0x7f0a0195;
    public static int frg_announcement = 0x7f0a031a;
    public static int frg_announcement_notification = 0x7f0a031b;
    public static int frg_notification = 0x7f0a031c;
    public static int frg_offer = 0x7f0a031d;
    public static int frg_offer_notification = 0x7f0a031e;
    public static int guideline = 0x7f0a0340;
    public static int image = 0x7f0a0371;
    public static int ivIcon = 0x7f0a03b3;
    public static int ivImage = 0x7f0a03b4;
    public static int llContent = 0x7f0a03eb;
    public static int llContentLayout = 0x7f0a03ec;
    public static int llMainLayout = 0x7f0a03f0;
    public static int llThird = 0x7f0a03fb;
    public static int mainCard = 0x7f0a040e;
    public static int notificationFragment = 0x7f0a0527;
    public static int notification_activity_nav = 0x7f0a0528;
    public static int rlCoupon = 0x7f0a0644;
    public static int rlLayout = 0x7f0a0646;
    public static int rlMainLayout = 0x7f0a0649;
    public static int rvAllNotification = 0x7f0a065c;
    public static int rvAnnouncementList = 0x7f0a065d;
    public static int rvNewsList = 0x7f0a065f;
    public static int rvOfferList = 0x7f0a0660;
    public static int rvSurveyList = 0x7f0a0661;
    public static int sliding_tabs = 0x7f0a06f0;
    public static int stArrow = 0x7f0a0706;
    public static int toolbar = 0x7f0a0795;
    public static int tvCoupon = 0x7f0a07b9;
    public static int tvCouponTitleDescription = 0x7f0a07ba;
    public static int tvDay = 0x7f0a07bc;
    public static int tvDescription = 0x7f0a07bd;
    public static int tvExpiry = 0x7f0a07c0;
    public static int tvNewPrice = 0x7f0a07c7;
    public static int tvNoDataFound = 0x7f0a07c9;
    public static int tvPrice = 0x7f0a07d1;
    public static int tvTime = 0x7f0a07de;
    public static int tvTitle = 0x7f0a07df;
    public static int vgAds = 0x7f0a0806;
    public static int viewPager2 = 0x7f0a081d;
    /**
     * These six are copied from R.id once, when the class loads; later changes to R.id are not
     * seen.
     */
    public static int toolbarInfo = R.id.toolbarInfo;
    public static int enableSwitch = R.id.enableSwitch;
    public static int urlList = R.id.urlList;
    public static int disableBtn = R.id.disableBtn;
    public static int cancel_btn = R.id.cancel_btn;
    public static int action_nav_fragment_safe_browsing_info = R.id.action_nav_fragment_safe_browsing_info;
}
