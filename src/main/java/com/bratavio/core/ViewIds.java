package com.bratavio.core;

/**
 * The fields are mutable statics, not compile-time constants. Callers read whatever value each
 * field holds at runtime rather than an inlined number, so the values must stay equal to the ids
 * used by the layouts and navigation that reference them.
 */
public final class ViewIds {
    public static int AlertOnCameraAndMicrophoneFragment = 2131361795;
    public static int action_nav_antispyware_info_to_nav_antispyware = 2131361892;
    public static int action_nav_antispyware_to_nav_antispyware_info = 2131361893;
    public static int alert_on_camera_and_microphone = 2131362030;
    public static int alert_on_camera_and_microphone_info = 2131362031;
    public static int alert_on_camera_and_microphone_navigation = 2131362032;
    public static int antispywareFragment = 2131362057;
    public static int blurLayout = 2131362140;
    public static int camera_alert = 2131362211;
    public static int constraintLayout2 = 2131362309;
    public static int enableAntispywareText = 2131362456;
    public static int enable_AlertOnCameraAndMicrophone = 2131362465;
    public static int featureRecyclerView = 2131362519;
    public static int guideline = 2131362624;
    public static int image = 2131362673;
    public static int imageView3 = 2131362680;
    public static int img_icon = 2131362694;
    public static int ivAntispywareNotfIcon = 2131362735;
    public static int ivAntispywareNotfIconMic = 2131362736;
    public static int linearLayout2 = 2131362776;
    public static int lockedButton = 2131362818;
    public static int mic_alert = 2131362938;
    public static int nav_antispyware = 2131362997;
    public static int nav_antispyware_info = 2131362998;
    public static int permission_name = 2131363196;
    public static int proceed = 2131363243;
    public static int toolbar = 2131363733;
    public static int toolbarInfo = 2131363734;
    public static int upgradePremiumButton = 2131363826;

    public static int viewPager = R.id.viewPager;
    public static int SiderDots = R.id.SiderDots;
    public static int tabLayout = R.id.tabLayout;
    public static int nextButton = R.id.nextButton;
    public static int skipButton = R.id.skipButton;

    public static int webView = R.id.webView;
    public static int common_success_screen = R.id.common_success_screen;
    public static int background_view = R.id.background_view;
    public static int background_view_pattern = R.id.background_view_pattern;
    public static int top_view = R.id.top_view;
    public static int pattern_img = R.id.pattern_img;
    public static int pattern_img_top = R.id.pattern_img_top;
    public static int center_illustration = R.id.center_illustration;
    public static int horizontal_line = R.id.horizontal_line;
    public static int congrats_text_layout = R.id.congrats_text_layout;
    public static int congrats_Pre_text = R.id.congrats_Pre_text;
    public static int congrats_text = R.id.congrats_text;
    public static int wrong_text = R.id.wrong_text;
    public static int buttonPanel = R.id.buttonPanel;
    public static int proceed_btn = R.id.proceed_btn;
    public static int try_again_btn = R.id.try_again_btn;
    public static int cancel_btn = R.id.cancel_btn;
    public static int share_log = R.id.share_log;
    public static int signIn = R.id.signIn;
    public static int signIn_top_view = R.id.signIn_top_view;
    public static int signIn_pattern_img = R.id.signIn_pattern_img;
    public static int signIn_center_illustration = R.id.signIn_center_illustration;
    public static int signIn_horizontal_line = R.id.signIn_horizontal_line;
    public static int signIn_purchase_success_msg = R.id.signIn_purchase_success_msg;
    public static int signIn_guideline = R.id.signIn_guideline;
    public static int signIn_share_log = R.id.signIn_share_log;
    public static int registration = R.id.registration;
    public static int registration_top_view = R.id.registration_top_view;
    public static int registration_pattern_img = R.id.registration_pattern_img;
    public static int registration_pattern_img_top = R.id.registration_pattern_img_top;
    public static int registration_center_illustration = R.id.registration_center_illustration;
    public static int registration_horizontal_line = R.id.registration_horizontal_line;
    public static int registration_congrats_text_layout = R.id.registration_congrats_text_layout;
    public static int registration_congrats_Pre_text = R.id.registration_congrats_Pre_text;
    public static int registration_congrats_text = R.id.registration_congrats_text;
    public static int registration_guideline = R.id.registration_guideline;
    public static int registration_share_log = R.id.registration_share_log;
    public static int choose_plan_toolbar = R.id.choose_plan_toolbar;
    public static int safePeFragment = R.id.safePeFragment;
    public static int choose_plan_fragment = R.id.choose_plan_fragment;
    public static int backgroundImage = R.id.backgroundImage;
    public static int illustrationImage = R.id.illustrationImage;
    public static int pagesRecycler = R.id.pagesRecycler;
    public static int titleText = R.id.titleText;
    public static int subtitleText = R.id.subtitleText;
    public static int descriptionText = R.id.descriptionText;
    public static int flContentFrame = R.id.flContentFrame;
    public static int vgData = R.id.vgData;
    public static int screenTitle = R.id.screenTitle;
    public static int currentPinView1 = R.id.currentPinView1;
    public static int currentPinView2 = R.id.currentPinView2;
    public static int currentPinView3 = R.id.currentPinView3;
    public static int currentPinView4 = R.id.currentPinView4;
    public static int enterPinView1 = R.id.enterPinView1;
    public static int enterPinView2 = R.id.enterPinView2;
    public static int enterPinView3 = R.id.enterPinView3;
    public static int enterPinView4 = R.id.enterPinView4;
    public static int enterPinError = R.id.enterPinError;
    public static int setPinError = R.id.setPinError;
    public static int btnCancel = R.id.btnCancel;
    public static int action_btn = R.id.action_btn;
    public static int header_text = R.id.header_text;
}
