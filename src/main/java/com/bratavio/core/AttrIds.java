/*
 * Publishes a flat table of named integer ids as public static int fields, which other code reads
 * directly as AttrIds.name. The class has no methods and keeps no state beyond these fields.
 */
package com.bratavio.core;

/**
 * The fields are static but not final, so none is a compile-time constant: none can serve as a
 * switch case label, each read goes through the field at run time, and any code can reassign one,
 * which every later reader then sees.
 */
public final class AttrIds {

    /**
     * Ids rise down the list in the same order as the names sort by character code, so a sorted
     * list of names lines up with a sorted list of ids.
     */
    public static int actionBarDivider = 2130968579;

    public static int actionBarItemBackground = 2130968580;

    public static int actionBarPopupTheme = 2130968581;

    public static int actionBarSize = 2130968582;

    public static int actionBarSplitStyle = 2130968583;

    /**
     * actionBarDivider through actionBarWidgetTheme form a contiguous run: eleven fields holding
     * 2130968579 to 2130968589 with no gaps.
     */
    public static int actionBarStyle = 2130968584;

    public static int actionBarTabBarStyle = 2130968585;

    public static int actionBarTabStyle = 2130968586;

    public static int actionBarTabTextStyle = 2130968587;

    public static int actionBarTheme = 2130968588;

    public static int actionBarWidgetTheme = 2130968589;

    /**
     * Ids are not contiguous across the whole table: actionBarWidgetTheme is 2130968589 but
     * actionButtonStyle is 2130968591, so code must not derive one id from another by adding an
     * offset.
     */
    public static int actionButtonStyle = 2130968591;

    public static int actionDropDownStyle = 2130968593;

    public static int actionLayout = 2130968594;

    public static int actionMenuTextAppearance = 2130968595;

    public static int actionMenuTextColor = 2130968596;

    public static int actionModeBackground = 2130968597;

    public static int actionModeCloseButtonStyle = 2130968598;

    public static int actionModeCloseDrawable = 2130968600;

    public static int actionModeCopyDrawable = 2130968601;

    public static int actionModeCutDrawable = 2130968602;

    public static int actionModeFindDrawable = 2130968603;

    public static int actionModePasteDrawable = 2130968604;

    public static int actionModePopupWindowStyle = 2130968605;

    public static int actionModeSelectAllDrawable = 2130968606;

    public static int actionModeShareDrawable = 2130968607;

    public static int actionModeSplitBackground = 2130968608;

    public static int actionModeStyle = 2130968609;

    public static int actionModeWebSearchDrawable = 2130968611;

    public static int actionOverflowButtonStyle = 2130968612;

    public static int actionOverflowMenuStyle = 2130968613;

    public static int actionProviderClass = 2130968614;

    public static int actionViewClass = 2130968617;

    public static int activityChooserViewStyle = 2130968619;

    public static int alertDialogButtonGroupStyle = 2130968625;

    public static int alertDialogCenterButtons = 2130968626;

    public static int alertDialogStyle = 2130968627;

    public static int alertDialogTheme = 2130968628;

    public static int allowStacking = 2130968632;

    public static int alpha = 2130968633;

    public static int alphabeticModifiers = 2130968634;

    public static int arrowHeadLength = 2130968646;

    public static int arrowShaftLength = 2130968647;

    public static int autoCompleteTextViewStyle = 2130968650;

    public static int autoSizeMaxTextSize = 2130968651;

    public static int autoSizeMinTextSize = 2130968652;

    public static int autoSizePresetSizes = 2130968653;

    public static int autoSizeStepGranularity = 2130968654;

    public static int autoSizeTextType = 2130968655;

    public static int background = 2130968657;

    public static int backgroundSplit = 2130968664;

    public static int backgroundStacked = 2130968665;

    public static int backgroundTint = 2130968666;

    public static int backgroundTintMode = 2130968667;

    public static int barLength = 2130968675;

    public static int borderlessButtonStyle = 2130968698;

