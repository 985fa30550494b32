/*
 * Holds a flat table of 431 named int ids as public static fields, with no methods and no instance
 * state. Each value is a fixed positive literal, and the literals rise strictly from the first
 * field to the last with no two equal, so each name maps to its own number. The lowest is
 * 2131361817 and the highest 2131363903, a span of 2086 in which only 431 values are used. Because
 * the fields are not final, Java does not inline them into callers as compile-time constants. Each
 * read fetches the current field value, and an assignment from any code changes what every later
 * reader sees.
 */
package com.bratavio.core;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but since every field is static an instance carries nothing, and fields are
 * read through the class name.
 */
public final class ViewIds6 {
    /**
     * Names are ordered by character code, so the capitalised SiderDots and User_titleText come
     * before the lowercase names. Values are not contiguous: SiderDots is 2131361817 and
     * User_titleText is 2131361820, a gap of 3, so one id cannot be derived from another by adding
     * a fixed offset.
     */
    public static int SiderDots = 2131361817;
    public static int User_titleText = 2131361820;
    public static int aboutFragment = 2131361821;
    public static int aboutList = 2131361822;
    public static int about_navigation = 2131361823;
    /**
     * action is 2131361858 and actionButton is 2131361860. action is also the prefix of the
     * action_nav_ names below, but it is a separate id, not a base those names are computed from.
     */
    public static int action = 2131361858;
    public static int actionButton = 2131361860;
    /**
     * A field named action_nav_A_to_nav_B is its own id, separate from the nav_ fields its name
     * contains. For example, action_nav_about_to_nav_about_license is 2131361882, while nav_about
     * is 2131362983 and nav_about_license is 2131362984.
     */
    public static int action_nav_about_to_nav_about_license = 2131361882;
    public static int action_nav_about_to_nav_about_protection = 2131361883;
    /**
     * The three action_nav_choose_plan_to_ fields are 2131361909 to 2131361911, and the next two
     * continue at 2131361912 and 2131361913. These five values run consecutively even though their
     * names start differently.
     */
    public static int action_nav_choose_plan_to_nav_continue_free_version = 2131361909;
    public static int action_nav_choose_plan_to_nav_product_key = 2131361910;
    public static int action_nav_choose_plan_to_nav_transfer_ownership = 2131361911;
    public static int action_nav_continue_with_free_to_nav_features_info = 2131361912;
    public static int action_nav_features_info_to_nav_continue_with_free = 2131361913;
    public static int action_nav_features_to_nav_features_sub_list = 2131361914;
    /**
     * 2131361939 follows 2131361914, a jump of 25, so being next to each other in declaration
     * order does not mean the values are adjacent.
     */
    public static int action_nav_license_details_to_nav_purchase_details = 2131361939;
    public static int action_nav_license_details_to_nav_user_details = 2131361940;
    public static int action_nav_product_key_to_nav_continue_free_version = 2131361949;
    public static int action_nav_score_to_nav_score_faqs = 2131361967;
    public static int action_nav_score_to_nav_score_info = 2131361968;
    public static int action_nav_transfer_ownership_to_nav_continue_free_version = 2131361979;
    public static int action_nav_upgrade_premium_to_nav_feature_details = 2131361980;
    public static int action_nav_upgrade_premium_to_nav_product_key = 2131361981;
    public static int action_nav_user_details_to_nav_add_contact = 2131361982;
    public static int action_nav_welcome_to_nav_exit_screen = 2131361983;
    public static int addContactButton = 2131362012;
    public static int add_contact_navigation = 2131362015;
    /**
     * adsCard and adsCard1 are 2131362018 and 2131362019. A name ending in 1 is a distinct id, not
     * an alias of the name without the suffix. The same holds for adsTitleText1 and nativeAds1.
     */
    public static int adsCard = 2131362018;
    public static int adsCard1 = 2131362019;
    public static int adsTitleText = 2131362020;
    public static int adsTitleText1 = 2131362021;
    public static int agree_terms_one = 2131362023;
    public static int appName = 2131362072;
    public static int appVersion = 2131362078;
    public static int arrow = 2131362091;
    public static int back_btn = 2131362105;
    public static int bg_layout = 2131362125;
    public static int bottomDivider = 2131362147;
    public static int bottomSubText = 2131362149;
    public static int bottomText = 2131362150;
    public static int bottom_card = 2131362152;
    public static int bottom_nav = 2131362154;
    public static int btOffer = 2131362175;
    public static int btTermsAndConditions = 2131362176;
    public static int btnPurchase = 2131362190;
    public static int btnUninstall = 2131362196;
    public static int button = 2131362204;
    public static int buttonLayout = 2131362205;
    public static int cancelImage = 2131362214;
    public static int cancel_button = 2131362218;
    public static int card = 2131362219;
    /**
     * cardView, cardView12Months, cardView2, cardView3, cardView3Months, cardView6Months and
     * card_view are seven distinct ids covering 2131362222 to 2131362229, with 2131362228 skipped.
     * cardView12Months sits before cardView2 because names compare character by character, and '1'
     * comes before '2'.
     */
    public static int cardView = 2131362222;
    public static int cardView12Months = 2131362223;
    public static int cardView2 = 2131362224;
    public static int cardView3 = 2131362225;
    public static int cardView3Months = 2131362226;
    public static int cardView6Months = 2131362227;
    public static int card_view = 2131362229;
    public static int checkbox = 2131362251;
    public static int choose_plan = 2131362259;
    public static int choose_plan_activity_nav = 2131362260;
    public static int choose_plan_fragment = 2131362261;
    public static int choose_plan_toolbar = 2131362262;
    public static int close_icon = 2131362277;
    public static int commonAddContactFragment = 2131362282;
    public static int completedLayout = 2131362289;
    public static int constraintLayout = 2131362307;
    public static int constraintLayout2 = 2131362309;
    public static int contactCheckbox = 2131362311;
    public static int contactItem = 2131362314;
    public static int contactList = 2131362315;
    public static int contactName = 2131362316;
    public static int contactNumber = 2131362317;
    public static int contact_support = 2131362318;
    /**
     * continueFreeVersionText, continue_free_version_btn and continue_with_free_version_btn are
     * three different ids, 2131362330 to 2131362332. All are plain ints, so using one in place of
     * another compiles without error and only yields a different value.
     */
    public static int continueFreeVersionText = 2131362330;
    public static int continue_free_version_btn = 2131362331;
    public static int continue_with_free_version_btn = 2131362332;
    public static int dashboardCard = 2131362352;
    public static int description = 2131362382;
    public static int descriptionText = 2131362384;
    public static int deviceList = 2131362391;
    public static int deviceRadioBtn = 2131362392;
    public static int device_safety_msg = 2131362393;
    public static int divider = 2131362416;
    public static int drawer_layout = 2131362431;
    public static int editImage = 2131362438;
    public static int emailEditText = 2131362442;
    public static int emailIdText = 2131362445;
    public static int enableAppLogsCheckbox = 2131362457;
    public static int enableText = 2131362463;
    public static int enterKey = 2131362478;
    public static int enterNumberText = 2131362479;
    public static int enterOtp = 2131362480;
    public static int enterOtpText = 2131362481;
    /**
     * face1 through face5 are consecutive, 2131362503 to 2131362507, and faceLayout follows at
     * 2131362508. That adjacency comes from these literals, not from any rule in the class.
     */
    public static int face1 = 2131362503;
    public static int face2 = 2131362504;
    public static int face3 = 2131362505;
    public static int face4 = 2131362506;
    public static int face5 = 2131362507;
    public static int faceLayout = 2131362508;
    public static int faqs = 2131362510;
    public static int faqsAnswer = 2131362511;
    public static int faqsExpandableListView = 2131362512;
    public static int faqsLink = 2131362513;
    public static int faqsQuestion = 2131362514;
    public static int featureRecyclerView = 2131362519;
    public static int featureSubRecyclerView = 2131362521;
    /**
     * feature_fragment (2131362522) comes after featureSubRecyclerView (2131362521) because '_'
     * has a higher character code than 'S'. feature_info (2131362523) and features_info
     * (2131362527) differ by one letter in name but by 4 in value.
     */
    public static int feature_fragment = 2131362522;
    public static int feature_info = 2131362523;
    public static int feature_name = 2131362524;
    public static int featuresList = 2131362525;
    public static int featuresTextView = 2131362526;
    public static int features_info = 2131362527;
    public static int features_info_fragment = 2131362528;
    public static int feedBackMainText = 2131362529;
    public static int feedBackSubCartMainText = 2131362530;
    public static int feedBackSuccessImage = 2131362531;
    public static int feedBackTopConstrainLayout = 2131362532;
    public static int firstConstraintLayout = 2131362551;
    public static int free_image = 2131362583;
    public static int grant_access_btn = 2131362613;
    public static int guideline = 2131362624;
    public static int helloText = 2131362633;
    public static int helpCard = 2131362634;
    public static int homeToolbarNotification = 2131362643;
    public static int homeToolbarUpgrade = 2131362644;
    public static int home_fragment = 2131362645;
    public static int horizontalScrollView = 2131362652;
    public static int horizontalView = 2131362653;
    public static int horizontalView1 = 2131362654;
    public static int icStatus = 2131362661;
    public static int icon = 2131362662;
    public static int image = 2131362673;
    public static int imageView = 2131362676;
    public static int imageView1 = 2131362677;
    public static int imageView3 = 2131362680;
    public static int imageView6 = 2131362683;
    public static int imageView7 = 2131362684;
    public static int imageView8 = 2131362685;
    public static int imageView9 = 2131362686;
    public static int img = 2131362689;
    public static int img_icon = 2131362694;
    public static int include = 2131362696;
    public static int incorrect_key = 2131362698;
    public static int info = 2131362700;
    public static int infoSubText = 2131362705;
    public static int infoTitleText = 2131362707;
    public static int info_btn = 2131362710;
    /**
     * isFree and isPremium hold int ids, 2131362730 and 2131362731, like every other field here.
     * They are not booleans and carry no flag state.
     */
    public static int isFree = 2131362730;
    public static int isPremium = 2131362731;
    public static int ivTickView = 2131362744;
    /**
     * ivTickView12Months (2131362745) comes before ivTickView6Months (2131362746) because '1'
     * sorts before '6'. The month count in the name does not fix its position or value.
     */
    public static int ivTickView12Months = 2131362745;
    public static int ivTickView6Months = 2131362746;
    public static int key_icon = 2131362755;
    public static int laSpeedometer = 2131362756;
    public static int layout = 2131362758;
    public static int licenceDetailsFragment = 2131362766;
    public static int licenseEditText = 2131362767;
    public static int licenseKeyEditText = 2131362768;
    public static int licenseKeyText = 2131362769;
    public static int licenseText = 2131362770;
    public static int linearLayout2 = 2131362776;
    public static int linearLayout3 = 2131362777;
    public static int liveChatLink = 2131362783;
    /**
     * The nine ll1, ll2 and ll3 fields with their SubText and TitleText variants take the
     * consecutive values 2131362784 to 2131362792, grouped by number.
     */
    public static int ll1 = 2131362784;
    public static int ll1SubText = 2131362785;
    public static int ll1TitleText = 2131362786;
    public static int ll2 = 2131362787;
    public static int ll2SubText = 2131362788;
    public static int ll2TitleText = 2131362789;
    public static int ll3 = 2131362790;
    public static int ll3SubText = 2131362791;
    public static int ll3TitleText = 2131362792;
    public static int llMain = 2131362799;
    public static int llPoint1 = 2131362802;
    public static int llPoint2 = 2131362803;
    public static int llPoint3 = 2131362804;
    public static int llPoint4 = 2131362805;
    /**
     * llPoint4_Img (2131362806) and llPoint4_text (2131362807) are separate ids from llPoint4
     * (2131362805). The suffix after the underscore adds a new field rather than naming a part of
     * llPoint4.
     */
    public static int llPoint4_Img = 2131362806;
    public static int llPoint4_text = 2131362807;
    public static int llScoreView = 2131362808;
    public static int llTermsAndConditions = 2131362810;
    public static int mainButton = 2131362829;
    public static int mainCard = 2131362830;
    public static int mainLayout = 2131362831;
    public static int mainSubTextView1 = 2131362832;
    public static int mainSubTextView2 = 2131362833;
    public static int mainSubTextView3 = 2131362834;
    /**
     * mainSubTextView3 is 2131362834 and mainSubTextView5 is 2131362835. No field ends in 4, yet
     * the values stay consecutive, so the number in a name cannot be used to compute its value.
     * mainTextView3 and mainTextView5 follow the same pattern.
     */
    public static int mainSubTextView5 = 2131362835;
    public static int mainSubTextView6 = 2131362836;
    public static int mainText = 2131362837;
    public static int mainTextView1 = 2131362838;
    public static int mainTextView2 = 2131362839;
    public static int mainTextView3 = 2131362840;
    public static int mainTextView5 = 2131362841;
    public static int mainTextView6 = 2131362842;
    public static int middle_layout = 2131362940;
    public static int mobile_navigation = 2131362943;
    public static int nameEditText = 2131362979;
    public static int nameText = 2131362980;
    public static int nativeAds = 2131362981;
    public static int nativeAds1 = 2131362982;
    /**
     * nav_about through nav_about_protection are 2131362983 to 2131362985, and nav_add_contact is
     * 2131362987. 2131362986 is not used by any field.
     */
    public static int nav_about = 2131362983;
    public static int nav_about_license = 2131362984;
    public static int nav_about_protection = 2131362985;
    public static int nav_add_contact = 2131362987;
    public static int nav_choose_plan = 2131363017;
    public static int nav_continue_free_version = 2131363018;
    public static int nav_exit_screen = 2131363021;
    public static int nav_feature_details = 2131363022;
    public static int nav_features = 2131363023;
    public static int nav_features_sub_list = 2131363024;
    public static int nav_feedback = 2131363025;
    public static int nav_go_to_central_console = 2131363026;
    public static int nav_help_and_support = 2131363027;
    public static int nav_home = 2131363028;
    /**
     * nav_host_fragment is 2131363029 and the next field, nav_license_details, jumps to
     * 2131363039. The nav_ names sit together alphabetically, but their values are not one
     * unbroken run.
     */
    public static int nav_host_fragment = 2131363029;
    public static int nav_license_details = 2131363039;
    public static int nav_product_key = 2131363042;
    public static int nav_purchase_details = 2131363043;
    public static int nav_score = 2131363050;
    public static int nav_score_faqs = 2131363051;
    public static int nav_score_info = 2131363052;
    public static int nav_setting = 2131363060;
    public static int nav_threats_report = 2131363067;
    public static int nav_transfer_ownership = 2131363068;
    public static int nav_upgrade_premium = 2131363069;
    public static int nav_user_details = 2131363070;
    public static int nav_view = 2131363071;
    public static int nav_welcome = 2131363072;
    public static int negativeButton = 2131363083;
    public static int next = 2131363090;
    public static int nextButton = 2131363093;
    public static int next_btn = 2131363094;
    public static int numberEditText = 2131363120;
    public static int numberOfTaskText = 2131363123;
    public static int numberText = 2131363129;
    public static int nxtButton = 2131363130;
    public static int nxtButtonLayout = 2131363131;
    public static int onlineHelpLink = 2131363144;
    public static int otherSuggestion = 2131363147;
    public static int otherSuggestionEditText = 2131363148;
    public static int otpLayout = 2131363149;
    public static int parent_layout = 2131363165;
    public static int passwordSentText = 2131363174;
    public static int pcValidityEditText = 2131363183;
    public static int pcValidityText = 2131363184;
    public static int phoneNumber = 2131363201;
    public static int phoneNumberEditText = 2131363202;
    public static int phoneNumberText = 2131363203;
    /**
     * positiveButton (2131363218) and negativeButton (2131363083) are far apart in value because
     * their positions follow name order, not their pairing.
     */
    public static int positiveButton = 2131363218;
    public static int premium = 2131363225;
    public static int premiumImage = 2131363226;
    public static int premiumPurchaseView = 2131363227;
    public static int premiumValidityEditText = 2131363228;
    public static int premiumValidityText = 2131363229;
    /**
     * premiumImage (2131363226) and premium_image (2131363231) differ only by case and an
     * underscore in name, but they are distinct fields with distinct values.
     */
    public static int premium_image = 2131363231;
    public static int privacy_score = 2131363242;
    public static int proceed_btn = 2131363245;
    public static int proceed_btn_layout = 2131363246;
    public static int product_key_btn = 2131363247;
    public static int product_key_fragment = 2131363248;
    public static int progress_bar = 2131363256;
    public static int protectionList = 2131363263;
    public static int purchaseBtn = 2131363264;
    public static int purchaseDateAndTime = 2131363265;
    public static int purchaseDateAndTimeText = 2131363266;
    public static int purchaseDetailsButton = 2131363267;
    public static int purchaseDetailsLayout = 2131363268;
    public static int purchaseInfo = 2131363269;
    public static int purchasePremium = 2131363270;
    public static int purchaseType = 2131363271;
    public static int purchaseTypeText = 2131363272;
    public static int purchaseViaPlaystore2 = 2131363273;
    public static int purchase_icon = 2131363274;
    public static int purchase_key_msg = 2131363275;
    public static int purchase_licence_text = 2131363276;
    public static int purchase_premium_btn = 2131363277;
    public static int purchase_premium_license = 2131363278;
    public static int q_text = 2131363280;
    /**
     * range through range4 are consecutive, 2131363325 to 2131363329, and rangeImage, rangeText
     * and rangeTitleText continue to 2131363332.
     */
    public static int range = 2131363325;
    public static int range1 = 2131363326;
    public static int range2 = 2131363327;
    public static int range3 = 2131363328;
    public static int range4 = 2131363329;
    public static int rangeImage = 2131363330;
    public static int rangeText = 2131363331;
    public static int rangeTitleText = 2131363332;
    public static int rb = 2131363334;
    public static int recycler_view_news = 2131363344;
    public static int recyclerview = 2131363345;
    public static int refreshButton = 2131363347;
    public static int registration_activity_nav = 2131363349;
    public static int registration_fragment = 2131363354;
    public static int registration_otp_fragment = 2131363357;
    public static int relativeScore = 2131363362;
    public static int resultMainMessage = 2131363379;
    /**
     * resultMainMessage is 2131363379 and resultSunMessage is 2131363382. Both are independent
     * ids, and the three values between them belong to no field here.
     */
    public static int resultSunMessage = 2131363382;
    public static int rlAnimationView = 2131363393;
    public static int rlBtnLayout = 2131363394;
    public static int rlCardView = 2131363395;
    public static int rlLayout3Months = 2131363399;
    public static int rlLayout6Months = 2131363400;
    public static int rlMainLayout = 2131363401;
    public static int rlPremiumPurchase = 2131363407;
    /**
     * rlPremiumPurchaseOld (2131363408) is a separate id that directly follows rlPremiumPurchase
     * (2131363407). Assigning to one does not affect the other.
     */
    public static int rlPremiumPurchaseOld = 2131363408;
    public static int rlPurchase12Months = 2131363409;
    public static int rlPurchaseOptions = 2131363410;
    public static int rlScoreLayout = 2131363411;
    public static int rlStatus = 2131363412;
    public static int rvTitleText = 2131363426;
    public static int safepeValidityEditText = 2131363435;
    public static int safepeValidityText = 2131363436;
    public static int saveButton = 2131363438;
    public static int scoreFragment = 2131363458;
    public static int scoreStatus = 2131363459;
    public static int scoreToolbarInfo = 2131363460;
    public static int scrollView = 2131363476;
    public static int searchContact = 2131363480;
    public static int secondConstraintLayout = 2131363496;
    public static int security_score = 2131363508;
    public static int selectContact = 2131363517;
    public static int selectedFaceText = 2131363522;
    public static int sendOtp = 2131363524;
    public static int sendOtpBtn = 2131363525;
    public static int settings = 2131363530;
    public static int shareLogButton = 2131363532;
    public static int skipButton = 2131363562;
    public static int spinner1 = 2131363578;
    public static int splashAnimation = 2131363580;
    public static int status_recycler_view = 2131363602;
    public static int status_view = 2131363603;
    public static int subText = 2131363612;
    /**
     * subTitle (2131363615), subTitleText (2131363616) and subtitle (2131363621) all exist side by
     * side. Java names are case-sensitive, so subTitle and subtitle are different fields with
     * different values.
     */
    public static int subTitle = 2131363615;
    public static int subTitleText = 2131363616;
    public static int subtitle = 2131363621;
    public static int suggestionRadioButton = 2131363623;
    public static int suggestionRecyclerView = 2131363624;
    public static int tabLayout = 2131363629;
    public static int taskRecyclerView = 2131363647;
    public static int terms_and_conditions = 2131363648;
    public static int terms_and_conditions_layout = 2131363649;
    public static int text = 2131363650;
    public static int text1 = 2131363651;
    public static int text2 = 2131363652;
    public static int text3 = 2131363653;
    public static int text4 = 2131363654;
    public static int text5 = 2131363655;
    public static int textView = 2131363661;
    /**
     * textView10 (2131363662) through textView16 (2131363666) come before textView7 (2131363672)
     * because names compare character by character and '1' sorts before '7'. The numeric suffix
     * does not predict value order.
     */
    public static int textView10 = 2131363662;
    public static int textView11 = 2131363663;
    public static int textView13 = 2131363664;
    public static int textView14 = 2131363665;
    public static int textView16 = 2131363666;
    public static int textView7 = 2131363672;
    public static int textView8 = 2131363673;
    public static int textView9 = 2131363674;
    public static int thankYouImage = 2131363686;
    public static int thankYouText = 2131363687;
    public static int time1 = 2131363707;
    public static int time2 = 2131363708;
    public static int timer = 2131363710;
    public static int timerText = 2131363711;
    public static int title = 2131363712;
    public static int titleText = 2131363715;
    public static int titleTextOfTable = 2131363716;
    public static int tollFreeNumber = 2131363727;
    public static int tollFreeNumberCallImage = 2131363728;
    public static int tollFreeNumberText = 2131363729;
    public static int tollNumber = 2131363730;
    public static int tollNumberCallImage = 2131363731;
    public static int tollNumberText = 2131363732;
    public static int toolbar = 2131363733;
    public static int toolbarInfo = 2131363734;
    public static int top = 2131363737;
    public static int topSubText = 2131363741;
    public static int topText = 2131363742;
    public static int top_card = 2131363743;
    public static int top_view = 2131363745;
    public static int totalScore = 2131363748;
    public static int transfer_ownership = 2131363750;
    public static int transfer_ownership_btn = 2131363751;
    public static int transfer_ownership_text = 2131363752;
    public static int try_again_btn = 2131363761;
    public static int tvDescription = 2131363773;
    public static int tvDuration = 2131363774;
    public static int tvMonth = 2131363780;
    /**
     * tvMonth12Months (2131363781) sits between tvMonth (2131363780) and tvMonth6Months
     * (2131363782) for the same character-order reason. tvNumberOfMonths and its variants repeat
     * this at 2131363786 to 2131363788.
     */
    public static int tvMonth12Months = 2131363781;
    public static int tvMonth6Months = 2131363782;
    public static int tvNoContactFound = 2131363784;
    public static int tvNumberOfMonths = 2131363786;
    public static int tvNumberOfMonths12Months = 2131363787;
    public static int tvNumberOfMonths6Months = 2131363788;
    public static int tvPeriod = 2131363791;
    public static int tvPrepaidPlans = 2131363792;
    public static int tvPrice = 2131363793;
    public static int tvPurchaseViaPlaystore = 2131363794;
    public static int tvQhTitle = 2131363795;
    /**
     * tvRateOf12Months, tvRateOf3Months and tvRateOf6Months are 2131363796 to 2131363798. The
     * 12-month name comes first only because '1' sorts before '3'.
     */
    public static int tvRateOf12Months = 2131363796;
    public static int tvRateOf3Months = 2131363797;
    public static int tvRateOf6Months = 2131363798;
    public static int tvStatus = 2131363802;
    public static int tvSubheading = 2131363803;
    public static int tvTermsAndConditions = 2131363805;
    public static int tvTitle = 2131363807;
    public static int updateEmergencyContactsImage = 2131363823;
    public static int updateLicenseButton = 2131363825;
    public static int upgrade_fragment = 2131363829;
    public static int upgrade_gpe_activity_nav_xml = 2131363830;
    public static int upgrade_premium_activity_nav_xml = 2131363831;
    public static int upgrade_premium_btn = 2131363832;
    public static int upgrade_premium_fragment = 2131363833;
    public static int upperDivider = 2131363834;
    public static int url_btn = 2131363837;
    public static int useProductKey = 2131363839;
    public static int userNameEditText = 2131363840;
    public static int userNameText = 2131363841;
    public static int validOtpText = 2131363842;
    public static int vgAds = 2131363846;
    /**
     * view, view1, view2, view3 and view5 take the consecutive values 2131363858 to 2131363862. No
     * field is named view4, so view5 is one above view3.
     */
    public static int view = 2131363858;
    public static int view1 = 2131363859;
    public static int view2 = 2131363860;
    public static int view3 = 2131363861;
    public static int view5 = 2131363862;
    public static int viewAllFeaturesBtn = 2131363863;
    public static int viewPager = 2131363868;
    public static int webView = 2131363887;
    public static int welcomeText = 2131363900;
    public static int welcome_activity_nav = 2131363901;
    public static int welcome_fragment = 2131363902;
    /**
     * welcome_illustration, at 2131363903, holds the largest value. Integer.MAX_VALUE is
     * 2147483647, 16119744 above it, so every field fits in an int, but adding any two of them
     * overflows.
     */
    public static int welcome_illustration = 2131363903;
}
