/*
 * Holds integer view identifiers as public static int fields that other code reads to address
 * views. The fields are not final, so any code can reassign one, and every reader then sees the
 * new value. Because they are not compile-time constants, they are read at run time rather than
 * inlined, and they cannot serve as switch case labels.
 */
package com.bratavio.core;

/** View ID 常量类。 */
public final class ViewIds4 {
  /**
   * Reading or writing any field here triggers class initialization on first use, which assigns
   * all of these literals at once.
   */
  public static int action_ok = 2131361993;
  public static int action_cancel = 2131361872;
  public static int btn_back = 2131362199;
  public static int id_home = 2131362669;
  public static int appBar = 2131362059;
  public static int first_root = 2131362554;
  public static int home_grid_2 = 2131362646;
  public static int main_search_up = 2131362848;
  public static int main_search_down = 2131362847;
  /**
   * main_omnibox, main_omnibox_input, main_search_down and main_search_up hold the adjacent values
   * 2131362845 to 2131362848, but nothing in this class depends on that order.
   */
  public static int main_omnibox = 2131362845;
  public static int main_omnibox_input = 2131362846;
  public static int cb_bookmarks = 2131362235;
  public static int contextLink_newTabOpen = 2131362326;
  public static int contextLink_openWith = 2131362327;
  public static int contextLink_saveAs = 2131362328;
  public static int contextLink_copyText = 2131362324;
  public static int omnibox_overflow = 2131363136;
  public static int omnibox_home = 2131363135;
  public static int btn_bookmark = 2131362200;
  public static int overview_topButtons = 2131363159;
  /**
   * This field is declared apart from the other contextLink fields, yet its value 2131362325 falls
   * between contextLink_copyText (2131362324) and contextLink_newTabOpen (2131362326); declaration
   * order has no effect.
   */
  public static int contextLink_newTab = 2131362325;
  public static int menu_name = 2131362932;
  public static int delete = 2131362373;
  public static int searchLinearLayout = 2131363481;
  public static int urlTitle = 2131363836;
  public static int grid_item_cover = 2131362618;
  public static int grid_item_title = 2131362619;
  public static int bt_close = 2131362177;
  public static int home_list_2 = 2131362647;
  public static int fileSize = 2131362537;
  public static int clear_menu_done_all = 2131362271;
  public static int downloadingProgress = 2131362422;
  public static int complete_item_url = 2131362287;
  public static int tab_container = 2131363632;
  public static int dialog_text = 2131362398;
  public static int container = 2131362319;
  public static int dialog_edit = 2131362396;
  /**
   * progress (2131363250) and progressBar1 (2131363252) are distinct values, so they refer to
   * different ids and are not aliases.
   */
  public static int progress = 2131363250;
  public static int content = 2131362320;
  public static int content_frame = 2131362322;
  public static int linearLayout = 2131362775;
  public static int downloadRV = 2131362420;
  public static int historyLV = 2131362640;
  public static int btn_refresh = 2131362202;
  public static int omnibox_tab_count = 2131363137;
  public static int album_close = 2131362024;
  public static int dialog_edit_extension = 2131362397;
  public static int btn_forward = 2131362201;
  public static int downloadedDate = 2131362421;
  public static int btn_setting = 2131362203;
  public static int searchText = 2131363482;
  public static int dialog_toast = 2131362400;
  public static int urlText = 2131363835;
  public static int bookmarkRV = 2131362141;
  public static int tab_ScrollView = 2131363631;
  public static int overview_top = 2131363158;
  public static int album_cover = 2131362025;
  public static int overview_titleIcons_start = 2131363157;
  public static int dialog_title = 2131362399;
  public static int complete_item_title = 2131362286;
  public static int fileNameTextView = 2131362536;
  public static int record_item_title = 2131363340;
  public static int overview_titleIcons_history = 2131363156;
  public static int tv_label = 2131363813;
  public static int tv_popup = 2131363814;
  public static int omnibox_title = 2131363138;
  public static int progressBar1 = 2131363252;
  public static int tab_plus = 2131363633;
  public static int tv_history_time = 2131363812;
  public static int record_item_time = 2131363339;
  /**
   * This is the last field, and it is assigned in the same class initialization as the others.
   */
  public static int album_title = 2131362026;
}