    public static int buttonBarButtonStyle = 2130968736;

    public static int buttonBarNegativeButtonStyle = 2130968737;

    public static int buttonBarNeutralButtonStyle = 2130968738;

    public static int buttonBarPositiveButtonStyle = 2130968739;

    public static int buttonBarStyle = 2130968740;

    public static int buttonCompat = 2130968741;

    public static int buttonGravity = 2130968742;

    public static int buttonIconDimen = 2130968744;

    public static int buttonPanelSideLayout = 2130968747;

    public static int buttonStyle = 2130968749;

    public static int buttonStyleSmall = 2130968750;

    public static int buttonTint = 2130968751;

    public static int buttonTintMode = 2130968752;

    public static int checkboxStyle = 2130968778;

    public static int checkedTextViewStyle = 2130968789;

    public static int closeIcon = 2130968828;

    public static int closeItemLayout = 2130968835;

    public static int collapseContentDescription = 2130968836;

    public static int collapseIcon = 2130968837;

    public static int color = 2130968847;

    public static int colorAccent = 2130968848;

    public static int colorBackgroundFloating = 2130968850;

    public static int colorButtonNormal = 2130968851;

    public static int colorControlActivated = 2130968853;

    public static int colorControlHighlight = 2130968854;

    public static int colorControlNormal = 2130968855;

    public static int colorError = 2130968856;

    public static int colorPrimary = 2130968875;

    public static int colorPrimaryDark = 2130968877;

    public static int colorSwitchThumbNormal = 2130968888;

    public static int commitIcon = 2130968891;

    public static int contentDescription = 2130968900;

    public static int contentInsetEnd = 2130968901;

    public static int contentInsetEndWithActions = 2130968902;

    public static int contentInsetLeft = 2130968903;

    public static int contentInsetRight = 2130968904;

    public static int contentInsetStart = 2130968905;

    public static int contentInsetStartWithNavigation = 2130968906;

    public static int controlBackground = 2130968916;

    public static int customNavigationLayout = 2130968944;

    public static int defaultQueryHint = 2130968956;

    public static int dialogCornerRadius = 2130968965;

    public static int dialogPreferredPadding = 2130968970;

    public static int dialogTheme = 2130968971;

    public static int displayOptions = 2130968974;

    public static int divider = 2130968976;

    public static int dividerHorizontal = 2130968978;

    public static int dividerPadding = 2130968981;

    public static int dividerVertical = 2130968983;

    public static int drawableBottomCompat = 2130968988;

    public static int drawableEndCompat = 2130968989;

    public static int drawableLeftCompat = 2130968990;

    public static int drawableRightCompat = 2130968992;

    public static int drawableSize = 2130968993;

    public static int drawableStartCompat = 2130968994;

    public static int drawableTint = 2130968995;

    public static int drawableTintMode = 2130968996;

    public static int drawableTopCompat = 2130968997;

    public static int drawerArrowStyle = 2130968998;

    public static int dropDownListViewStyle = 2130969001;

    /**
     * Sorting compares character codes, where uppercase comes before lowercase, so
     * dropDownListViewStyle (2130969001) comes before dropdownListPreferredItemHeight
     * (2130969002).
     */
    public static int dropdownListPreferredItemHeight = 2130969002;

    public static int editTextBackground = 2130969006;

    public static int editTextColor = 2130969007;

    public static int editTextStyle = 2130969009;

    public static int elevation = 2130969010;

    public static int expandActivityOverflowButtonDrawable = 2130969041;

    public static int firstBaselineToTopHeight = 2130969080;

    public static int font = 2130969115;

    public static int fontFamily = 2130969116;

    public static int fontProviderAuthority = 2130969117;

    public static int fontProviderCerts = 2130969118;

    public static int fontProviderFetchStrategy = 2130969119;

    public static int fontProviderFetchTimeout = 2130969120;

    public static int fontProviderPackage = 2130969121;

    public static int fontProviderQuery = 2130969122;

