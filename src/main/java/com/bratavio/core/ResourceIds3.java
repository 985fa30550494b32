/*
 * Holds integer identifiers as public static int fields, one per name. The fields are not final,
 * so Java does not inline them into callers as constants: each read fetches the current value, and
 * none can serve as a switch case label, so callers compare with if statements. In the listed
 * order the values strictly increase, so no two names share an identifier.
 */
package com.bratavio.core;

public final class ResourceIds3 {
  public static int action_nav_intruder_attempts_to_nav_intruder_image = 2131361933;
  public static int action_nav_intruder_sign_up_to_nav_intruder = 2131361934;
  public static int action_nav_intruder_to_nav_intruder_attempts = 2131361935;
  public static int action_nav_intruder_to_nav_intruder_info = 2131361936;
  public static int action_nav_intruder_to_nav_intruder_setting = 2131361937;
  /**
   * Values are not contiguous: the previous field holds 2131361937 and this one 2131362109, a jump
   * of 172, so one identifier cannot be derived from another by arithmetic.
   */
  public static int bar = 2131362109;
  public static int bar1 = 2131362110;
  public static int button = 2131362204;
  /**
   * Neighbouring names need not have neighbouring values: cancelButton is 2131362213 and
   * cancel_btn 2131362216, three apart.
   */
  public static int cancelButton = 2131362213;
  public static int cancel_btn = 2131362216;
  public static int cardMessage = 2131362220;
  public static int cardTitle = 2131362221;
  public static int cardView = 2131362222;
  public static int constraintLayout = 2131362307;
  public static int constraintLayout2 = 2131362309;
  public static int deleteButton = 2131362374;
  public static int disable_btn = 2131362414;
  public static int emailId = 2131362443;
  public static int emailIdEditText = 2131362444;
  public static int emailIdText = 2131362445;
  public static int expandImg = 2131362493;
  public static int fieldInfoText = 2131362534;
  public static int guideline = 2131362624;
  public static int header_text = 2131362629;
  public static int image = 2131362673;
  public static int imageView = 2131362676;
  public static int imageView3 = 2131362680;
  public static int imageView4 = 2131362681;
  public static int imageView5 = 2131362682;
  /**
   * intruderAddress through intruder_activity_nav take twelve consecutive values, 2131362716 to
   * 2131362727.
   */
  public static int intruderAddress = 2131362716;
  public static int intruderAttemptsDate = 2131362717;
  public static int intruderAttemptsMessage = 2131362718;
  public static int intruderAttemptsRecyclerView = 2131362719;
  public static int intruderAttemptsTime = 2131362720;
  public static int intruderDate = 2131362721;
  public static int intruderFragment = 2131362722;
  public static int intruderSwitch = 2131362723;
  public static int intruderTime = 2131362724;
  public static int intruderToolbarInfo = 2131362725;
  public static int intruderToolbarSetting = 2131362726;
  public static int intruder_activity_nav = 2131362727;
  public static int linearLayout = 2131362775;
  public static int linearLayout2 = 2131362776;
  public static int lockedButton = 2131362818;
  public static int mainCard = 2131362830;
  /**
   * nav_intruder through nav_intruder_sign_up take six consecutive values, 2131363032 to
   * 2131363037.
   */
  public static int nav_intruder = 2131363032;
  public static int nav_intruder_attempts = 2131363033;
  public static int nav_intruder_image = 2131363034;
  public static int nav_intruder_info = 2131363035;
  public static int nav_intruder_setting = 2131363036;
  public static int nav_intruder_sign_up = 2131363037;
  public static int nextButton = 2131363093;
  public static int numberOfIntruder = 2131363122;
  public static int proceed = 2131363243;
  public static int secondCard = 2131363493;
  public static int secondCardMainText = 2131363494;
  public static int secondCardSubText = 2131363495;
  public static int selectButton = 2131363516;
  public static int selectImg = 2131363518;
  public static int subText1 = 2131363613;
  public static int subTitle = 2131363615;
  public static int sub_text = 2131363617;
  public static int textView = 2131363661;
  public static int textView2 = 2131363667;
  public static int title = 2131363712;
  public static int toolbar = 2131363733;
  public static int upgradePremiumButton = 2131363826;
  public static int viewButton = 2131363864;
  public static int viewPager = 2131363868;
}
