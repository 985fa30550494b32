package com.bratavio.core;

/**
 * Static copies of R.id view ids used by the permission screens and their bindings.
 */
public final class IdRes3 {
    public static int action_nav_intruder_attempts_to_nav_intruder_image = R.id.action_nav_intruder_attempts_to_nav_intruder_image;
    public static int allow_qh_permissions = R.id.allow_qh_permissions;
    public static int appName = R.id.appName;
    public static int arrow = R.id.arrow;
    public static int constraint = R.id.constraint;
    public static int constraintLayout = R.id.constraintLayout;
    public static int constraintLayout2 = R.id.constraintLayout2;
    public static int divider = R.id.divider;
    public static int expandable_list_view = R.id.expandable_list_view;
    public static int grant_all = R.id.grant_all;
    public static int guideline = R.id.guideline;
    public static int howToEnablePermissionStepRecyclerView = R.id.howToEnablePermissionStepRecyclerView;
    public static int imageView = R.id.imageView;
    public static int imageView2 = R.id.imageView2;
    public static int img_icon = R.id.img_icon;
    public static int layout_bottom = R.id.layout_bottom;
    public static int learnMore = R.id.learnMore;
    public static int llToolBar = R.id.llToolBar;
    public static int nested_scrollview_permissions = R.id.nested_scrollview_permissions;
    public static int permissionDescription = R.id.permissionDescription;
    public static int permissionImg = R.id.permissionImg;
    public static int permissionName = R.id.permissionName;
    public static int permission_name = R.id.permission_name;
    public static int proceedButton = R.id.proceedButton;
    public static int showHowToEnablePermission = R.id.showHowToEnablePermission;
    public static int skip = R.id.skip;
    public static int subTitle = R.id.subTitle;
    public static int textView2 = R.id.textView2;
    public static int textView3 = R.id.textView3;
    public static int title = R.id.title;
    public static int toolbar = R.id.toolbar;
    public static int toolbarLogo = R.id.toolbarLogo;
    public static int view = R.id.view;
    public static int view1 = R.id.view1;
}
