/*
 * Copies view and navigation resource ids from R.id into public static int fields, so other code
 * can reach them through this class. Each field is set once when the class is initialized. The
 * fields are not final, so any writer can change what later readers see, and a value copied
 * elsewhere before such a change keeps the old id.
 */
package com.bratavio.core;

public final class MemoryCleanIds {
    /**
     * The nav_ fields are read the same way as the view ids below. nav_boost_info, nav_boost,
     * nav_boost_junk, nav_boost_results, nav_junk_clear and nav_alright_fragment also appear as
     * the endpoints named in the action_ fields further down.
     */
    public static int nav_boost_info = R.id.nav_boost_info;
    public static int nav_boost = R.id.nav_boost;
    public static int nav_boost_junk = R.id.nav_boost_junk;
    public static int nav_boost_results = R.id.nav_boost_results;
    public static int junk_data_size = R.id.junk_data_size;
    public static int nav_junk_clear = R.id.nav_junk_clear;
    public static int nav_alright_fragment = R.id.nav_alright_fragment;
    /**
     * Generic names such as checkbox, title and text hold the single R.id value for that name,
     * which is the same number in every layout that declares an id with that name.
     */
    public static int checkbox = R.id.checkbox;
    public static int title = R.id.title;
    public static int view_details = R.id.view_details;
    public static int junk_files = R.id.junk_files;
    public static int junk_filetype_text = R.id.junk_filetype_text;
    public static int memory_avl = R.id.memory_avl;
    public static int cardview = R.id.cardview;
    /**
     * Numbered names such as cardview, cardview1 and cardview2 are separate ids, each copied from
     * its own R.id entry, and nothing here relates one to another.
     */
    public static int cardview1 = R.id.cardview1;
    public static int memoryFreed = R.id.memoryFreed;
    public static int memory_text = R.id.memory_text;
    public static int memoryMb = R.id.memoryMb;
    public static int cardview2 = R.id.cardview2;
    public static int backToHomeBtn = R.id.backToHomeBtn;
    public static int divider = R.id.divider;
    public static int card_layout = R.id.card_layout;
    public static int vgAds = R.id.vgAds;
    public static int junkFoundText = R.id.junkFoundText;
    public static int image = R.id.image;
    public static int deleteButton = R.id.deleteButton;
    public static int clearedJunk = R.id.clearedJunk;
    public static int nativeAds = R.id.nativeAds;
    public static int guideline = R.id.guideline;
    public static int memoryFoundText = R.id.memoryFoundText;
    public static int clearButton = R.id.clearButton;
    public static int alrightText = R.id.alrightText;
    public static int text = R.id.text;
    public static int infoSubText = R.id.infoSubText;
    public static int imageGuideline = R.id.imageGuideline;
    public static int imageGuideline1 = R.id.imageGuideline1;
    public static int infoImage = R.id.infoImage;
    public static int subListCheckbox = R.id.subListCheckbox;
    public static int subListSize = R.id.subListSize;
    public static int expand_view = R.id.expand_view;
    public static int expandable_junk_list = R.id.expandable_junk_list;
    public static int expandedJunkDetails = R.id.expandedJunkDetails;
    public static int clearMemoryImg = R.id.clearMemoryImg;
    public static int toolbar = R.id.toolbar;
    public static int scrollView = R.id.scrollView;
    public static int toolbarInfo = R.id.toolbarInfo;
    public static int layout = R.id.layout;
    public static int startBoostButton = R.id.startBoostButton;
    public static int textView = R.id.textView;
    public static int bottomView = R.id.bottomView;
    /**
     * Each action_X_to_Y field follows the name of a move from destination X to destination Y. For
     * example, action_nav_boost_to_nav_boost_results pairs nav_boost with nav_boost_results above.
     */
    public static int action_nav_alright_fragment_to_nav_boost_info = R.id.action_nav_alright_fragment_to_nav_boost_info;
    public static int action_nav_boost_results_to_nav_boost_junk = R.id.action_nav_boost_results_to_nav_boost_junk;
    public static int imageView2 = R.id.imageView2;
    public static int constraintLayout2 = R.id.constraintLayout2;
    public static int action_nav_boost_to_nav_boost_results = R.id.action_nav_boost_to_nav_boost_results;
    public static int action_nav_boost_results_to_nav_boost_info = R.id.action_nav_boost_results_to_nav_boost_info;
    public static int boost_in_progress = R.id.boost_in_progress;
    public static int action_nav_boost_junk_to_nav_boost_info = R.id.action_nav_boost_junk_to_nav_boost_info;
    public static int action_nav_boost_info_to_nav_boost = R.id.action_nav_boost_info_to_nav_boost;
    public static int action_nav_boost_junk_to_nav_junk_clear = R.id.action_nav_boost_junk_to_nav_junk_clear;
    public static int action_nav_boost_results_to_nav_junk_clear = R.id.action_nav_boost_results_to_nav_junk_clear;
    public static int action_nav_boost_to_nav_boost_info = R.id.action_nav_boost_to_nav_boost_info;
    public static int constraintLayout1 = R.id.constraintLayout1;
    public static int action_nav_boost_results_to_nav_alright_fragment = R.id.action_nav_boost_results_to_nav_alright_fragment;
    /**
     * boost_activity_nav and phoneBoostFragment are plain copies of R.id values, like the rest,
     * with no checks.
     */
    public static int boost_activity_nav = R.id.boost_activity_nav;
    public static int action_nav_junk_clear_to_nav_boost_info = R.id.action_nav_junk_clear_to_nav_boost_info;
    public static int phoneBoostFragment = R.id.phoneBoostFragment;
}