    public static int fontStyle = 2130969124;

    public static int fontVariationSettings = 2130969125;

    public static int fontWeight = 2130969126;

    public static int gapBetweenBars = 2130969133;

    public static int goIcon = 2130969136;

    public static int height = 2130969142;

    public static int hideOnContentScroll = 2130969149;

    public static int homeAsUpIndicator = 2130969159;

    public static int homeLayout = 2130969160;

    public static int icon = 2130969174;

    public static int iconTint = 2130969181;

    public static int iconTintMode = 2130969182;

    /**
     * Follows iconTintMode for the same reason: the uppercase T in iconTint sorts before the
     * lowercase i in iconified, so 2130969182 comes before 2130969183.
     */
    public static int iconifiedByDefault = 2130969183;

    public static int imageButtonStyle = 2130969188;

    public static int indeterminateProgressStyle = 2130969194;

    public static int initialActivityCount = 2130969200;

    public static int isLightTheme = 2130969210;

    public static int itemPadding = 2130969225;

    public static int lastBaselineToBottomHeight = 2130969252;

    public static int layout = 2130969255;

    public static int lineHeight = 2130969332;

    public static int listChoiceBackgroundIndicator = 2130969337;

    public static int listChoiceIndicatorMultipleAnimated = 2130969338;

    public static int listChoiceIndicatorSingleAnimated = 2130969339;

    public static int listDividerAlertDialog = 2130969340;

    public static int listItemLayout = 2130969341;

    public static int listLayout = 2130969342;

    public static int listMenuViewStyle = 2130969343;

    public static int listPopupWindowStyle = 2130969344;

    public static int listPreferredItemHeight = 2130969345;

    public static int listPreferredItemHeightLarge = 2130969346;

    public static int listPreferredItemHeightSmall = 2130969347;

    public static int listPreferredItemPaddingEnd = 2130969348;

    public static int listPreferredItemPaddingLeft = 2130969349;

    public static int listPreferredItemPaddingRight = 2130969350;

    public static int listPreferredItemPaddingStart = 2130969351;

    public static int logo = 2130969358;

    public static int logoDescription = 2130969360;

    public static int maxButtonHeight = 2130969442;

    public static int measureWithLargestChild = 2130969449;

    public static int menu = 2130969450;

    public static int multiChoiceItemLayout = 2130969516;

    public static int navigationContentDescription = 2130969518;

    public static int navigationIcon = 2130969519;

    public static int navigationMode = 2130969521;

    public static int numericModifiers = 2130969533;

    public static int overlapAnchor = 2130969544;

    public static int paddingBottomNoButtons = 2130969546;

    public static int paddingEnd = 2130969548;

    public static int paddingStart = 2130969551;

    public static int paddingTopNoTitle = 2130969552;

    public static int panelBackground = 2130969554;

    public static int panelMenuListTheme = 2130969555;

    public static int panelMenuListWidth = 2130969556;

    public static int popupMenuStyle = 2130969601;

    public static int popupTheme = 2130969602;

    public static int popupWindowStyle = 2130969603;

    public static int preserveIconSpacing = 2130969619;

    public static int progressBarPadding = 2130969634;

    public static int progressBarStyle = 2130969635;

    public static int queryBackground = 2130969648;

    public static int queryHint = 2130969649;

    public static int radioButtonStyle = 2130969651;

    public static int ratingBarStyle = 2130969654;

    public static int ratingBarStyleIndicator = 2130969655;

    public static int ratingBarStyleSmall = 2130969656;

    public static int searchHintIcon = 2130969687;

    public static int searchIcon = 2130969688;

    public static int searchViewStyle = 2130969689;

    public static int seekBarStyle = 2130969703;

    public static int selectableItemBackground = 2130969705;

    public static int selectableItemBackgroundBorderless = 2130969706;

    public static int showAsAction = 2130969729;

    public static int showDividers = 2130969731;

    public static int showText = 2130969735;

    public static int showTitle = 2130969736;

