/*
 * Keeps 294 named int values as public static fields and has no methods, so callers read each one
 * directly as StyleResources.Name. The fields are not final, so they are not compile-time
 * constants: other classes read the current value at run time rather than a copy fixed at compile
 * time, and no field can serve as a switch case label. Any code may also assign a new value, and
 * every later reader then sees it. The values run from 2132082688 to 2132083417, a span of 730
 * integers. Many integers in that span have no name here, and listing order does not always follow
 * numeric order.
 */
package com.bratavio.core;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance carries no
 * state, because every field is static.
 */
public final class StyleResources {
    /**
     * This is the smallest value in the table. The next field is 2132082989, 301 higher, so code
     * must not step through these numbers as if they were contiguous.
     */
    public static int ActivityDialogAnimation = 2132082688;
    public static int ButtonTransparent = 2132082989;
    public static int KeyboardButtonStyle = 2132082998;
    public static int KeyboardImageButtonStyle = 2132082999;
    /**
     * The four MessageBar fields take consecutive values, 2132083068 to 2132083071, in the order
     * they are listed.
     */
    public static int MessageBar = 2132083068;
    public static int MessageBar_Button = 2132083069;
    public static int MessageBar_Container = 2132083070;
    public static int MessageBar_Message = 2132083071;
    /**
     * The Phone_ fields below mostly rise by one from line to line, but several nested names break
     * that order, as the comments that follow show.
     */
    public static int Phone = 2132083074;
    public static int Phone_ActionBarUpButtonSeparator = 2132083075;
    public static int Phone_AutoCompleteTextView = 2132083076;
    public static int Phone_AutoCompleteTextView_Registration = 2132083077;
    public static int Phone_ButtonDark = 2132083078;
    public static int Phone_ButtonLight = 2132083079;
    /**
     * Listing order and numeric order differ here: Phone_ButtonLightGray is 2132083082, while the
     * field listed after it is 2132083080. Look a value up by its name, never by its position.
     */
    public static int Phone_ButtonLightGray = 2132083082;
    /**
     * 2132083080 lies between Phone_ButtonLight (2132083079) and Phone_ButtonLightGray
     * (2132083082). No field here holds 2132083081.
     */
    public static int Phone_ButtonLight_ContactUsButtonText = 2132083080;
    public static int Phone_ButtonNoColorBorder18 = 2132083083;
    public static int Phone_ButtonOrange = 2132083084;
    public static int Phone_ButtonOrangeBorder = 2132083085;
    public static int Phone_ButtonOrangeBorder18 = 2132083086;
    public static int Phone_ButtonOrangeEnable = 2132083087;
    public static int Phone_ButtonOrangeEnable12 = 2132083088;
    /**
     * No field holds 2132083089, between Phone_ButtonOrangeEnable12 (2132083088) and this one.
     */
    public static int Phone_CheckBoxSeparator = 2132083090;
    public static int Phone_CheckboxLight = 2132083091;
    /**
     * Phone_Dialog is 2132083092, and its nested Phone_Dialog_ fields listed further down take
     * 2132083093 to 2132083100. The three fields listed between them jump ahead to 2132083101 to
     * 2132083103.
     */
    public static int Phone_Dialog = 2132083092;
    public static int Phone_DialogMessageHeading = 2132083101;
    public static int Phone_DialogMessageSubHeading = 2132083102;
    public static int Phone_DialogTitleSeprator = 2132083103;
    /**
     * Phone_Dialog_InfoLabelBig continues at 2132083093, directly after Phone_Dialog, even though
     * it is listed after 2132083103.
     */
    public static int Phone_Dialog_InfoLabelBig = 2132083093;
    public static int Phone_Dialog_InfoLabelBig_Grey = 2132083094;
    public static int Phone_Dialog_InfoLabelBig_Highlighted = 2132083095;
    public static int Phone_Dialog_InfoLabelBig_Light = 2132083096;
    public static int Phone_Dialog_InfoLabelSmall = 2132083097;
    public static int Phone_Dialog_Label = 2132083098;
    public static int Phone_Dialog_SeekBarValue = 2132083099;
    public static int Phone_Dialog_SeekBarValue_Highlighted = 2132083100;
    public static int Phone_EditText = 2132083104;
    public static int Phone_EditText_Registration = 2132083105;
    /**
     * Phone_EditText_RegistrationRoboto (2132083107) is listed before
     * Phone_EditText_Registration_Edit (2132083106), so the two values run backwards in listing
     * order.
     */
    public static int Phone_EditText_RegistrationRoboto = 2132083107;
    public static int Phone_EditText_Registration_Edit = 2132083106;
    public static int Phone_HelpButtonText = 2132083108;
    public static int Phone_HelpButtonTextRoboto = 2132083109;
    /**
     * No field holds 2132083110, between Phone_HelpButtonTextRoboto (2132083109) and this one.
     */
    public static int Phone_HelpPKTitleText = 2132083111;
    public static int Phone_HelpPrimaryText = 2132083112;
    public static int Phone_HelpSecondaryText = 2132083113;
    public static int Phone_HelpSeparator = 2132083114;
    public static int Phone_HelpSeparator_Call = 2132083115;
    public static int Phone_HelpTitleText = 2132083116;
    public static int Phone_HelpTitleTextRoboto = 2132083117;
    public static int Phone_HelpTitleTextRoboto18 = 2132083118;
    public static int Phone_HelpTitleTextRoboto18_black = 2132083119;
    public static int Phone_HorizontalButtonsBar = 2132083120;
    /**
     * Phone_HorizontalButtonsBarDark is 2132083122, one above the field listed after it
     * (2132083121).
     */
    public static int Phone_HorizontalButtonsBarDark = 2132083122;
    public static int Phone_HorizontalButtonsBar_Registration = 2132083121;
    public static int Phone_HorizontalButtonsLayoutNotFullScreen = 2132083123;
    public static int Phone_ImageButton = 2132083124;
    public static int Phone_ImageButton_Light = 2132083125;
    public static int Phone_ListHeaderGrayHeight48 = 2132083126;
    public static int Phone_ListHeaderSeperator = 2132083127;
    /**
     * Phone_ListItem is 2132083128. The two separator fields listed next jump to 2132083132 and
     * 2132083133, and the Phone_ListItem_ fields fill 2132083129 to 2132083131.
     */
    public static int Phone_ListItem = 2132083128;
    public static int Phone_ListItemSeperator = 2132083132;
    public static int Phone_ListItemSeperator_Black = 2132083133;
    public static int Phone_ListItem_ActivityLog = 2132083129;
    public static int Phone_ListItem_Height72 = 2132083130;
    public static int Phone_ListItem_Settings = 2132083131;
    public static int Phone_ListView = 2132083134;
    public static int Phone_MarqueeTextLabel = 2132083135;
    public static int Phone_MarqueeTextLabel_new = 2132083136;
    public static int Phone_NavigationDrawerListTitle = 2132083137;
    public static int Phone_NavigatonDrawerListSeperator = 2132083138;
    public static int Phone_Notification = 2132083139;
    public static int Phone_NumberPicker = 2132083140;
    public static int Phone_OptimizeProgressHeading = 2132083141;
    public static int Phone_OptimizeSubHeading = 2132083142;
    public static int Phone_PerformanceStatus = 2132083143;
    public static int Phone_PickerButton = 2132083144;
    public static int Phone_PopListItemTitle = 2132083145;
    public static int Phone_ProgressBar = 2132083146;
    public static int Phone_ProgressBar_Horizontal = 2132083147;
    public static int Phone_RadioButtonLight = 2132083148;
    /**
     * Phone_Registration is 2132083149. The Phone_Registration... fields listed next take
     * 2132083156 to 2132083164, and the Phone_Registration_ fields listed after those take
     * 2132083150 to 2132083155.
     */
    public static int Phone_Registration = 2132083149;
    public static int Phone_RegistrationBuyNowText = 2132083156;
    public static int Phone_RegistrationDialogMessage = 2132083157;
    public static int Phone_RegistrationDialogTitle = 2132083158;
    public static int Phone_RegistrationKnowMoreTitle = 2132083159;
    public static int Phone_RegistrationPhoneNumber = 2132083160;
    public static int Phone_RegistrationRenewalButtonText = 2132083161;
    public static int Phone_RegistrationRenewalText = 2132083162;
    public static int Phone_RegistrationSuccessSubText = 2132083163;
    public static int Phone_RegistrationSuccessText = 2132083164;
    public static int Phone_Registration_Error = 2132083150;
    public static int Phone_Registration_RegSubTitle = 2132083151;
    /**
     * Within that nested group, SubTitle is 2132083152, SubTitleNoPadding is 2132083154 and
     * SubTitle_Desc is 2132083153, so even adjacent lines do not step by one.
     */
    public static int Phone_Registration_SubTitle = 2132083152;
    public static int Phone_Registration_SubTitleNoPadding = 2132083154;
    public static int Phone_Registration_SubTitle_Desc = 2132083153;
    public static int Phone_Registration_Title = 2132083155;
    public static int Phone_RobotoMedium13_black = 2132083165;
    public static int Phone_RobotoMedium16_green = 2132083166;
    public static int Phone_RobotoRegular15_black = 2132083167;
    public static int Phone_RobotoRegular18_white = 2132083168;
    public static int Phone_ScanResultLabel = 2132083169;
    public static int Phone_ScanResultLabelCount = 2132083170;
    public static int Phone_ScanThreadType = 2132083171;
    public static int Phone_ScaningProgress = 2132083172;
    public static int Phone_SeekBar = 2132083173;
    public static int Phone_Separator = 2132083174;
    public static int Phone_SeperatorBlockScreenGray = 2132083175;
    public static int Phone_SeperatorBlockScreenShied = 2132083176;
    public static int Phone_SeperatorHorizontal = 2132083177;
    /**
     * Phone_SeperatorVertical is 2132083178, and its nested
     * Phone_SeperatorVertical_ButtonSeparator, listed three lines later, is 2132083179.
     */
    public static int Phone_SeperatorVertical = 2132083178;
    public static int Phone_SeperatorVerticalBlockScreen = 2132083180;
    public static int Phone_SeperatorVerticalScan = 2132083181;
    public static int Phone_SeperatorVertical_ButtonSeparator = 2132083179;
    public static int Phone_SettingsInfo = 2132083182;
    public static int Phone_SettingsInfo_Pin = 2132083183;
    public static int Phone_SettingsInfo_Subtitle = 2132083184;
    public static int Phone_SettingsInfo_Title = 2132083185;
    public static int Phone_SettingsListHeader = 2132083186;
    public static int Phone_SettingsListHeaderSeparator = 2132083187;
    public static int Phone_SettingsListItemDoubleText = 2132083188;
    public static int Phone_SettingsListItemMessage = 2132083189;
    public static int Phone_SettingsListItemSingleText = 2132083190;
    public static int Phone_SettingsListItemSubTitle = 2132083191;
    public static int Phone_SettingsListItemSubTitlePrimary = 2132083192;
    public static int Phone_SettingsListItemSubtitle = 2132083193;
    public static int Phone_SettingsListItemTitle = 2132083194;
    public static int Phone_SingleLineGreenLabel = 2132083195;
    public static int Phone_SingleLineOrangeLabel = 2132083196;
    public static int Phone_SingleLineWhiteLabel = 2132083197;
    public static int Phone_SingleLineWhiteLabel_16 = 2132083198;
    public static int Phone_SingleLineWhiteLabel_16_medium = 2132083199;
    public static int Phone_SingleLineWhiteLabel_20 = 2132083200;
    public static int Phone_SingleLineWhiteLabel_back_scan = 2132083201;
    public static int Phone_SingleLineWhiteLabel_orange_scan = 2132083202;
    public static int Phone_Spinner = 2132083203;
    public static int Phone_SpinnerListView = 2132083204;
    public static int Phone_SuccessDialogText = 2132083205;
    public static int Phone_SuccessDialogTitle = 2132083206;
    public static int Phone_TabIndicator = 2132083207;
    public static int Phone_TabIndicator_BottomStrip = 2132083208;
    public static int Phone_TabIndicator_Text = 2132083209;
    public static int Phone_TabIndicator_Widget = 2132083210;
    public static int Phone_TextAppearance = 2132083211;
    public static int Phone_TextAppearance_Large = 2132083212;
    public static int Phone_TextAppearance_Large_Secondary = 2132083213;
    public static int Phone_TextAppearance_Medium = 2132083214;
    public static int Phone_TextAppearance_Medium_Secondary = 2132083215;
    public static int Phone_TextAppearance_Secondary = 2132083216;
    public static int Phone_TextAppearance_Small = 2132083217;
    public static int Phone_TextAppearance_Small_Secondary = 2132083218;
    public static int Phone_TextAppearance_SpinnerItemTextView = 2132083219;
    public static int Phone_TextRoboto22 = 2132083220;
    public static int Phone_TextRobotoBold12_black = 2132083221;
    public static int Phone_TextRobotoBold21_black = 2132083222;
    public static int Phone_TextRobotoBold21_white = 2132083223;
    public static int Phone_TextRobotoLight10_gray = 2132083224;
    public static int Phone_TextRobotoMedium16_Black = 2132083225;
    public static int Phone_TextRobotoMedium16_white = 2132083226;
    public static int Phone_TextRobotoMedium17_white = 2132083227;
    public static int Phone_TextRobotoMedium20_white = 2132083228;
    public static int Phone_TextRobotoRegular11_black = 2132083229;
    public static int Phone_TextRobotoRegular11_white = 2132083230;
    public static int Phone_TextRobotoRegular12_black = 2132083231;
    public static int Phone_TextRobotoRegular12_gray = 2132083232;
    public static int Phone_TextRobotoRegular13_Grey = 2132083233;
    public static int Phone_TextRobotoRegular16 = 2132083234;
    public static int Phone_TextRobotoRegular16_1_gray = 2132083235;
    public static int Phone_TextRobotoRegular16_Black = 2132083236;
    public static int Phone_TextRobotoRegular16_Black_nonBold = 2132083237;
    public static int Phone_TextRobotoRegular16_White = 2132083238;
    public static int Phone_TextRobotoRegular16_gray = 2132083239;
    public static int Phone_TextRobotoRegular16_orange = 2132083240;
    public static int Phone_TextRobotoRegular17_black = 2132083241;
    public static int Phone_TextRobotoRegular17_white = 2132083242;
    public static int Phone_TextRobotoRegular22_Black = 2132083243;
    public static int Phone_TextRobotoRegular23 = 2132083244;
    public static int Phone_TextRobotoRegular38 = 2132083245;
    public static int Phone_TextView = 2132083246;
    /**
     * No field holds 2132083247, between Phone_TextView (2132083246) and this one.
     */
    public static int Phone_TextView_Description = 2132083248;
    public static int Phone_TextView_Description_Secondary = 2132083249;
    public static int Phone_TextView_Description_Subtitle = 2132083250;
    public static int Phone_TextView_Description_Title = 2132083251;
    public static int Phone_TextView_Roboto = 2132083252;
    public static int Phone_TextView_Roboto_Light = 2132083253;
    public static int Phone_TextView_Roboto_Light_ExtraLarge = 2132083254;
    public static int Phone_TextView_Roboto_Light_Large = 2132083255;
    public static int Phone_TextView_Roboto_Light_LargeTwo = 2132083256;
    public static int Phone_TextView_Roboto_Light_Medium = 2132083257;
    public static int Phone_TextView_Roboto_Light_Secondary = 2132083258;
    public static int Phone_TextView_Roboto_Light_Secondary_Large = 2132083259;
    public static int Phone_TextView_Roboto_Light_Secondary_Medium = 2132083260;
    public static int Phone_TextView_Roboto_Light_Secondary_Small = 2132083261;
    public static int Phone_TextView_Roboto_Light_Small = 2132083262;
    /**
     * No field holds 2132083263, between Phone_TextView_Roboto_Light_Small (2132083262) and this
     * one.
     */
    public static int Phone_TextView_Roboto_Regular = 2132083264;
    public static int Phone_TextView_Roboto_Regular_Black = 2132083265;
    public static int Phone_TextView_Roboto_Regular_ButtonStyle = 2132083266;
    public static int Phone_TextView_Roboto_Regular_Large = 2132083267;
    public static int Phone_TextView_Roboto_Regular_Medium = 2132083268;
    public static int Phone_TextView_Roboto_Regular_Medium_NumberPicker_Dot_Style = 2132083269;
    public static int Phone_TextView_Roboto_Regular_Medium_NumberPicker_Style = 2132083270;
    public static int Phone_TextView_Roboto_Regular_Secondary = 2132083271;
    public static int Phone_TextView_Roboto_Regular_Secondary_Large = 2132083272;
    public static int Phone_TextView_Roboto_Regular_Secondary_Medium = 2132083273;
    public static int Phone_TextView_Roboto_Regular_Secondary_Small = 2132083274;
    public static int Phone_TextView_Roboto_Regular_Small = 2132083275;
    public static int Phone_TextView_Roboto_Regular_gray = 2132083276;
    public static int Phone_TitleRoboto10Gray = 2132083277;
    public static int Phone_TitleRoboto14 = 2132083278;
    public static int Phone_TitleRoboto14Gray = 2132083279;
    public static int Phone_TitleRoboto14White = 2132083280;
    public static int Phone_TitleRoboto14_gray = 2132083281;
    public static int Phone_TitleRoboto18BoldWhite = 2132083282;
    public static int Phone_TitleRoboto20Bold = 2132083283;
    public static int Phone_TitleRoboto20Medium = 2132083284;
    public static int Phone_TitleRoboto22Medium = 2132083285;
    public static int Phone_TitleRoboto24Medium = 2132083286;
    public static int Phone_TitleRoboto50Normal = 2132083287;
    public static int Phone_TitleRobotoMedium10Gray = 2132083288;
    public static int Phone_TitleRobotoMedium14 = 2132083289;
    public static int Phone_TitleRobotoMedium14Gray = 2132083290;
    public static int Phone_TitleRobotoMedium14_orange = 2132083291;
    public static int Phone_TitleRobotoMedium15_blue = 2132083292;
    public static int Phone_TitleRobotoMedium_16 = 2132083293;
    public static int Phone_TitleRobotoRegular10_red = 2132083294;
    public static int Phone_TitleRobotoRegular12 = 2132083295;
    public static int Phone_TitleRobotoRegular14 = 2132083296;
    public static int Phone_TitleRobotoRegular14White = 2132083297;
    public static int Phone_TitleRobotoRegular14_blue = 2132083298;
    public static int Phone_TitleRobotoRegular14_orange = 2132083299;
    public static int Phone_TitleRobotoRegularBold26 = 2132083300;
    public static int Phone_TitleRobotoRegularBold41 = 2132083301;
    public static int Phone_TitleRobotoRegular_16 = 2132083302;
    public static int Phone_TitleRobotoRegular_Gray_16 = 2132083303;
    public static int Phone_TitleRobotoRegular_Gray_16_WeekButtonStyle = 2132083304;
    public static int Phone_TitleRobotoRegular_bold_16 = 2132083305;
    public static int Phone_UninstallDesc = 2132083306;
    /**
     * PhoneDialogTitle has no underscore after Phone and is a separate name from Phone_Dialog,
     * which holds 2132083092.
     */
    public static int PhoneDialogTitle = 2132083307;
    public static int PhonePopupWindowAnimation = 2132083308;
    public static int PinStyle = 2132083309;
    public static int PinStyle_ImeOption_Done = 2132083310;
    /**
     * The step from PinStyle_ImeOption_Done (2132083310) to this field is 47, the widest gap
     * inside the Phone, Pin and Qh run.
     */
    public static int QhAppAccess_Button = 2132083357;
    /**
     * There is a further gap here: 2132083358 to 2132083362 are unnamed.
     */
    public static int QhTheme = 2132083363;
    public static int QhTheme_ActivityDialog = 2132083364;
    public static int QhTheme_AnimationActivityDialog = 2132083365;
    public static int QhTheme_Dialog = 2132083366;
    public static int QhTheme_Dialog_NoTitle = 2132083367;
    public static int QhTheme_Light = 2132083368;
    public static int QhTheme_NoActionBar = 2132083369;
    public static int QhTheme_NoActionBar_Splash = 2132083370;
    /**
     * No field holds 2132083371, between QhTheme_NoActionBar_Splash (2132083370) and this one.
     */
    public static int QhTheme_NoAnimTheme = 2132083372;
    public static int QhTheme_NoDisplay = 2132083373;
    public static int QhTheme_Translucent = 2132083374;
    public static int QhTheme_Translucent_NoActionBar = 2132083375;
    /**
     * No field holds 2132083376, between QhTheme_Translucent_NoActionBar (2132083375) and this
     * one.
     */
    public static int QhWidget = 2132083377;
    public static int QhWidget_Button = 2132083378;
    public static int QhWidget_Button_DialogButton = 2132083379;
    public static int QhWidget_CheckBox = 2132083380;
    public static int QhWidget_CheckBox_ListItemCheckBox = 2132083381;
    public static int QhWidget_ListHeaderRootView = 2132083382;
    public static int QhWidget_ListItemButton = 2132083383;
    public static int QhWidget_ListItemButton_Close = 2132083384;
    public static int QhWidget_ListItemIcon = 2132083385;
    public static int QhWidget_ListItemIcon_54 = 2132083386;
    public static int QhWidget_ListItemIcon_scan_54 = 2132083387;
    public static int QhWidget_ListItemLeftArrow = 2132083388;
    public static int QhWidget_ListItemRightArrow = 2132083389;
    public static int QhWidget_ListItemRootView = 2132083390;
    public static int QhWidget_ListItemRootView_Premium = 2132083391;
    public static int QhWidget_ListItemRootView_Premium_H_48 = 2132083392;
    public static int QhWidget_ListItemRootView_Premium_selectable = 2132083393;
    public static int QhWidget_RecyclerView = 2132083394;
    public static int QhWidget_Switch = 2132083395;
    public static int QhWidget_Switch_ListItemSwitch = 2132083396;
    /**
     * QhWidget_Switch2 (2132083397) is a different name from QhWidget_Switch (2132083395); each
     * has its own ListItem variant, one value higher.
     */
    public static int QhWidget_Switch2 = 2132083397;
    public static int QhWidget_Switch2_ListItemSwitch2 = 2132083398;
    public static int QhWidget_TextAppearance_DialogButton_Link = 2132083399;
    public static int QhWidget_TextView = 2132083400;
    public static int QhWidget_TextView_DialogDescriptionText = 2132083401;
    public static int QhWidget_TextView_DialogTitleText = 2132083402;
    public static int QhWidget_TextView_ListItem = 2132083403;
    public static int QhWidget_TextView_ListItem_Graphic1 = 2132083404;
    public static int QhWidget_TextView_ListItem_Graphic2 = 2132083405;
    public static int QhWidget_TextView_ListItem_SecondaryText = 2132083406;
    public static int QhWidget_TextView_ListItem_SecondaryText_Premium = 2132083407;
    public static int QhWidget_TextView_ListItem_SecondaryText_Premium_12dp = 2132083408;
    public static int QhWidget_TextView_ListItem_SubHeaders = 2132083409;
    public static int QhWidget_TextView_ListItem_TertiaryText = 2132083410;
    public static int QhWidget_TextView_ListItem_Title1 = 2132083411;
    public static int QhWidget_TextView_ListItem_Title2 = 2132083412;
    public static int QhWidget_TextView_ListItem_Title_Premium = 2132083413;
    public static int QhWidget_TextView_ListItem_Title_Premium_14 = 2132083414;
    public static int QhWidget_TextView_ListItem_Title_Premium_14_Heading = 2132083415;
    public static int QhWidget_TextView_ListItem_Warning = 2132083416;
    /**
     * This is the largest value in the table. Integer.MAX_VALUE is 2147483647, so adding any
     * offset above 15400230 to it overflows int.
     */
    public static int RadioButtonStyle = 2132083417;
}
