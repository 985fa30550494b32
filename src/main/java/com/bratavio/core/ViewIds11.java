/*
 * Gives names to integer identifiers for layout views, navigation destinations and navigation
 * actions. Each field is a public static int that is not final, so a read fetches the current
 * field value at run time instead of a constant copied into the caller.
 */
package com.bratavio.core;

public final class ViewIds11 {
  public static int SelectAppText = 2131361816;
  /**
   * Action ids whose names pair a source with a destination; the destinations they name, such as
   * nav_screen_time and nav_screen_time_info, are declared further down in this class.
   */
  public static int action_nav_screen_time_info_to_nav_screen_time = 2131361969;
  public static int action_nav_screen_time_to_nav_screen_time_info = 2131361970;
  public static int action_nav_screen_time_to_screenTimeReportFragment = 2131361971;
  public static int action_nav_set_app_time_to_nav_screen_time = 2131361972;
  public static int action_screenTimeReportFragment_to_nav_screen_time = 2131361994;
  public static int addButton_layout = 2131362011;
  public static int allowedAppRecyclerview = 2131362040;
  public static int appTimeIcon = 2131362076;
  public static int atArrow = 2131362095;
  public static int barChart = 2131362111;
  public static int blockedAppSearch = 2131362136;
  public static int blockedImg = 2131362137;
  public static int button = 2131362204;
  public static int clAppTime = 2131362265;
  public static int clReport = 2131362266;
  /**
   * Near-identical names such as clScreenTim and clScreenTime, headerText and header_text, or
   * rlPieGr and rlPieGraph hold different values and cannot be swapped for one another.
   */
  public static int clScreenTim = 2131362267;
  public static int clScreenTime = 2131362268;
  public static int constrain = 2131362305;
  public static int constraintLayout3 = 2131362310;
  public static int crossLimitDialog = 2131362338;
  public static int dailyBarChart = 2131362350;
  public static int disableLayout = 2131362408;
  /**
   * Same names as the guideline and toolbar views held by ActivityScanBinding.
   */
  public static int guideline = 2131362624;
  public static int headerText = 2131362628;
  public static int header_text = 2131362629;
  public static int horizontalLine = 2131362649;
  public static int horizontalProgressBarChart = 2131362651;
  public static int idPieChart = 2131362668;
  public static int imageView = 2131362676;
  public static int imageView10 = 2131362678;
  public static int img = 2131362689;
  public static int img_icon = 2131362694;
  public static int intruderFragment = 2131362722;
  public static int intruderToolbarSetting = 2131362726;
  public static int layout = 2131362758;
  public static int linearLayout2 = 2131362776;
  public static int llBarChart = 2131362793;
  public static int llHorizonatlBarChart = 2131362797;
  public static int llNoData = 2131362801;
  public static int llTimePicker = 2131362812;
  public static int lockedButton = 2131362818;
  public static int mainLayout = 2131362831;
  /**
   * Destination ids that the action names above refer to as sources and targets.
   */
  public static int nav_screen_time = 2131363053;
  public static int nav_screen_time_info = 2131363054;
  public static int nav_set_app_time = 2131363059;
  public static int negativeButton = 2131363083;
  public static int nested = 2131363084;
  public static int npGraph = 2131363117;
  public static int npTitle = 2131363118;
  public static int numberPickerHour = 2131363127;
  public static int numberPickerMin = 2131363128;
  public static int pinnedLayout = 2131363207;
  public static int positiveButton = 2131363218;
  public static int proceed = 2131363243;
  public static int progressBar = 2131363251;
  public static int progressBarChart = 2131363253;
  public static int reportArrow = 2131363364;
  public static int reportIcon = 2131363365;
  public static int reportIcons = 2131363366;
  public static int reportSubText = 2131363367;
  public static int reportSubTextSecond = 2131363368;
  public static int rlPieDaily = 2131363404;
  public static int rlPieGr = 2131363405;
  public static int rlPieGraph = 2131363406;
  public static int screenTimeCar = 2131363465;
  public static int screenTimeCard = 2131363466;
  public static int screenTimeIcon = 2131363467;
  public static int screenTimeReportFragment = 2131363468;
  public static int screenTimeSwitch = 2131363469;
  public static int screenTimeToolbarInfo = 2131363470;
  public static int screen_time_activity_nav = 2131363472;
  public static int settotalHour = 2131363531;
  public static int stArrow = 2131363590;
  public static int subText1 = 2131363613;
  public static int sub_text = 2131363617;
  public static int sub_text_harmfull = 2131363618;
  public static int textView = 2131363661;
  public static int title = 2131363712;
  public static int title_img = 2131363717;
  public static int titless = 2131363721;
  /**
   * Despite the to_ prefix, this is a separate id from nav_set_app_time and from
   * action_nav_set_app_time_to_nav_screen_time.
   */
  public static int to_nav_set_app_time = 2131363722;
  public static int todayMoreLessImg = 2131363724;
  public static int todayTimeMoreLess = 2131363725;
  public static int toolbar = 2131363733;
  public static int topText = 2131363742;
  public static int totalHourGraph = 2131363747;
  public static int tvAppTime = 2131363763;
  public static int tvHorizontalChartTitle = 2131363778;
  public static int tvNoDataFound = 2131363785;
  public static int tvScreenTime = 2131363800;
  public static int tvTime = 2131363806;
  public static int tvTitle = 2131363807;
  public static int tvUtilizedTime = 2131363809;
  public static int tvViewMore = 2131363810;
  public static int upgradePremiumButton = 2131363826;
  public static int vgAds = 2131363846;
  public static int weeklyTimeMoreLess = 2131363897;
  public static int weeklymoreLessImg = 2131363898;
  public static int weeklytotalHour = 2131363899;
}