    public static int singleChoiceItemLayout = 2130969744;

    public static int spinBars = 2130969757;

    public static int spinnerDropDownItemStyle = 2130969759;

    public static int spinnerStyle = 2130969760;

    public static int splitTrack = 2130969765;

    public static int srcCompat = 2130969771;

    public static int state_above_anchor = 2130969783;

    public static int subMenuArrow = 2130969798;

    /**
     * submitBackground (2130969803) follows subMenuArrow (2130969798) because the uppercase M
     * sorts before the lowercase m.
     */
    public static int submitBackground = 2130969803;

    public static int subtitle = 2130969804;

    public static int subtitleTextAppearance = 2130969806;

    public static int subtitleTextColor = 2130969807;

    public static int subtitleTextStyle = 2130969808;

    public static int suggestionRowLayout = 2130969812;

    public static int switchMinWidth = 2130969817;

    public static int switchPadding = 2130969818;

    public static int switchStyle = 2130969821;

    public static int switchTextAppearance = 2130969822;

    public static int textAllCaps = 2130969859;

    public static int textAppearanceLargePopupMenu = 2130969882;

    public static int textAppearanceListItem = 2130969884;

    public static int textAppearanceListItemSecondary = 2130969885;

    public static int textAppearanceListItemSmall = 2130969886;

    public static int textAppearancePopupMenuHeader = 2130969888;

    public static int textAppearanceSearchResultSubtitle = 2130969889;

    public static int textAppearanceSearchResultTitle = 2130969890;

    public static int textAppearanceSmallPopupMenu = 2130969891;

    public static int textColorAlertDialogListItem = 2130969903;

    public static int textColorSearchUrl = 2130969904;

    public static int textLocale = 2130969915;

    public static int theme = 2130969926;

    public static int thickness = 2130969927;

    public static int thumbTextPadding = 2130969938;

    public static int thumbTint = 2130969939;

    public static int thumbTintMode = 2130969940;

    public static int tickMark = 2130969944;

    public static int tickMarkTint = 2130969945;

    public static int tickMarkTintMode = 2130969946;

    public static int tint = 2130969948;

    public static int tintMode = 2130969949;

    public static int title = 2130969950;

    public static int titleMargin = 2130969954;

    public static int titleMarginBottom = 2130969955;

    public static int titleMarginEnd = 2130969956;

    public static int titleMarginStart = 2130969957;

    public static int titleMarginTop = 2130969958;

    public static int titleMargins = 2130969959;

    public static int titleTextAppearance = 2130969961;

    public static int titleTextColor = 2130969962;

    public static int titleTextStyle = 2130969965;

    public static int toolbarNavigationButtonStyle = 2130969969;

    public static int toolbarStyle = 2130969970;

    public static int tooltipForegroundColor = 2130969972;

    public static int tooltipFrameBackground = 2130969973;

    public static int tooltipText = 2130969975;

    public static int track = 2130969983;

    public static int trackTint = 2130969993;

    public static int trackTintMode = 2130969994;

    public static int ttcIndex = 2130970004;

    public static int viewInflaterClass = 2130970016;

    public static int voiceIcon = 2130970023;

    /**
     * The ten window fields from here to windowNoTitle hold the contiguous ids 2130970032 to
     * 2130970041.
     */
    public static int windowActionBar = 2130970032;

    public static int windowActionBarOverlay = 2130970033;

    public static int windowActionModeOverlay = 2130970034;

    public static int windowFixedHeightMajor = 2130970035;

    public static int windowFixedHeightMinor = 2130970036;

    public static int windowFixedWidthMajor = 2130970037;

    public static int windowFixedWidthMinor = 2130970038;

    public static int windowMinWidthMajor = 2130970039;

    public static int windowMinWidthMinor = 2130970040;

    /**
     * The largest id in the table, 2130970041, is still below Integer.MAX_VALUE (2147483647), so
     * every value fits in an int.
     */
    public static int windowNoTitle = 2130970041;
}
