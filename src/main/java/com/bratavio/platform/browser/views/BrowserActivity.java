/*
 * Hosts a tabbed in-app browser: each tab is an AlbumWebView kept in ItemRegistry, and exactly one
 * of them, currentAlbum, is shown in contentFrame while all of them appear as views in the
 * overview sheet's tabContainer. onCreate binds the views, builds the omnibox and the overview
 * sheet, then opens a start page through addAlbum; onStart opens any URL passed in the launching
 * intent in a new foreground tab. The tabs call back into the activity through setCategory for
 * load progress, setDetails to switch tabs, setNavigation to close one, showCustomView and
 * canGoBack for fullscreen video, setFileChooser for file inputs and onLinkLongPress for link
 * menus. albumWebView usually mirrors currentAlbum, and updateOmniboxState puts them back in step
 * when they differ. Block events from AppController arrive in onEvent, which sets blockedUrl so
 * that the next omnibox update skips one scan.
 */
package com.bratavio.platform.browser.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bratavio.core.ActivityHelper;
import com.bratavio.core.AlbumDisplay;
import com.bratavio.core.AlbumWebView;
import com.bratavio.core.AnimationIds2;
import com.bratavio.core.AppController;
import com.bratavio.core.AppPreferences;
import com.bratavio.core.BookmarkManager;
import com.bratavio.core.BrowserDatabase;
import com.bratavio.core.BrowserPolicyViewModel;
import com.bratavio.core.BrowserRecord;
import com.bratavio.core.BrowserSettingsManager;
import com.bratavio.core.BrowserShortcutHelper;
import com.bratavio.core.BrowserUtils;
import com.bratavio.core.ColorRes;
import com.bratavio.core.CompleteAdapter;
import com.bratavio.core.ContextCheck2;
import com.bratavio.core.CookieHostFilter;
import com.bratavio.core.DimenResources2;
import com.bratavio.core.DownloadStore;
import com.bratavio.core.DrawableRes2;
import com.bratavio.core.EventListener3;
import com.bratavio.core.HostBlocklist;
import com.bratavio.core.IntegerRes;
import com.bratavio.core.ItemRegistry;
import com.bratavio.core.LayoutResources3;
import com.bratavio.core.Logger2;
import com.bratavio.core.MailIntentHelper;
import com.bratavio.core.PolicyManager;
import com.bratavio.core.SingletonConfig;
import com.bratavio.core.StringIds5;
import com.bratavio.core.StringResources;
import com.bratavio.core.StringUtils;
import com.bratavio.core.SwProfileManager;
import com.bratavio.core.ToastHelper;
import com.bratavio.core.TouchBlockingLayout;
import com.bratavio.core.ViewIds4;
import com.bratavio.core.ViewUtils;
import com.bratavio.core.WebViewCallbacks;
import com.bratavio.platform.browser.Model.AddSWProfileData;
import com.bratavio.platform.browser.Model.BrowserPolicyData;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.features.WebsecurityUtil;
import com.bratavio.platform.mobile.ui.settings.SettingsActivity;

import java.util.List;
import java.util.Objects;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class BrowserActivity extends PhoneActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, WebViewCallbacks, WebView.FindListener, View.OnClickListener, EventListener3 {
    /**
     * Overflow menu labels. The menu row click handler in MenuAdapter switches on these exact
     * strings, so renaming a label without changing its case there leaves that entry doing
     * nothing.
     */
    private final String[] menuItems;
    /**
     * Start page used by onCreate only when neither the last loaded page nor the policy home page
     * is set.
     */
    private final String homePageDefault;
    /**
     * Created in onCreate, where its constructor attaches it as the touch listener of
     * contentFrame.
     */
    private SwipeListener swipeListener;
    /**
     * Position in findTerms of the term searched last. startFind resets it to -1, and
     * findNextMatch increments before it reads, so the first search uses findTerms[0].
     */
    private int findIndex;
    private String[] findTerms;
    /**
     * Tab shown in contentFrame. Only setDetails assigns it, so it stays null until the first
     * foreground tab is opened, and many handlers cast it to AlbumWebView.
     */
    private AlbumDisplay currentAlbum;
    private SharedPreferences sharedPreferences;
    /**
     * Fullscreen view handed over by WebChromeClient. It is non-null while fullscreen is showing;
     * showCustomView refuses a second one and canGoBack clears it.
     */
    private View customView;
    private FrameLayout contentFrame;
    /**
     * Wrapper added to the window's decor view around customView, and removed from it again by
     * canGoBack.
     */
    private TouchBlockingLayout fullscreenContainer;
    private LayoutInflater layoutInflater;
    /**
     * Callback that must be told when fullscreen ends; canGoBack calls it once and then drops it.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set only when the fullscreen view's focused child is a VideoView, so that completion or an
     * error can end fullscreen.
     */
    private VideoView videoView;
    private LinearLayout searchLayout;
    private EditText searchText;
    private ProgressBar progressBar;
    private RelativeLayout browserContainer;
    private LinearLayout tabContainer;
    /**
     * Orientation requested before fullscreen forced landscape; canGoBack restores it.
     */
    private int savedOrientation;
    /**
     * Pending WebView file-input callback. It is answered once, in onActivityResult request 5, or
     * with null when a newer request replaces it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * True from launching the file chooser until its result arrives, so that onStop keeps the open
     * bottom sheet while the chooser covers the activity.
     */
    private boolean waitingForFileChooser = false;
    /**
     * Tab that most actions act on. addAlbum points it at the tab it creates and, for background
     * tabs, back at currentAlbum; updateOmniboxState copies currentAlbum into it when the two
     * differ.
     */
    private AlbumWebView albumWebView;
    /**
     * Overflow menu popup. It is rebuilt on each open and set to null when dismissed.
     */
    private ListPopupWindow overflowPopup;
    private LinearLayout overviewTop;
    private LinearLayout overviewTopButtons;
    private HorizontalScrollView tabScrollView;
    /**
     * Short animation time in milliseconds, used as the delay before the overview strip scrolls to
     * the current tab.
     */
    private int animTime;
    private TextView tabCountView;
    private ImageView overflowButton;

    private ListView homeList;

    private TextView omniboxTitle;
    private RelativeLayout omniboxLayout;
    private AutoCompleteTextView omniboxInput;
    private ImageButton closeButton;
    /**
     * Tab overview sheet. initOverview builds it once and showOverview shows it again each time.
     */
    private BottomSheetDialog overviewDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    private String lastUrl;
    /**
     * URL from the launching intent, waiting for onStart to open it in a new tab. It is cleared
     * once opened.
     */
    private String pendingUrlLink;
    /**
     * Trimmed URL of albumWebView, refreshed at the start of each onClick when that URL is not
     * empty. The bookmark and refresh actions read it.
     */
    private String currentUrl;
    private String homePage;
    /**
     * Pixel size of the tab thumbnail captured when a page reaches 100% in setCategory.
     */
    private int thumbWidth, thumbHeight;
    /**
     * True while overflowPopup is on screen. The overflow button uses it to toggle the popup.
     */
    private boolean overflowShowing;
    /**
     * Set by onEvent before a block URL loads, and cleared on the next in-sync pass of
     * updateOmniboxState, so exactly one scan is skipped.
     */
    private boolean blockedUrl;
    private int statusBarColor;
    private int accentColor;
    private boolean unusedFlag;
    /**
     * Set to true in onStart and to false by any onClick. onStop dismisses the open bottom sheet
     * only while it is still true.
     */
    private boolean stoppedByUser;
    private BrowserPolicyViewModel browserViewModel;

    /**
     * Most recently created one-off bottom sheet. Each new dialog overwrites the field, so
     * dismissDialogs and onStop reach only the latest one.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * activityContext and self both refer to this activity once onCreate sets them, and are null
     * before that. Listeners and dialogs use them as their Context.
     */
    private BrowserActivity activityContext;
    private BrowserActivity self;

    private String logTag;

    /**
     * Sets the defaults that need no Context. Views, preferences and colours are bound later, in
     * onCreate.
     */
    public BrowserActivity() {
        this.lastUrl = null;
        this.pendingUrlLink = null;
        this.currentUrl = "";
        homePageDefault = "https://www.google.com";
        findIndex = -1;
        findTerms = new String[0];
        currentAlbum = null;
        stoppedByUser = true;
        logTag = "BrowserActivity";
        menuItems = new String[]{"New Tab", "Bookmarks", "Recent Tabs", "History", "Download History", "Find in page", "Set As Homepage", "Exit Browser", "Settings"};
        overflowShowing = false;
        unusedFlag = false;
        blockedUrl = false;
    }

    /**
     * Registered as the overflow popup's item listener. It only toasts the label at the clicked
     * position; the menu actions run from the row click listeners set up in MenuAdapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Toast.makeText(this, menuItems[position], Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Creates a tab, registers it and loads url into it. The tab goes into ItemRegistry and its
     * album view into tabContainer at the same index, so both lists keep the same order. With
     * foreground true it becomes the shown tab; otherwise it loads hidden. tabContainer from
     * initOverview and activityContext must already exist, and any exception is printed and
     * swallowed.
     */
    private synchronized void addAlbum(final String albumTitle, final String url, final boolean foreground) {
        try {
            albumWebView = new AlbumWebView(activityContext);
            albumWebView.setBrowserController(this);
            albumWebView.setAlbumTitle(albumTitle);
            albumWebView.setFindListener(activityContext);

            ViewUtils.measureAndLayout(activityContext, albumWebView);

            final View albumView = albumWebView.getAlbumView();

            if (this.currentAlbum != null) {
                // A new tab goes right after the current one. With tabs [A, B, C] and B current
                // (index 1), index 2 gives [A, B, new, C], and the album view goes into
                // tabContainer at the same position.
                final int index = ItemRegistry.indexOf(currentAlbum) + 1;
                ItemRegistry.insert(albumWebView, index);
                tabCountView.setText("" + ItemRegistry.size());

                if (Logger2.loggingEnabled)
                    Logger2.logMessage("QH_BROWSER", 1, "============ addAlbum()  BrowserContainer.size() )" + ItemRegistry.size());

                tabContainer.addView(albumView, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                // With no current tab, the new tab is appended to both the registry and the strip.
                ItemRegistry.add(albumWebView);
                tabContainer.addView(albumView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tabCountView.setText("" + ItemRegistry.size());

                if (Logger2.loggingEnabled)
                    Logger2.logMessage("QH_BROWSER", 1, "============ addAlbum()  BrowserContainer.size() (currentAlbumController = null)" + ItemRegistry.size());
            }

            // Background tab: the page loads into the new view, which is then deactivated, and
            // albumWebView is pointed back at the visible tab so that later omnibox and menu
            // actions still target it.
            if (!foreground) {
                ViewUtils.measureAndLayout(activityContext, albumWebView);
                AlbumWebView.openUrl(this, url, albumWebView);
                albumWebView.deactivate();
                if (this.currentAlbum != null) albumWebView = (AlbumWebView) this.currentAlbum;
            } else {
                // setDetails runs first and makes the new tab currentAlbum, so the openUrl call
                // that follows loads into the new tab.
                setDetails(albumWebView);
                AlbumWebView.openUrl(this, url, this.currentAlbum);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs closeTaskRunnable after the confirmation the preference calls for. With
     * sp_tab_confirmation off (it defaults to on) and more than one tab, the tab closes at once;
     * with a single tab the sheet offers to exit the browser instead. With confirmation on, the
     * message names either the tab or the browser, and OK checks the tab count again at click time
     * before closing the tab or finishing the activity.
     */
    private void showCloseConfirm(final Runnable closeTaskRunnable) {
        bottomSheetDialog = new BottomSheetDialog(activityContext);
        View dialogInflate = View.inflate(activityContext, LayoutResources3.dialog_action, null);
        TextView dialogTitle = (TextView) dialogInflate.findViewById(ViewIds4.dialog_text);
        if (!sharedPreferences.getBoolean(getString(StringIds5.sp_tab_confirmation), true)) {
            if (ItemRegistry.size() > 1) {
                closeTaskRunnable.run();
            } else {
                dialogTitle.setText(StringIds5.toast_close_browser);
                Button okButton = (Button) dialogInflate.findViewById(ViewIds4.action_ok);
                Button cancelButton = (Button) dialogInflate.findViewById(ViewIds4.action_cancel);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialogs();
                    }
                });
                bottomSheetDialog.setContentView(dialogInflate);
                bottomSheetDialog.show();
            }
        } else {
            bottomSheetDialog = new BottomSheetDialog(activityContext);
            if (ItemRegistry.size() > 1) {
                dialogTitle.setText(StringIds5.toast_close_tab);
            } else {
                dialogTitle.setText(StringIds5.toast_close_browser);
            }
            Button okButton = (Button) dialogInflate.findViewById(ViewIds4.action_ok);
            Button cancelButton = (Button) dialogInflate.findViewById(ViewIds4.action_cancel);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is read when OK is pressed, not when the sheet opened. If only one
                    // tab is left by then, the activity finishes instead of closing the tab.
                    if (ItemRegistry.size() > 1) {
                        closeTaskRunnable.run();
                        dismissDialogs();
                    } else {
                        finish();
                    }
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialogs();
                }
            });
            bottomSheetDialog.setContentView(dialogInflate);
            bottomSheetDialog.show();
        }
    }

    /**
     * Converts dp to pixels using the display density, rounded. For example, 200 dp at density
     * 2.75 gives 550 px.
     */
    private int dpToPx(int dp) {
        float density = getApplicationContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Returns null when no page has been stored under PREF_LAST_LOAD_PAGE.
     */
    private String getLastLoadPage() {
        return AppPreferences.getString(this, "PREF_LAST_LOAD_PAGE", null);
    }

    /**
     * Cancels the overview sheet and the latest one-off bottom sheet. Either one may still be
     * null.
     */
    private void dismissDialogs() {
     if (overviewDialog != null) {
            overviewDialog.cancel();
        }
     if(bottomSheetDialog!=null) {
            bottomSheetDialog.cancel();
        }
    }

    /**
     * Uses the find field's window token, so it hides the keyboard opened for the find bar. It
     * throws NullPointerException if the input service is missing.
     */
    private void hideOmniboxKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).hideSoftInputFromWindow(searchText.getWindowToken(), 0);
    }

    /**
     * Uses the focused view's token, or a new unattached View when nothing has focus, so the call
     * always has a view to use.
     */
    private static void hideKeyboard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = act.getCurrentFocus();
        if (v == null) v = new View(act);
        Objects.requireNonNull(imm).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Binds the omnibox views and their listeners. overflowButton and tabCountView must already be
     * set, because the focus listener toggles them, and albumWebView must be set before the input
     * gains focus. It ends with hideCustomView, which installs the history autocomplete adapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initOmnibox() {

        omniboxLayout = (RelativeLayout) findViewById(ViewIds4.main_omnibox);
        omniboxInput = (AutoCompleteTextView) findViewById(ViewIds4.main_omnibox_input);
        closeButton = (ImageButton) findViewById(ViewIds4.bt_close);
        BrowserUtils.disableSelectionMenuItems(omniboxInput);
        omniboxTitle = (TextView) findViewById(ViewIds4.omnibox_title);
        progressBar = (ProgressBar) findViewById(ViewIds4.progressBar1);
        progressBar.setVisibility(View.GONE);
        omniboxInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty input shows a toast and returns true so that the action is consumed. Any
                // other text loads into the current tab and returns false, which lets the default
                // editor handling continue.
                String url = omniboxInput.getText().toString().trim();
                if (url.isEmpty()) {
                    ToastHelper.showToast(activityContext,getString(StringIds5.toast_input_empty));
                    return true;
                } else {
                    loadUrlInAlbum(url);
                    hideKeyboard(self);
                    return false;
                }
            }
        });
        omniboxInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus gain the current load stops and the tab's full URL is shown selected,
                // so the first keystroke replaces it. On focus loss the buttons come back, and the
                // title text is updated but stays hidden.
                if (omniboxInput.hasFocus()) {
                    albumWebView.stopLoading();
                    closeButton.setVisibility(View.VISIBLE);
                    overflowButton.setVisibility(View.GONE);
                    tabCountView.setVisibility(View.GONE);
                    omniboxTitle.setVisibility(View.GONE);
                    omniboxInput.setText(albumWebView.getUrl());
                    omniboxInput.setSelection(0, omniboxInput.getText().toString().length());
                } else {
                    closeButton.setVisibility(View.GONE);
                    overflowButton.setVisibility(View.VISIBLE);
                    tabCountView.setVisibility(View.VISIBLE);
                    omniboxTitle.setVisibility(View.GONE);
                    omniboxTitle.setText(albumWebView.getTitle());
                    hideKeyboard(self);
                    omniboxInput.clearFocus();
                }

            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the typed text; focus and the page are left as they are.
                omniboxInput.setText("");
            }
        });
        reload();
        hideCustomView();
    }

    /**
     * Builds the tab overview bottom sheet once. Its tabContainer is where addAlbum puts each
     * tab's view, and its buttons open a new tab, go home, bookmark the page or open history. The
     * bottom sheet behaviour can only be taken after setContentView, because the inflated view has
     * no parent before then.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initOverview() {
        overviewDialog = new BottomSheetDialog(activityContext);
        View dialogInflate = View.inflate(activityContext, LayoutResources3.dialog_overiew, null);
        tabContainer = (LinearLayout) dialogInflate.findViewById(ViewIds4.tab_container);

        ImageButton overviewTabNew = (ImageButton) dialogInflate.findViewById(ViewIds4.tab_plus);
        overviewTabNew.setOnClickListener(this);
        // A View keeps one click listener, so this replaces the activity listener set on the
        // previous line and only the anonymous handler runs.
        overviewTabNew.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new tab opens only when a default home page is stored; the sheet is dismissed
                // either way.
                if(AppPreferences.getDefaultHomePage(self)!=null) {
                    addAlbum(activityContext.getString(StringResources.app_name_browser), AppPreferences.getDefaultHomePage(self), true);
                }
                dismissDialogs();
            }

        });

        tabScrollView = (HorizontalScrollView) dialogInflate.findViewById(ViewIds4.tab_ScrollView);
        overviewTop = (LinearLayout) dialogInflate.findViewById(ViewIds4.overview_top);
        overviewTopButtons = (LinearLayout) dialogInflate.findViewById(ViewIds4.overview_topButtons);
        homeList = (ListView) dialogInflate.findViewById(ViewIds4.home_list_2);
        final GridView gridView = (GridView) dialogInflate.findViewById(ViewIds4.home_grid_2);

        ImageButton globeButton = (ImageButton) dialogInflate.findViewById(ViewIds4.overview_titleIcons_start);
        globeButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Loads the default home page into the current tab when one is set, then closes
                // the find bar, if it is open, and clears its highlights.
                if (!BrowserUtils.isEmpty(AppPreferences.getDefaultHomePage(self))) {
                    AlbumWebView.openUrl(self, AppPreferences.getDefaultHomePage(self), currentAlbum);
                }
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchLayout.setVisibility(View.GONE);
                    omniboxLayout.setVisibility(View.VISIBLE);
                    albumWebView.clearMatches();
                }
                dismissDialogs();
            }
        });

        final CheckBox bookmarksCheck = (CheckBox) dialogInflate.findViewById(ViewIds4.cb_bookmarks);
        bookmarksCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                // Only a change to checked does anything. An existing bookmark re-checks the box
                // and shows the duplicate toast. A new bookmark is saved with the formatted tab
                // title and currentUrl, and the box is then unchecked so it can be checked again
                // next time. When the overview is opened from the tab counter, onClick has just
                // refreshed currentUrl.
                if (isChecked) {
                    try {

                        BookmarkManager manager = new BookmarkManager(self);
                        manager.open();
                        if (manager.isBookmarked(currentUrl)) {
                            bookmarksCheck.setChecked(true);
                            ToastHelper.showToastById(activityContext,StringIds5.toast_newTitle);
                        } else {
                            manager.addBookmark(ContextCheck2.formatTitle(albumWebView.getTitle()), currentUrl);
                            ToastHelper.showToastById(activityContext,StringIds5.toast_edit_successful);
                            dismissDialogs();
                            bookmarksCheck.setChecked(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastHelper.showToastById(activityContext,StringIds5.toast_error);
                        bookmarksCheck.setChecked(false);
                    }
                }
            }
        });

        ImageButton historyButton = (ImageButton) dialogInflate.findViewById(ViewIds4.overview_titleIcons_history);
        // Request code 0 makes onActivityResult load the URL that HistoryActivity returns into the
        // current tab.
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent historyIntent = new Intent(activityContext, HistoryActivity.class);
                startActivityForResult(historyIntent, 0);
                dismissDialogs();
            }
        });

        gridView.setVisibility(View.GONE);
        homeList.setVisibility(View.GONE);
        // On a touch down, if the list can still scroll up, the parent sheet is asked not to
        // intercept, so the gesture scrolls the list instead of dragging the sheet. The event is
        // then passed to the list and always consumed.
        homeList.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (homeList.canScrollVertically(-1)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                v.onTouchEvent(event);
                return true;
            }
        });
        // Same scroll handling as the list above, for the grid.
        gridView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (gridView.canScrollVertically(-1)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                v.onTouchEvent(event);
                return true;
            }
        });
        overviewDialog.setContentView(dialogInflate);

        bottomSheetBehavior = BottomSheetBehavior.from((View) dialogInflate.getParent());
        BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Hiding the sheet by dragging it down calls goBack, which is empty in this class.
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    goBack();
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        };
        bottomSheetBehavior.addBottomSheetCallback(mBottomSheetBehaviorCallback);
    }

    // Method for finding the text in the Webpage.
    public void search(View v) {
        startFind();
    }

    // Starts a new find operation on the WebView.
    private void startFind() {
        // The -1 reset makes the next findNextMatch search findTerms[0]. Empty text shows a toast
        // and leaves the previous terms in place.
        findIndex = -1;
        String findText = searchText.getText().toString();
        if (!BrowserUtils.isEmpty(findText)) {
            findTerms = new String[]{findText};
            hideOmniboxKeyboard();
            findNextMatch();
        } else {
            Toast.makeText(this, getResources().getString(StringIds5.enter_text_to_search), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFindResultReceived(int activeMatchOrdinal, int matchCount, boolean isDoneCounting) {
        if (!searchText.getText().toString().isEmpty()) {
            if (isDoneCounting) {
                if (matchCount < 1) {
                    Toast.makeText(this, "No Match Found", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "matches found ", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Searches the next stored term while one remains. With the single term that startFind stores,
     * the first call searches it and later calls do nothing until startFind resets the index.
     */
    private void findNextMatch() {
       {
            ++findIndex;
            if (findIndex < findTerms.length) {
                albumWebView.findAllAsync(findTerms[findIndex]);
            }
        }
    }

    // -------------------BOTTOM DIALOGS-------------------
    private void showOverview() {
        // Shows the overview sheet collapsed. When a tab is current, the strip scrolls to that
        // tab's view animTime ms after show(), reading the view's left offset at that moment.
        overviewTop.setVisibility(View.VISIBLE);
        overviewTopButtons.setVisibility(View.VISIBLE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        if (currentAlbum != null) {
            currentAlbum.deactivate();
            currentAlbum.activate();
        }

        if (currentAlbum != null) {
            currentAlbum.deactivate();
            currentAlbum.activate();
        }

        overviewDialog.show();

        if (currentAlbum != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabScrollView.smoothScrollTo(currentAlbum.getAlbumView().getLeft(), 0);
                }
            }, animTime);
        }
    }

    /**
     * Bottom sheet of actions for a long-pressed link, with linkUrl as its title. It opens fully
     * expanded, and each action dismisses it when done.
     */
    private void showLinkContextMenu(final String linkUrl) {
        bottomSheetDialog = new BottomSheetDialog(activityContext);
        View dialogInflate = View.inflate(activityContext, LayoutResources3.dialog_menu_context_link, null);
        TextView dialogTitle = (TextView) dialogInflate.findViewById(ViewIds4.dialog_title);
        dialogTitle.setText(linkUrl);
        LinearLayout openWith = (LinearLayout) dialogInflate.findViewById(ViewIds4.contextLink_openWith);
        openWith.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands the link to any app that can view it, through a system chooser.
                Intent openWithIntent = new Intent(Intent.ACTION_VIEW);
                openWithIntent.setData(Uri.parse(linkUrl));
                Intent openWith = Intent.createChooser(openWithIntent, getString(StringIds5.menu_open_with));
                startActivity(openWith);
                dismissDialogs();
            }
        });

        LinearLayout newTabOpen = (LinearLayout) dialogInflate.findViewById(ViewIds4.contextLink_newTabOpen);
        newTabOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link in a new tab and shows it. The option below opens it in a
                // background tab and confirms with a toast instead.
                addAlbum(activityContext.getString(StringResources.app_name_browser), linkUrl, true);
                dismissDialogs();
            }
        });

        LinearLayout newTab = (LinearLayout) dialogInflate.findViewById(ViewIds4.contextLink_newTab);
        newTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAlbum(activityContext.getString(StringResources.app_name_browser), linkUrl, false);
                Toast.makeText(activityContext, getString(StringIds5.toast_new_tab_successful), Toast.LENGTH_SHORT).show();
                dismissDialogs();
            }
        });

        LinearLayout copyLink = (LinearLayout) dialogInflate.findViewById(ViewIds4.contextLink_copyText);
        copyLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager clipManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Copies the trimmed link as plain text. Any failure shows a toast instead,
                    // and the sheet closes in both cases.
                    clipManager.setPrimaryClip(ClipData.newPlainText("url_link", linkUrl.trim()));

                    Toast.makeText(BrowserActivity.this, StringIds5.link_copied, Toast.LENGTH_SHORT).show();
                    bottomSheetDialog.dismiss();

                } catch (Exception e) {
                    Toast.makeText(BrowserActivity.this, StringIds5.unable_to_copy, Toast.LENGTH_SHORT).show();
                    bottomSheetDialog.dismiss();
                }
            }
        });
        LinearLayout saveLink = (LinearLayout) dialogInflate.findViewById(ViewIds4.contextLink_saveAs);
        saveLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Closes the link sheet, then asks for a file name and extension before
                    // downloading the link.
                    dismissDialogs();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activityContext);
                    final View alertView = View.inflate(activityContext, LayoutResources3.dialog_edit_extension, null);
                    final EditText editTitle = (EditText) alertView.findViewById(ViewIds4.dialog_edit);
                    final EditText editExtension = (EditText) alertView.findViewById(ViewIds4.dialog_edit_extension);

                    String filename = URLUtil.guessFileName(linkUrl, null, BrowserUtils.getMimeType(linkUrl));

                    editTitle.setHint(StringIds5.dialog_title_hint);
                    // The proposed name is taken from the current page's URL, not from the link,
                    // while the extension comes from the file name guessed for the link.
                    editTitle.setText(ContextCheck2.getFileNameFromUrl(albumWebView.getUrl()));
                    // Everything from the last dot, so a guessed "report.pdf" gives ".pdf". It is
                    // prefilled only when it is at most 8 characters long.
                    String extension = filename.substring(filename.lastIndexOf("."));

                    if (!BrowserUtils.isEmpty(extension) && extension.length() <= 8)
                        editExtension.setText(extension);

                    alertDialogBuilder.setView(alertView);
                    alertDialogBuilder.setTitle(StringIds5.menu_edit);
                    alertDialogBuilder.setPositiveButton(StringIds5.app_ok, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                String title = editTitle.getText().toString().trim();
                                String extension = editExtension.getText().toString().trim();
                                // A missing dot is added, so title "report" with extension "pdf"
                                // gives "report.pdf". An empty extension box becomes ".", giving
                                // "report.".
                                if (!extension.startsWith(".")) {
                                    extension = "." + extension;
                                }

                                String finalTitle = title + extension;

                                // The chosen name is stored before the checks below run, so it is
                                // recorded even when the download does not start.
                                DownloadStore.getInstance().setFileName(finalTitle);

                                // Download only when the title is not empty and the extension is valid
                                if (!title.isEmpty() && !extension.isEmpty() && extension.startsWith(".")) {
                                    // Without storage write permission the request is made and
                                    // nothing downloads; the user has to press OK again once
                                    // permission is granted.
                                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        ContextCheck2.requestStoragePermission(self);
                                    } else {
                                        final Uri source = Uri.parse(linkUrl.trim());
                                        DownloadManager.Request request = new DownloadManager.Request(source);
                                        // The request carries the cookies WebView holds for this
                                        // URL, under the header name from the string resource. The
                                        // file goes to the public Downloads folder with no
                                        // notification shown.
                                        request.addRequestHeader(getString(StringIds5.cookie), CookieManager.getInstance().getCookie(linkUrl));
                                        request.allowScanningByMediaScanner();
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, finalTitle);

                                        // get download service and enqueue file
                                        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                        manager.enqueue(request);
                                        hideKeyboard(self);
                                    }
                                } else {
                                    ToastHelper.showToast(activityContext,getString(StringIds5.toast_input_empty));
                                }

                            } catch (Exception ex) {
                                Toast.makeText(BrowserActivity.this, activityContext.getString(StringIds5.unable_to_dwnld_current_file), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    alertDialogBuilder.setNegativeButton(StringIds5.app_cancel, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            hideKeyboard(self);
                        }
                    });

                    final AlertDialog dialog = alertDialogBuilder.create();
                    // Dialog buttons exist only once the dialog is showing, so their colour is set
                    // in the show listener rather than before show().
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                        @SuppressWarnings("deprecation")
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activityContext.getResources().getColor(android.R.color.black));
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activityContext.getResources().getColor(android.R.color.black));
                        }
                    });

                    dialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        bottomSheetDialog.setContentView(dialogInflate);
        bottomSheetDialog.show();
        // Forces the link sheet to the expanded state after it is shown.
        ContextCheck2.setBottomSheetState(this.bottomSheetDialog, dialogInflate, BottomSheetBehavior.STATE_EXPANDED);

    }

    //---------------------- ALBUM CONTROLLERS------------------------

    private synchronized void loadUrlInAlbum(String url) {
        // A null URL is ignored. Otherwise the current tab loads the URL and the omnibox is
        // refreshed with progress 0, which may start a scan.
        if (url != null) {
            ((AlbumWebView) this.currentAlbum).loadUrl(url);
            this.updateOmniboxState(0);
        }
    }

    /**
     * Brings the omnibox in line with the shown tab. When albumWebView is currentAlbum, the
     * omnibox shows that tab's URL and may start a scan. When they differ, albumWebView is pointed
     * at currentAlbum and setCategory replays its progress, which calls back here and now takes
     * the first branch.
     */
    private void updateOmniboxState(final int progress) {
        if (albumWebView == currentAlbum) {
            omniboxTitle.setVisibility(View.GONE);
            omniboxTitle.setText(currentAlbum.getAlbumTitle());
            String uriTemp = ((AlbumWebView) this.currentAlbum).getUrl();
            // A URL is passed to the scan only on the first (0) or last (100) progress report. It
            // is skipped when it is null, when its host is the fixed host or one of its subdomains,
            // or when blockedUrl is set. For example, progress 35 never scans, and neither does the
            // load that follows a block event.
            String scanHost = uriTemp != null ? Uri.parse(uriTemp).getHost() : null;
            if (uriTemp != null && !(scanHost != null && (scanHost.equalsIgnoreCase("bratavio.com") || scanHost.toLowerCase().endsWith(".bratavio.com"))) && !blockedUrl && (progress == 0 || progress == 100)) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("SAFE BROWSING", 1, logTag + " WebsecurityUtil.Scan =" + currentUrl);
                WebsecurityUtil.scan(uriTemp);
            }
            // Reset on every in-sync pass, whether or not a scan ran.
            blockedUrl = false;
            if (Logger2.loggingEnabled)
                Logger2.logMessage("QH_BROWSER", 1, logTag + " Uri0 =" + uriTemp);
            // Any non-null URL is passed to the shortcut helper, including those skipped by the
            // scan.
            if (uriTemp != null)
                BrowserShortcutHelper.checkForYoutubeSupervision(uriTemp);

            // A null URL shows an empty omnibox.
            omniboxInput.setText(uriTemp);
        } else {
            albumWebView = (AlbumWebView) currentAlbum;
            this.setCategory(albumWebView.getProgress());
        }
    }

    @Override
    public void onBackPressed() {
        // With the find bar hidden: go back in the tab's history, else close the current tab if it
        // is not the first, else offer to exit. For example, with tabs [A, B] and B current with
        // no history, setNavigation closes B and shows A; with A current, the exit sheet appears
        // even though B exists. With the find bar showing, back only closes the find bar.
        if (searchLayout.getVisibility() == View.GONE) {
            if (albumWebView.canGoBack()) {
                albumWebView.goBack();
            } else if (currentAlbum != null && ItemRegistry.indexOf(currentAlbum) >= 1) {
                this.setNavigation(currentAlbum);
            } else {
                bottomSheetDialog = new BottomSheetDialog(activityContext);
                View dialogInflate = View.inflate(activityContext, LayoutResources3.dialog_action, null);
                TextView dialogTitle = dialogInflate.findViewById(ViewIds4.dialog_text);
                dialogTitle.setText(StringIds5.toast_close_browser);
                View okButton = dialogInflate.findViewById(ViewIds4.action_ok);
                View cancelButton = dialogInflate.findViewById(ViewIds4.action_cancel);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        dismissDialogs();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });
                bottomSheetDialog.setContentView(dialogInflate);
                bottomSheetDialog.show();
            }
        } else {
            searchLayout.setVisibility(View.GONE);
            omniboxLayout.setVisibility(View.VISIBLE);
            albumWebView.clearMatches();
        }
    }

    @Override
    public AssetManager getAssets() {
        // Returns the AssetManager of this activity's Resources.
        return getResources().getAssets();
    }

    /**
     * Does nothing when no view has focus or the input service is missing.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();

        if (v != null && imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void reload() {

    }

    @Override
    public int onEvent(int eventID, Object eventData) {
        if(eventData != null && eventData instanceof String) {
            final String	uri = (String)eventData;

            switch(eventID) {
                case 129:
                    if(Logger2.loggingEnabled) Logger2.logMessage("SAFE BROWSING", 1, logTag + " eventNotify Block url");
                    blockedUrl = true;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            loadUrlInAlbum(uri);
                        }
                    });
                    break;
                case 132:
                    if(Logger2.loggingEnabled) Logger2.logMessage("SAFE BROWSING", 1, logTag + " eventNotify Block url");
                    blockedUrl = true;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            loadUrlInAlbum(uri);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
        return 2;
    }

    @Override
    public synchronized void setCategory(int progress) {
        progressBar.setProgress(progress);
        updateOmniboxState(progress);
        if (progress < 100) {
            progressBar.setVisibility(View.VISIBLE);
            omniboxInput.setText(albumWebView.getUrl());
            omniboxTitle.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);

            currentAlbum.setAlbumCover(ViewUtils.captureBitmap((View) this.currentAlbum, thumbWidth, thumbHeight, Bitmap.Config.RGB_565));
            omniboxInput.clearFocus();
            omniboxTitle.setVisibility(View.GONE);
            omniboxTitle.setText(albumWebView.getTitle());

        }
    }

    @Override
    public void setDetails(AlbumDisplay AlbumController) {
        final View albumView;

        if (this.currentAlbum != null) {
            this.currentAlbum.deactivate();
            albumView = (View) AlbumController;
            contentFrame.removeAllViews();
            contentFrame.addView(albumView);
        } else {
            contentFrame.removeAllViews();
            contentFrame.addView((View) AlbumController);
        }
        this.currentAlbum = AlbumController;
        AlbumController.activate();
        browserContainer.setBackgroundColor(getResources().getColor(ColorRes.color_light));
        this.updateOmniboxState(0);
        dismissDialogs();
    }

    @Override
    public void setFileChooser(ValueCallback<Uri[]> filePathCallback) {
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;

        Intent content = new Intent(Intent.ACTION_GET_CONTENT);
        content.addCategory(Intent.CATEGORY_OPENABLE);
        content.setType("*/*");

        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, content);

        waitingForFileChooser = true;
        startActivityForResult(chooser, 5);
    }

    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A null view is ignored. A second view arriving while one is already fullscreen is
        // refused at once through its callback.
        if (view == null) {
             return;
        }
        if (customView != null && callback != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        // The current orientation is saved before the view is placed full size over the decor view
        // in a TouchBlockingLayout. The tab is then hidden and the screen forced to landscape, and
        // canGoBack undoes each of these steps.
        savedOrientation = getRequestedOrientation();
        fullscreenContainer = new TouchBlockingLayout(activityContext);
        fullscreenContainer.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.addView(fullscreenContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        customView.setKeepScreenOn(true);
        ((View) currentAlbum).setVisibility(View.GONE);
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            // Ending or failing playback exits fullscreen only when the focused child is a
            // VideoView.
            if (frameLayout.getFocusedChild() instanceof VideoView) {
                videoView = (VideoView) frameLayout.getFocusedChild();
                videoView.setOnErrorListener(new MediaCompletionListener());
                videoView.setOnCompletionListener(new MediaCompletionListener());
            }
        }
        customViewCallback = callback;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void hideCustomView() {
        BrowserDatabase browserDatabase = new BrowserDatabase(this);
        browserDatabase.openDatabase(false);
        List<BrowserRecord> historyItems = browserDatabase.getHistory();
        browserDatabase.close();
        CompleteAdapter adapterOmnibox = new CompleteAdapter(BrowserActivity.this, LayoutResources3.complete_item, historyItems);
        omniboxInput.setAdapter(adapterOmnibox);
        adapterOmnibox.notifyDataSetChanged();
        // Suggestions appear after one typed character, in a drop-down as wide as the screen.
        omniboxInput.setThreshold(1);
        omniboxInput.setDropDownVerticalOffset(-16);
        omniboxInput.setDropDownWidth(ViewUtils.getScreenWidth(this));
        omniboxInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URL is read from the chosen row's url text view, loaded into the current
                // tab, and the keyboard and sheets are closed.
                TextView url = (TextView) view.findViewById(ViewIds4.complete_item_url);
                String stringUrl = url.getText().toString();
                loadUrlInAlbum(stringUrl);
                hideKeyboard(self);
                dismissDialogs();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 0:
                if (intent != null) {
                    loadUrlInAlbum(intent.getStringExtra("url"));
                    return;
                }
                // falls through
            case 1:
                if (intent != null) {
                    AlbumWebView.openUrl(this, intent.getStringExtra("url"), currentAlbum);
                }
                return;
            case 2:
                if (intent != null) {
                    AlbumWebView.openUrl(this, intent.getStringExtra("url"), currentAlbum);
                }
                return;
            case 3:
                if (resultCode == RESULT_OK && intent != null) {
                    // The first spoken result is appended to the fixed search URL after "#q=", so
                    // "weather" becomes a search for weather.
                    AlbumWebView.openUrl(this, "https://www.google.com/#q=" + intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0), currentAlbum);
                }
                return;
            case 5:
                // results stays null when the chooser was cancelled or returned no data, which
                // tells the page that no file was picked. The callback is then dropped and the
                // waiting flag cleared.
                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        final String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
                waitingForFileChooser = false;
                return;
            case 6:    //Intent from settings activity
                // The current tab re-reads its settings after SettingsActivity returns.
                this.albumWebView.refreshSettings();
                return;
            default:
                break;
        }
    }

    /**
     * Called after every policy change, including null or empty lists.
     */
    public void onPoliciesLoaded() {
    }

    @Override
    public void onClick(View v) {
        stoppedByUser = false;

        if (albumWebView != null && !BrowserUtils.isEmpty(albumWebView.getUrl()))
            currentUrl = albumWebView.getUrl().trim();

        if (v.getId() == ViewIds4.omnibox_tab_count) {
            showOverview();
        } else if (v.getId() == ViewIds4.omnibox_home) {
            // An empty configured home page falls back to the fixed default URL.
            String configuredHome = AppPreferences.getDefaultHomePage(this);
            ((AlbumWebView) currentAlbum).loadUrl(BrowserUtils.isEmpty(configuredHome) ? "https://google.com" : configuredHome);
            updateOmniboxState(0);
        } else if (v.getId() == ViewIds4.omnibox_overflow) {
            hideSoftInput();
            // A second press closes an open popup. Otherwise a new popup is built each time, sized
            // from an integer dp resource converted to pixels and aligned to the end of its
            // anchor.
            if (overflowPopup != null && overflowShowing) {
                overflowPopup.dismiss();
                overflowPopup = null;
                overflowShowing = false;
            } else {
                overflowPopup = new ListPopupWindow(BrowserActivity.this);
                overflowPopup.setBackgroundDrawable(getResources().getDrawable(DrawableRes2.popup_background));

                layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                MenuAdapter menuAdapter = new MenuAdapter(menuItems);
                overflowPopup.setAnchorView(findViewById(ViewIds4.tv_popup));
                overflowPopup.setAdapter(menuAdapter);

                overflowPopup.setContentWidth(dpToPx(getResources().getInteger(IntegerRes.popup_width)));
                overflowPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                overflowPopup.setDropDownGravity(Gravity.END);
                overflowPopup.show();
                overflowShowing = true;
                LayoutAnimationController controllerLayout = new LayoutAnimationController(AnimationUtils.loadAnimation(this, AnimationIds2.translate_from_top), 0.3f);
                Objects.requireNonNull(overflowPopup.getListView()).setLayoutAnimation(controllerLayout);
                // Posted so that it runs after the list has laid out its rows; the first row is
                // then given its own entry animation.
                overflowPopup.getListView().post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout list_first_item = (LinearLayout) overflowPopup.getListView().getChildAt(0).findViewById(ViewIds4.first_root);
                        list_first_item.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(BrowserActivity.this, AnimationIds2.first_row_animation), 0.3f));
                    }
                });
                overflowPopup.setOnItemClickListener(this);
            }
            // Whether the popup is closed by a button or from outside, this listener resets the
            // state, so the next press builds a new popup.
            if (overflowPopup != null)
                overflowPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        overflowPopup.dismiss();
                        overflowPopup = null;
                        overflowShowing = false;
                    }
                });
        }
        else if (v.getId() == ViewIds4.btn_bookmark) {
            try {
                // Same bookmark logic as the overview checkbox, using the currentUrl that this
                // method refreshed a few lines above.
                BookmarkManager manager = new BookmarkManager(this);
                manager.open();
                if (manager.isBookmarked(currentUrl))
                    ToastHelper.showToastById(activityContext,StringIds5.toast_newTitle);
                else {
                    manager.addBookmark(ContextCheck2.formatTitle(albumWebView.getTitle()), currentUrl);
                    ToastHelper.showToastById(activityContext, StringIds5.toast_edit_successful);
                    dismissDialogs();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.showToastById(activityContext,StringIds5.toast_error);
            }
            overflowPopup.dismiss();
        } else if (v.getId() == ViewIds4.btn_back) {
            // Same back logic as onBackPressed, triggered from the overflow menu.
            if (searchLayout.getVisibility() == View.GONE) {
                if (albumWebView.canGoBack()) {
                    albumWebView.goBack();
                } else if (ItemRegistry.indexOf(currentAlbum) >= 1) {
                    this.setNavigation(currentAlbum);
                } else {
                    bottomSheetDialog = new BottomSheetDialog(activityContext);
                    View dialogInflate = View.inflate(activityContext, LayoutResources3.dialog_action, null);
                    TextView dialogTitle = dialogInflate.findViewById(ViewIds4.dialog_text);
                    dialogTitle.setText(StringIds5.toast_close_browser);
                    View okButton = dialogInflate.findViewById(ViewIds4.action_ok);
                    View cancelButton = dialogInflate.findViewById(ViewIds4.action_cancel);
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissDialogs();
                        }
                    });
                    bottomSheetDialog.setContentView(dialogInflate);
                    bottomSheetDialog.show();
                }
            } else {
                searchLayout.setVisibility(View.GONE);
                omniboxLayout.setVisibility(View.VISIBLE);
                albumWebView.clearMatches();
            }
            overflowPopup.dismiss();
        } else if (v.getId() == ViewIds4.btn_forward) {
            // Goes forward only when the tab has forward history.
            if (albumWebView.canGoForward())
            albumWebView.goForward();
            overflowPopup.dismiss();
        } else if (v.getId() == ViewIds4.btn_refresh) {
            if (currentUrl != null && albumWebView.isLoadFinished()) {
                if (!currentUrl.startsWith("https://")) {
                    bottomSheetDialog = new BottomSheetDialog(activityContext);
                    View dialogInflate = View.inflate(activityContext, LayoutResources3.dialog_action, null);
                    TextView dialogTitle = dialogInflate.findViewById(ViewIds4.dialog_text);
                    dialogTitle.setText(StringIds5.toast_unsecured);
                    Button okButton = (Button) dialogInflate.findViewById(ViewIds4.action_ok);
                    Button cancelButton = (Button) dialogInflate.findViewById(ViewIds4.action_cancel);
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissDialogs();
                            AlbumWebView.openUrl(BrowserActivity.this, currentUrl.replace("http://", "https://"), currentAlbum);
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissDialogs();
                            albumWebView.reload();
                        }
                    });
                    bottomSheetDialog.setContentView(dialogInflate);
                    bottomSheetDialog.show();
                }else{
                    albumWebView.reload();
                }
            } else if(currentUrl==null) {
                String errorMessage = getString(StringIds5.toast_load_error) + ": " + currentUrl;
                ToastHelper.showToast(activityContext, errorMessage);
            }else{
                albumWebView.stopLoading();
            }
            overflowPopup.dismiss();
        }else if (v.getId() == ViewIds4.btn_setting) {
            // Request code 6 makes onActivityResult refresh the tab's settings.
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            startActivityForResult(settingsIntent, 6);
            overflowPopup.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // The policy observers are registered before the layout is set; the lifecycle-bound
        // LiveData delivers to them only once the activity is started.
        browserViewModel = ViewModelProviders.of(this).get(BrowserPolicyViewModel.class);
        observePolicies();
        observeSwProfiles();
        // The layout must be set before any findViewById below. activityContext and self must be
        // set before initOverview and addAlbum use them.
        setContentView(LayoutResources3.activity_main_browser);
        if (Logger2.loggingEnabled) Logger2.logMessage("QH_BROWSER", 1, "============ onCreate()");
        // Registers for AppController notifications handled in onEvent. onDestroy removes the same
        // registration.
        AppController.getInstance().addNotifier(10, this, 0);
        Intent intentMain = getIntent();
        // currentAlbum is still null at this point, so albumWebView stays null until addAlbum sets
        // it.
        albumWebView = (AlbumWebView) currentAlbum;
        animTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        activityContext = this;
        self = this;

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        searchLayout = (LinearLayout) findViewById(ViewIds4.searchLinearLayout);
        searchText = (EditText) findViewById(ViewIds4.searchText);

        BrowserUtils.disableSelectionMenuItems(searchText);
        searchText.setSelectAllOnFocus(true);

        ImageView searchUpBtn = (ImageView) findViewById(ViewIds4.main_search_up);
        ImageView searchDownBtn = (ImageView) findViewById(ViewIds4.main_search_down);

        // The settings manager is registered here and again in onStart, each time only when it
        // reports that it needs it; onStop and onDestroy unregister it.
        if(BrowserSettingsManager.getInstance().needsRegistration(getApplicationContext())) {
            if(getApplicationContext()!=null){
                BrowserSettingsManager.getInstance().register(getApplicationContext());
            }
        }
        // Find as you type: every edit searches the current tab for the whole field text.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(currentAlbum!=null){
                    ((AlbumWebView) currentAlbum).findAllAsync(editable.toString());
                }
            }

        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = searchText.getText().toString();
                    if (text.isEmpty()) {
                        Toast.makeText(activityContext, getString(StringIds5.toast_input_empty), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                return false;
            }
        });

        // The up arrow steps to the previous match and the down arrow to the next one. Both need
        // non-empty text.
        searchUpBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ( searchText.getText().toString().isEmpty()) {
                    Toast.makeText(activityContext, getString(StringIds5.toast_input_empty), Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard(self);
                    ((AlbumWebView)currentAlbum).findNext(false);
                }
            }
        });

        searchDownBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ( searchText.getText().toString().isEmpty()) {
                    Toast.makeText(activityContext, getString(StringIds5.toast_input_empty), Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard(self);
                    ((AlbumWebView)currentAlbum).findNext(true);
                }
            }
        });

        // Any extras take urlLink as the pending URL and clear the tab registry before this
        // instance adds tabs.
        if(intentMain.getExtras()!=null) {
            pendingUrlLink = intentMain.getStringExtra("urlLink");
            ItemRegistry.destroyAll();
        }
        overflowButton = (ImageView) findViewById(ViewIds4.omnibox_overflow);
        // A data URI in the intent overrides the urlLink extra.
        if (getIntent().getData() != null) {
            pendingUrlLink = getIntent().getDataString();
        }
        browserContainer = (RelativeLayout) findViewById(ViewIds4.container);

        getResources().getDimensionPixelSize(DimenResources2.layout_width_156dp);
        thumbWidth = getResources().getDimensionPixelSize(DimenResources2.layout_width_144dp);
        getResources().getDimensionPixelSize(DimenResources2.layout_height_117dp);
        thumbHeight = getResources().getDimensionPixelSize(DimenResources2.layout_height_108dp);

        // A TextView keeps one editor action listener, so this replaces the one set above, and the
        // keyboard action now always runs startFind.
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                startFind();
                return false;
            }
        });
        contentFrame = (FrameLayout) findViewById(ViewIds4.content);
        // The constructor attaches the listener to contentFrame itself.
        swipeListener = new SwipeListener(this, contentFrame);

        ImageButton homePageBtn = (ImageButton) findViewById(ViewIds4.omnibox_home);
        tabCountView = (TextView) findViewById(ViewIds4.omnibox_tab_count);

        tabCountView.setOnClickListener(this);
        homePageBtn.setOnClickListener(this);
        overflowButton.setOnClickListener(this);

        accentColor = ContextCompat.getColor(activityContext, ColorRes.colorAccent);
        statusBarColor = ContextCompat.getColor(activityContext, ColorRes.colorPrimaryDark);

        // initOverview creates tabContainer, and addAlbum below needs it. tabCountView,
        // contentFrame and browserContainer must already be set.
        initOmnibox();
        initOverview();

        // These are constructed with the activity for their side effects; no reference is kept.
        new HostBlocklist(activityContext);
        new ActivityHelper(activityContext);
        new CookieHostFilter(activityContext);
        if (intentMain.getExtras() != null) {
            if (intentMain.getDataString() != null) pendingUrlLink = intentMain.getDataString();
            ItemRegistry.destroyAll();
        }

        // Status Bar color
        Window window = BrowserActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(ColorRes.colorPrimaryDark));
        // The start page is chosen only when no URL is pending; a pending URL is opened by onStart
        // instead.
        if (BrowserUtils.isEmpty(pendingUrlLink)) {
            homePage = PolicyManager.getInstance(activityContext).getValue();
            if (Logger2.loggingEnabled)
                Logger2.logMessage("QH_BROWSER", 1, "============ onCreate() browserHomePage " + homePage);

            // If either the last loaded page or the policy home page is set, the last loaded page
            // is preferred and the policy home page is used otherwise. The fixed default is used
            // only when both are empty.
            if(!BrowserUtils.isEmpty(getLastLoadPage()) || !BrowserUtils.isEmpty(homePage)) {
                homePage = BrowserUtils.isEmpty(getLastLoadPage()) ? homePage : getLastLoadPage();
            } else {
                homePage = homePageDefault;
            }
            // The chosen page is stored as the default home page, which the home, globe and
            // new-tab buttons read.
            if (!BrowserUtils.isEmpty(homePage)) {
                AppPreferences.setDefaultHomePage(activityContext, homePage);
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("QH_BROWSER", 1, "============ onCreate() PreferenceUtils.setHomePage  " + homePage);
            } else {
                // A home page set from the console is cleared so the home page value is reset
                if (AppPreferences.getString(activityContext, "home_page_from_console", "").equalsIgnoreCase(AppPreferences.getDefaultHomePage(activityContext))) {
                    AppPreferences.setDefaultHomePage(activityContext, BrowserUtils.blankUrl);
                    AppPreferences.putString(activityContext, "home_page_from_console", "");
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage("QH_BROWSER", 1, "============ onCreate() browserHomePage = null/empty");
                }
                homePage = AppPreferences.getDefaultHomePage(activityContext);
            }
            if (!BrowserUtils.isEmpty(homePage)) {
                // Opens the first tab in the foreground, titled with the value from
                // SingletonConfig.
                addAlbum(SingletonConfig.getInstance().getValue(), homePage, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ItemRegistry.destroyAll();
        BrowserSettingsManager.getInstance().unregister();

        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }

        AppController.getInstance().removeNotifier(10, this, 0);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onPause() {
        omniboxInput.clearFocus();
        this.getIntent().setData(null);
        MailIntentHelper.setAppContext(activityContext);
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        stoppedByUser = true;
        if(BrowserSettingsManager.getInstance().needsRegistration(getApplicationContext())) {
            if(getApplicationContext()!=null){
                BrowserSettingsManager.getInstance().register(getApplicationContext());
            }
        }

        final Intent intent = getIntent();
        if (intent.getExtras() != null) {
            pendingUrlLink = intent.getDataString();
            if(StringUtils.isNullOrEmpty(pendingUrlLink)){
                pendingUrlLink = intent.getStringExtra("urlLink");
            }
            if (Logger2.loggingEnabled)  Logger2.logMessage("QH_BROWSER", 1, "============ onStart() uriLinkFromIntent -" + pendingUrlLink );
        }
        if (!BrowserUtils.isEmpty(pendingUrlLink)) {
            addAlbum(SingletonConfig.getInstance().getValue(), pendingUrlLink, true);
            pendingUrlLink = null;
            getIntent().removeExtra("urlLink");

            if (Logger2.loggingEnabled)  Logger2.logMessage("QH_BROWSER", 1, "============ onStart() uriLinkFromIntent -(after loading)" );
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        BrowserSettingsManager.getInstance().unregister();
        if (stoppedByUser  && !waitingForFileChooser && this.bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }

    }

    @Override
    public void onLinkLongPress(String url) {
        WebView.HitTestResult result = albumWebView.getHitTestResult();
        if (url != null) {
            showLinkContextMenu(url);
        }else if (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE
                || result.getType() == WebView.HitTestResult.IMAGE_TYPE
                || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            showLinkContextMenu(result.getExtra());
        }
    }

    @Override
    public synchronized void setNavigation(final AlbumDisplay controller) {
        showCloseConfirm(new Runnable() {
            @Override
            public void run() {
                tabContainer.removeView(controller.getAlbumView());
                int position = ItemRegistry.indexOf(controller);
                ItemRegistry.remove(controller);
                if (position >= ItemRegistry.size()) position = ItemRegistry.size() - 1;
                tabCountView.setText("" + ItemRegistry.size());

                setDetails(ItemRegistry.get(position));
            }
        });
    }

    @Override
    public void goBack() {

    }

    @Override
    public boolean canGoBack() {
        if (customView != null && customViewCallback != null && currentAlbum != null) {
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.removeView(fullscreenContainer);
            customView.setKeepScreenOn(false);
            ((View) currentAlbum).setVisibility(View.VISIBLE);
            fullscreenContainer = null;
            customView = null;
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
            if (videoView != null) {
                videoView.setOnErrorListener(null);
                videoView.setOnCompletionListener(null);
                videoView = null;
            }
            setRequestedOrientation(savedOrientation);
            albumWebView.reload();
            return true;
        }
        return false;
    }



    /**
     * Feeds every touch on the given view to a GestureDetector and maps flings to the four swipe
     * methods.
     */
    public static class SwipeListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;
        Context context;

        SwipeListener(Context context, View view) {
            gestureDetector = new GestureDetector(context, new SwipeGestureListener());
            view.setOnTouchListener(this);
            this.context = context;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        void swipeRight() {
            Toast.makeText(context, StringIds5.swiped_right, Toast.LENGTH_SHORT).show();
            throw new NullPointerException();
        }

        void swipeLeft() {
            Toast.makeText(context, StringIds5.swiped_left, Toast.LENGTH_SHORT).show();
            throw new NullPointerException();
        }

        void swipeUp() {
            Toast.makeText(context, StringIds5.swiped_up, Toast.LENGTH_SHORT).show();
            throw new NullPointerException();
        }

        void swipeDown() {
            Toast.makeText(context, StringIds5.swiprd_dowen, Toast.LENGTH_SHORT).show();
            throw new NullPointerException();
        }

        public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                try {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                            if (diffX > 0) {
                                swipeRight();
                            } else {
                                swipeLeft();
                            }
                        } else {
                            return result;
                        }
                    } else {
                        if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                            if (diffY > 0) {
                                swipeDown();
                            } else {
                                swipeUp();
                            }
                        } else {
                            return result;
                        }
                    }
                    result = true;

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return result;
            }

        }
    }

    /**
     * Rows of the overflow popup. Row 0 is inflated from menu_top_row and holds the navigation
     * buttons; later rows come from listview_row and hold a label. Each bind wires the buttons to
     * the activity's onClick and the label to the matching menu action.
     */
    private class MenuAdapter extends BaseAdapter {

        private final String[] menuItems;

        MenuAdapter(String[] menuItems) {
            this.menuItems = menuItems;
        }

        @Override
        public int getCount() {
            return menuItems.length;
        }

        @Override
        public String getItem(int position) {
            return menuItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MenuViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new MenuViewHolder();
                if(position ==0)
                    convertView = layoutInflater.inflate(LayoutResources3.menu_top_row, null);
                else
                    convertView = layoutInflater.inflate(LayoutResources3.listview_row, null);
                // Views missing from a row's layout stay null, and the null checks below rely on
                // that to wire only what exists.
                viewHolder.bookmarkButton = (ImageButton) convertView.findViewById(ViewIds4.btn_bookmark);
                viewHolder.backButton = (ImageButton) convertView.findViewById(ViewIds4.btn_back);
                viewHolder.forwardButton = (ImageButton) convertView.findViewById(ViewIds4.btn_forward);
                viewHolder.refreshButton = (ImageButton) convertView.findViewById(ViewIds4.btn_refresh);
                viewHolder.settingButton = (ImageButton) convertView.findViewById(ViewIds4.btn_setting);
                viewHolder.menuName = (TextView) convertView.findViewById(ViewIds4.menu_name);
                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (MenuViewHolder) convertView.getTag();
            }
            if (viewHolder.backButton != null) {
                viewHolder.backButton.setOnClickListener(activityContext);
            }
            if (viewHolder.bookmarkButton != null) {
                viewHolder.bookmarkButton.setOnClickListener(activityContext);
            }
            if (viewHolder.forwardButton != null) {
                Objects.requireNonNull(viewHolder.forwardButton).setOnClickListener(activityContext);
            }
            if (viewHolder.refreshButton != null) {
                viewHolder.refreshButton.setOnClickListener(activityContext);
            }
            if (viewHolder.settingButton != null) {
                viewHolder.settingButton.setOnClickListener(activityContext);
            }
            if (viewHolder.menuName != null) {
                // Row 0 is the button row, so menu names start one position later
                viewHolder.menuName.setText(menuItems[position - 1]);
                viewHolder.menuName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches on the label shown in the row. Every handled entry also closes
                        // the popup, and labels not listed here do nothing.
                        switch (menuItems[position - 1]) {
                            case "New Tab":
                                // Opens a new tab with an empty title and URL, shown in the
                                // foreground.
                                addAlbum("", "", true);
                                overflowPopup.dismiss();
                                break;
                            case "Recent Tabs":
                                showOverview();
                                overflowPopup.dismiss();
                                break;
                            case "History":
                                Intent historyIntent = new Intent(BrowserActivity.this, HistoryActivity.class);
                                startActivityForResult(historyIntent, 0);
                                overflowPopup.dismiss();
                                break;
                            case "Bookmarks":
                                Intent bookmarkIntent = new Intent(BrowserActivity.this, BookmarkActivity.class);
                                startActivityForResult(bookmarkIntent, 0);
                                overflowPopup.dismiss();
                                break;
                            case "Download History":
                                Intent downloadIntent = new Intent(BrowserActivity.this, DownloadActivity.class);
                                startActivity(downloadIntent);
                                overflowPopup.dismiss();
                                break;
                            case "Find in page":
                                if (searchLayout.getVisibility() == View.VISIBLE) {
                                    searchLayout.setVisibility(View.GONE);
                                    omniboxLayout.setVisibility(View.VISIBLE);
                                    albumWebView.clearMatches();
                                    searchText.setText("");
                                } else {
                                    searchLayout.setVisibility(View.VISIBLE);
                                    omniboxLayout.setVisibility(View.GONE);
                                }
                                overflowPopup.dismiss();
                                break;
                            case "Set As Homepage":
                                if (!AppPreferences.getDefaultHomePage(BrowserActivity.this).equalsIgnoreCase(albumWebView.getUrl())) {
                                    AppPreferences.setDefaultHomePage(BrowserActivity.this, albumWebView.getUrl());
                                    Toast.makeText(BrowserActivity.this, getString(StringIds5.homepage_is_set_successfully), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(BrowserActivity.this, getString(StringIds5.already_a_homepage), Toast.LENGTH_SHORT).show();
                                }
                                overflowPopup.dismiss();
                                break;
                            case "Exit Browser":
                                bottomSheetDialog = new BottomSheetDialog(BrowserActivity.this);
                                View dialogInflate = View.inflate(BrowserActivity.this, LayoutResources3.dialog_action, null);
                                TextView dialogTitle = dialogInflate.findViewById(ViewIds4.dialog_text);
                                dialogTitle.setText(StringIds5.toast_close_browser);
                                View okButton = dialogInflate.findViewById(ViewIds4.action_ok);
                                View cancelButton = dialogInflate.findViewById(ViewIds4.action_cancel);
                                okButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                        dismissDialogs();
                                    }
                                });
                                cancelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bottomSheetDialog.dismiss();
                                    }
                                });
                                bottomSheetDialog.setContentView(dialogInflate);
                                bottomSheetDialog.show();
                                overflowPopup.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            return convertView;
        }

        /**
         * Caches a row's view lookups in the row's tag so that recycled rows skip findViewById.
         */
        private class MenuViewHolder {
            TextView menuName;
            ImageButton bookmarkButton;
            ImageButton backButton;
            ImageButton forwardButton;
            ImageButton refreshButton;
            ImageButton settingButton;
        }

    }

    /**
     * Ends fullscreen video when playback completes. onError returns false, which makes
     * MediaPlayer then call onCompletion, so an error also leaves fullscreen.
     */
    private class MediaCompletionListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {


        @Override
        public void onCompletion(MediaPlayer mp) {
            canGoBack();
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return false;
        }
    }


    private void observePolicies() {
        // Observes the policy list for the life of the activity. A non-empty list is pushed into
        // PolicyManager, and onPoliciesLoaded runs on every change either way.
        browserViewModel.getPolicies(this).observe(this, new Observer<List<BrowserPolicyData>>() {
            @Override
            public void onChanged(List<BrowserPolicyData> policies) {
                if (policies != null && !policies.isEmpty()) {
                    PolicyManager.getInstance(BrowserActivity.this).updatePolicies(policies);
                }
                onPoliciesLoaded();
            }
        });
    }

    private void observeSwProfiles() {
        // Observes the profile list for the life of the activity. A non-empty list is passed to
        // SwProfileManager only when an instance is returned for this activity.
        browserViewModel.getAddSWProfiles(this).observe(this, new Observer<List<AddSWProfileData>>() {
            @Override
            public void onChanged(List<AddSWProfileData> profiles) {
                if (profiles != null && !profiles.isEmpty() && SwProfileManager.getInstance(BrowserActivity.this) != null) {
                    SwProfileManager.getInstance(BrowserActivity.this).updateProfiles(profiles);
                }
            }
        });
    }



}
