/*
 * Provides the shared shell for phone screens: a toolbar, a right-hand navigation drawer and a
 * content frame into which subclasses inflate their layouts or place fragments. onCreate closes
 * the screen when no valid activation exists, otherwise it sets the shell layout, registers with
 * AppController events and the NotificationCenter observable, and wires the views. The drawer menu
 * is built lazily, when the drawer button is tapped or a drag starts, and item clicks are routed
 * by position to settings, help, purchase and similar screens. License-change events and
 * notification changes arrive through onEvent and update, which post their UI work to the main
 * thread; onDestroy removes both registrations and detaches click listeners.
 */
package com.bratavio.platform.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.EventListener3;
import com.bratavio.core.LicenseHelper2;
import com.bratavio.mdrs.ActivityNavigator;
import com.bratavio.mdrs.AdConfig;
import com.bratavio.mdrs.BackHandlingFragment;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.MenuAdapter;
import com.bratavio.mdrs.MenuItem;
import com.bratavio.core.MobsecSettings;
import com.bratavio.core.NotificationCenter;
import com.bratavio.mdrs.PermissionChecker;
import com.bratavio.mdrs.ProgressView;
import com.bratavio.mdrs.RewardsManager;
import com.bratavio.mdrs.SettingsNavigator;
import com.bratavio.mdrs.SupportNavigator;
import com.bratavio.mdrs.ThreatsNavigator;
import com.bratavio.mdrs.TitledView;
import com.bratavio.mdrs.UndoBar;
import com.bratavio.core.AnalyticsManager;
import com.bratavio.mdrs.ActivationInfo;
import com.bratavio.core.AppController;
import com.bratavio.platform.LicenseState;
import com.bratavio.platform.ui.R;
import com.bratavio.platform.mobile.ui.feedback.FeedbackActivity;
import com.bratavio.platform.util.ContentText;
import com.bratavio.platform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PhoneMenuActivity extends AppCompatActivity implements DrawerLayout.DrawerListener, View.OnClickListener, ProgressView, TitledView, EventListener3, Observer {
    private TextView actionBarTitle;
    private TextView appNameSubTitle;
    private ImageView navDrawerButton;
    private RecyclerView navigationList;
    RelativeLayout messageCenterContainer;
    RelativeLayout rewardContainer;
    private ImageView upButton;
    private DrawerLayout drawerLayout;
    private RelativeLayout toolbar;
    /**
     * True between onSaveInstanceState and the next onCreate, onStart or onResume; fragment
     * commits made while it is true throw IllegalStateException, so callers can read it through
     * isInstanceStateSaved.
     */
    private boolean instanceStateSaved;
    private MenuAdapter menuAdapter;
    private UndoBar undoBar = null;
    ImageView rewardIcon;
    ImageView messageCenterIcon;
    private boolean drawerSliding = false;
    private String appName = "";

    /**
     * Returns false here, so the rewards container stays hidden unless a subclass overrides this.
     */
    protected boolean isNavigationEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.instanceStateSaved = false;
        setTheme(R.style.QhTheme);
        // The shell layout goes through super.setContentView because this class overrides
        // setContentView to inflate into the content frame, which exists only after this call.
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.phone_menu_activity);
        if (AppController.getInstance().getActivationInfo() == null || !AppController.getInstance().getActivationInfo().isValid()) {
            // Finishing inside onCreate sends the activity straight to onDestroy without onStart
            // or onResume, so views left null here are never touched there; onDestroy null-checks
            // them.
            finish();
            return;
        }
        // Keeps the soft keyboard hidden whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Registers for event group 6. onEvent receives these events, and onDestroy removes
        // the registration with the same arguments.
        AppController.getInstance().addObserver(6, this, 0);
        // Read before initViews, which writes it into the subtitle.
        this.appName = ToastUtils.getAppName();
        initViews();
        showActionBarTitle();
    }

    @Override
    protected void onStart() {
        this.instanceStateSaved = false;
        super.onStart();
        // Runs off the main thread; the foreground flag set here is the opposite of the one onStop
        // sets, and the checking flag is cleared before the permission check runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SettingsNavigator.setForeground(false);
                if (PermissionChecker.needsPermissionCheck()) {
                    PermissionChecker.setChecking(false);
                    PermissionChecker.runPermissionCheck();
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        this.instanceStateSaved = false;
        super.onResume();
        // Refreshed on every resume, along with the message and reward icons, so returning screens
        // show current state.
        this.appNameSubTitle.setText(ToastUtils.getAppName());
        updateMessageCenter();
        updateRewardPoints();
    }

    public void updateMessageCenter() {
        int unreadCount = NotificationCenter.getInstance().getElementCount();
        this.messageCenterContainer.setVisibility(View.VISIBLE);
        this.messageCenterContainer.setOnClickListener(this);
        // The count icon appears only when there are unread elements and messenger notifications
        // are enabled; for example 3 unread with notifications disabled still shows the plain
        // icon.
        if (unreadCount <= 0 || !MobsecSettings.isMessengerNotificationEnabled()) {
            this.messageCenterIcon.setImageResource(R.drawable.ic_message_center);
        } else {
            this.messageCenterIcon.setImageResource(R.drawable.ic_message_center_count);
        }
    }

    public void updateRewardPoints() {

        // Both conditions are needed; with isNavigationEnabled false the container is hidden and
        // its click listener removed.
        boolean shouldShow= RewardsManager.isEnabled() && isNavigationEnabled();
        if (shouldShow){
            this.rewardContainer.setVisibility(View.VISIBLE);
            this.rewardContainer.setOnClickListener(this);
            ActivationInfo activationInfo= AppController.getInstance().getActivationInfo();
            // A missing activation is treated like premium and gets the star icon; only
            // non-premium activations get the gift icon.
            if (activationInfo==null || activationInfo.isPremium()){
                rewardIcon.setImageResource(R.drawable.ic_star);
            } else {
                rewardIcon.setImageResource(R.drawable.ic_menu_gift);
            }
        } else {
            this.rewardContainer.setVisibility(View.GONE);
            this.rewardContainer.setOnClickListener(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        this.instanceStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Subclass layouts are inflated into flContentFrame inside the shell instead of replacing the
     * whole window, so this must be called after onCreate has set the shell.
     */
    @Override
    public void setContentView(int resourceId) {
        ((FrameLayout) findViewById(R.id.flContentFrame)).addView(getLayoutInflater().inflate(resourceId, null));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null until initViews runs, so titles set before then are dropped.
        if (this.actionBarTitle != null) {
            this.actionBarTitle.setText(title);
        }
    }

    public boolean isInstanceStateSaved() {
        return this.instanceStateSaved;
    }

    public void showActionBarTitle() {
        ((RelativeLayout) this.toolbar.findViewById(R.id.rlActionBarTitleContainer)).setVisibility(View.VISIBLE);
        ((RelativeLayout) this.toolbar.findViewById(R.id.rlAppTitleContainer)).setVisibility(View.GONE);
    }

    private void initViews() {
        this.toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        this.navDrawerButton = (ImageView) this.toolbar.findViewById(R.id.ivNavigationDrawerBtn);
        this.navDrawerButton.setOnClickListener(this);
        this.messageCenterContainer= (RelativeLayout) findViewById(R.id.rlMenuMessageCenter);
        this.messageCenterIcon= (ImageView) findViewById(R.id.ivMessageCenterCount);
        this.rewardContainer= (RelativeLayout) findViewById(R.id.rlMenuRewardPoint);
        this.rewardIcon= (ImageView) findViewById(R.id.ivRewardPoints);
        this.actionBarTitle = (TextView) this.toolbar.findViewById(R.id.tvActionBarTitle);
        this.upButton = (ImageView) this.toolbar.findViewById(R.id.ivUpButton);
        this.upButton.setOnClickListener(this);
        this.appNameSubTitle = (TextView) findViewById(R.id.tvAppNameSubTitle);
        this.appNameSubTitle.setText(this.appName);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.dlNavigationDrawer);
        this.drawerLayout.addDrawerListener(this);
        this.navigationList = (RecyclerView) findViewById(R.id.lvNavigationDrawer);
        this.navigationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.navigationList.setHasFixedSize(true);
        // 2 is View.OVER_SCROLL_NEVER, turning off the edge glow on the menu list.
        this.navigationList.setOverScrollMode(2);
        // Registers this activity as an Observer; update is then called on each NotificationCenter
        // change until unregisterMessageCenter runs in onDestroy.
        NotificationCenter.getInstance().getChangeObservable().addObserver(this);
    }

    public void unregisterMessageCenter(){
        NotificationCenter.getInstance().getChangeObservable().deleteObserver(this);
    }
    private void buildMenu() {
        // 0 is DrawerLayout.LOCK_MODE_UNLOCKED, allowing the drawer to be swiped open once the
        // menu exists.
        this.drawerLayout.setDrawerLockMode(0);
        // The list is built only when no adapter exists or it is empty; the numbers passed to
        // MenuItem.create are the keys MenuItemClickListener switches on.
        if (this.menuAdapter == null || this.menuAdapter.getItemCount() == 0) {
            List<MenuItem> data = new ArrayList();
            data.add(MenuItem.create(0, R.string.dashboard_menu_home, R.drawable.phone_ic_home_sidebar_selector));
            data.add(MenuItem.create(1, R.string.dashboard_menu_settings, R.drawable.phone_ic_setting_sidebar_selector));
            data.add(MenuItem.create(2, R.string.dashboard_menu_about, R.drawable.phone_ic_about_sidebar_selector));
            if (LicenseState.isProEnabled()) {
                ActivationInfo info = AppController.getInstance().getActivationInfo();
                // A missing activation, a non-premium one or an expired premium one all get the Go
                // Pro entry; only active premium gets Extend Pro.
                if (info == null || !info.isPremium() || info.isPremiumExpired()) {
                    data.add(MenuItem.create(12, R.string.dashboard_menu_go_pro, R.drawable.ic_menu_cart));
                } else {
                    data.add(MenuItem.create(12, R.string.dashboard_menu_extend_pro, R.drawable.ic_menu_cart));
                }
            }
            // Ids 3 and 6 are created without icons and have no case in the click switch, so
            // tapping them only closes the drawer.
            data.add(MenuItem.create(3, R.string.phone_lbl_dash_scr_nav_drawer_title_log));
            data.add(MenuItem.create(4, R.string.dashboard_menu_activity, R.drawable.phone_ic_activity_sidebar_selector));
            data.add(MenuItem.create(5, R.string.dashboard_menu_threats, R.drawable.phone_ic_threats_sidebar_selector));
            data.add(MenuItem.create(6, R.string.phone_lbl_dash_scr_nav_drawer_title_help));
            data.add(MenuItem.create(13, R.string.dashboard_menu_feedback, R.drawable.ic_feedback_star));
            data.add(MenuItem.create(7, R.string.dashboard_menu_online_help, R.drawable.phone_ic_online_help));
            data.add(MenuItem.create(8, R.string.dashboard_menu_faq, R.drawable.phone_ic_faqs_sidebar_selector));
            data.add(MenuItem.create(9, R.string.dashboard_menu_contact_us, R.drawable.phone_ic_contact_us_sidebar_selector));
            data.add(MenuItem.create(11, R.string.dashboard_menu_uninstall, R.drawable.phone_ic_uninstall_sidebar_selector));
            this.menuAdapter = new MenuAdapter(data);
            this.menuAdapter.setMenuItemClickListener(new MenuItemClickListener());
        }
        if (LicenseState.isProEnabled()) {
            ActivationInfo info = AppController.getInstance().getActivationInfo();
            if (info == null || !info.isPremium() || info.isPremiumExpired()) {
                // Index 3 is the slot right after Home, Settings and About.
                this.menuAdapter.insertItem(3, MenuItem.create(12, R.string.dashboard_menu_go_pro, R.drawable.ic_menu_cart));
            } else {
                this.menuAdapter.insertItem(3, MenuItem.create(12, R.string.dashboard_menu_extend_pro, R.drawable.ic_menu_cart));
            }
        }
        this.navigationList.setAdapter(this.menuAdapter);
    }

    public void closeDrawer() {
        // 8388613 is Gravity.END, so the drawer is the one on the end edge; the same value is used
        // throughout this class.
        this.drawerLayout.closeDrawer(8388613);
    }

    public boolean isDrawerOpen() {
        return this.drawerLayout.isDrawerOpen(8388613);
    }

    public boolean isDrawerSliding() {
        return this.drawerSliding;
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // Back presses are ignored while the drawer is being dragged or sliding; an open drawer is
        // closed before anything else is asked.
        if (!this.drawerSliding) {
            if (this.drawerLayout == null || !this.drawerLayout.isDrawerOpen(8388613)) {
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                if (fragmentList != null && !fragmentList.isEmpty()) {
                    // Fragments are walked from last to first, so the most recently added
                    // BackHandlingFragment decides; for fragments [A, B] with only B handling
                    // back, B is asked and A is never reached.
                    for (int i = fragmentList.size() - 1; i >= 0; i--) {
                        Fragment fragment = fragmentList.get(i);
                        if (fragment != null && (fragment instanceof BackHandlingFragment)) {
                            // A true result lets the default back behaviour run; a false one
                            // consumes the press, and either way no further fragment is asked.
                            if (((BackHandlingFragment) fragment).handleBackPressed()) {
                                try {
                                    if (!isFinishing()) {
                                        super.onBackPressed();
                                    }
                                } catch (IllegalStateException e) {
                                }
                            }
                            return;
                        }
                    }
                }
                try {
                    if (!isFinishing()) {
                        super.onBackPressed();
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    return;
                }
            }
            closeDrawer();
        }
    }

    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void checkLicense(ActivationInfo currentLicense) {
        // Here any license change that reaches this point closes the screen; it is protected so
        // subclasses can react differently.
        finish();
    }

    /** False for a copy the licence check found pirated. */
    protected boolean isGenuineCopy() {
        return !LicenseHelper2.isLicensePirated();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 82 is the hardware menu key: it toggles the navigation drawer
        if (keyCode != 82) {
            super.onKeyUp(keyCode, event);
            // Other keys are passed to super but always reported as not handled, whatever super
            // returns.
            return false;
        }
        // Routing through onClick applies the same restricted-license check and toggle logic as
        // tapping the drawer button.
        onClick(this.navDrawerButton);
        return true;
    }

    @Override
    public int onEvent(final int eventCode, Object eventData) {
        // Event 65 carries the previous license; the screen closes once the license is no longer valid
        if (eventCode == 65) {
            final ActivationInfo licenceInfo = (ActivationInfo) eventData;
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GENERAL", 3, "setNavigationDrawer eventNotify ");
            }
            final ActivationInfo currentLicense = AppController.getInstance().getActivationInfo();
            // Acts only on a transition from valid to invalid; for example an event whose previous
            // license was valid while the current one is not closes the screen, while two invalid
            // licenses return 3.
            if (licenceInfo.isValid() && !currentLicense.isValid()) {
                // onEvent may be called off the main thread, so view changes and checkLicense are
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PhoneMenuActivity.this.navDrawerButton != null) {
                            // Detached first so the drawer cannot be opened while the license
                            // check runs.
                            PhoneMenuActivity.this.navDrawerButton.setOnClickListener(null);
                        }
                        PhoneMenuActivity.this.checkLicense(currentLicense);
                    }
                });
                return 2;
            }
        }
        return 3;
    }

    public boolean hasContentFragment() {
        // True whenever any fragment sits in the shell's content frame, including one placed by
        // showFragment.
        return getSupportFragmentManager().findFragmentById(R.id.flContentFrame) != null;
    }

    public void showFragment(Fragment fragment) {

        replaceFragment(fragment, "fragment");
    }

    public void showDialog(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Added without a container id, so the fragment has no view slot in the layout and is
        // found by the tag "dialog".
        ft.add(fragment, "dialog");
        ft.commit();
    }

    @Override
    public void setTitle(TitledView titledView, int pageTitleId) {
        setTitle(pageTitleId);
    }

    @Override
    public void setTitle(TitledView titledView, CharSequence title) {
        setTitle(title);
    }

    @Override
    public void updateProgress(int progress) {
        ((ProgressBar) findViewById(R.id.pbActivityIndicator)).setProgress(progress);
    }

    @Override
    public void showDeterminate(boolean set) {
        ProgressBar pb = (ProgressBar) findViewById(R.id.pbActivityIndicator);
        // Forces determinate mode before toggling visibility; showIndeterminate below does the
        // reverse.
        pb.setIndeterminate(false);
        pb.setVisibility(set ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setIndeterminate(boolean indeterminate) {
        ((ProgressBar) findViewById(R.id.pbActivityIndicator)).setIndeterminate(indeterminate);
    }

    @Override
    public void showIndeterminate(boolean show) {
        ProgressBar pb = (ProgressBar) findViewById(R.id.pbActivityIndicator);
        pb.setIndeterminate(true);
        pb.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs off the main thread; the sync flag is cleared and the checking flag set only when
        // no items are pending, pairing with onStart, which clears checking before a permission
        // check.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SettingsNavigator.setForeground(true);
                if (SettingsNavigator.getPendingCount() <= 0) {
                    SettingsNavigator.setSyncRequired(false);
                    PermissionChecker.setChecking(true);
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(messageCenterContainer!=null){
            messageCenterContainer.setOnClickListener(null);
        }
        if(rewardContainer!=null){
            rewardContainer.setOnClickListener(null);
        }
        if (this.undoBar != null) {
            this.undoBar.setCallback(null);
        }
        if (this.navDrawerButton != null) {
            this.navDrawerButton.setOnClickListener(null);
        }
        if (this.upButton != null) {
            this.upButton.setOnClickListener(null);
        }
        // Removes both registrations made in onCreate and initViews so neither source keeps
        // calling into a destroyed activity.
        unregisterMessageCenter();
        AppController.getInstance().removeObserver(6, this, 0);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Observable callbacks can arrive on any thread, so both icon refreshes are posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PhoneMenuActivity.this.updateMessageCenter();
                PhoneMenuActivity.this.updateRewardPoints();
            }
        });
    }

    /**
     * One UndoBar is created lazily and reused; each call replaces its callback, and onDestroy
     * clears it.
     */
    public synchronized void showUndoBar(UndoBar.UndoBarCallback callBack, String text, Bundle messageData) {
        if (this.undoBar == null) {
            this.undoBar = new UndoBar(this);
        }
        this.undoBar.setCallback(callBack);
        this.undoBar.show(text, getString(R.string.phone_btn_undo), R.drawable.phone_ic_messagebar_undo, messageData);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        this.drawerSliding = false;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        hideKeyboard();
        this.drawerSliding = false;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Set on every slide callback and cleared when the drawer settles open or closed, which is
        // what onBackPressed checks.
        this.drawerSliding = true;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        switch (newState) {
            // 0 is STATE_IDLE and 2 is STATE_SETTLING; both clear the sliding flag.
            case 0:
            case 2:
                this.drawerSliding = false;
                break;
            case 1:
                // 1 is STATE_DRAGGING; building the menu here means an edge swipe shows a
                // populated list even if the drawer button was never tapped.
                buildMenu();
                this.drawerSliding = true;
                break;
            default:
                break;
        }
    }

    public void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Replaces whatever occupies the content frame and registers the new fragment under the
        // given tag.
        ft.replace(R.id.flContentFrame, fragment, tag);
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivNavigationDrawerBtn) {
            // A restricted activation blocks the drawer, message center and rewards alike, showing
            // a toast instead.
            if (AppController.getInstance().getActivationInfo().isRestricted()) {
                ToastUtils.showToast(AdConfig.getRestrictedMessage(), Toast.LENGTH_SHORT);
                return;
            }
            buildMenu();
            // Toggles the drawer: opens and focuses it when closed, otherwise closes it.
            if (!this.drawerLayout.isDrawerOpen(8388613)) {
                this.drawerLayout.openDrawer(8388613);
                this.drawerLayout.requestFocus();
                return;
            }
            this.drawerLayout.closeDrawer(8388613);
        } else if (id == R.id.ivUpButton) {
            onBackPressed();
        } else if (id == R.id.rlMenuMessageCenter) {
            if (AppController.getInstance().getActivationInfo().isRestricted()) {
                ToastUtils.showToast(AdConfig.getRestrictedMessage(), Toast.LENGTH_SHORT);
                return;
            }
            if (isDrawerOpen()) {
                closeDrawer();
            }
            Intent messageCenterIntent= new Intent(this,ScrMessageCenterHome.class);
            // Brings an existing message center instance to the front instead of stacking a new
            // one.
            messageCenterIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(messageCenterIntent);
            AnalyticsManager.Companion.getInstance().trackEvent("Dashboard", getString(R.string.ga_message_center_clicked));
        } else if (id == R.id.rlMenuRewardPoint) {
            if (AppController.getInstance().getActivationInfo().isRestricted()) {
                ToastUtils.showToast(AdConfig.getRestrictedMessage(), Toast.LENGTH_SHORT);
                return;
            }
            if (isDrawerOpen()) {
                closeDrawer();
            }
            AnalyticsManager.Companion.getInstance()
                    .trackEvent("Dashboard",getString(R.string.ga_reward_points_icon_clicked));
            RewardsManager.openRewards(this,4);
        }
    }

    protected class MenuItemClickListener implements com.bratavio.mdrs.MenuAdapter.MenuItemClickListener {

        @Override
        public void onMenuItemClick(View view, int position) {
            // Cases 7 and 8 return rather than break when no URL is available, so the drawer stays
            // open in that case; every other path reaches the closeDrawer call at the end.
            switch (position) {
                case 0:
                    Intent i = new Intent(PhoneMenuActivity.this, ScrPhoneDashboardHome.class);
                    i.putExtra("defualtfragment", 1);
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK, so the dashboard starts as the root of a fresh task.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PhoneMenuActivity.this.startActivity(i);
                    break;
                case 1:
                    SettingsNavigator.openSettings(PhoneMenuActivity.this);
                    break;
                case 2:
                    AdConfig.openAbout(PhoneMenuActivity.this);
                    break;
                case 4:
                    ActivityNavigator.openActivityLog(PhoneMenuActivity.this);
                    break;
                case 5:
                    AnalyticsManager.Companion.getInstance().trackEvent("Dashboard", PhoneMenuActivity.this.getString(R.string.ga_threats_menu_clicked));
                    ThreatsNavigator.openThreats(PhoneMenuActivity.this);
                    break;
                case 7:
                    AnalyticsManager.Companion.getInstance().trackEvent("Dashboard", PhoneMenuActivity.this.getString(R.string.ga_help_clicked));
                    // The analytics event is recorded even when links are blocked and nothing
                    // opens.
                    if (ToastUtils.isLinkBlocked()) {
                        break;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    String url = AdConfig.getHelpUrl();
                    if (url == null) {
                        ToastUtils.showToast(PhoneMenuActivity.this.getString(R.string.phone_msg_unable_to_open_link), Toast.LENGTH_SHORT);
                        return;
                    }
                    intent.setData(Uri.parse(url));
                    try {
                        PhoneMenuActivity.this.startActivity(intent);
                        break;
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showToast(PhoneMenuActivity.this.getString(R.string.phone_msg_no_browser_available), Toast.LENGTH_SHORT);
                        break;
                    }
                case 8:
                    AnalyticsManager.Companion.getInstance().trackEvent("Dashboard", PhoneMenuActivity.this.getString(R.string.ga_faq_clicked));
                    if (ToastUtils.isLinkBlocked()) {
                        break;
                    }
                    Intent faqIntent = new Intent("android.intent.action.VIEW");
                    String faqUrl = ContentText.getFaqUrl();
                    if (faqUrl == null) {
                        ToastUtils.showToast(PhoneMenuActivity.this.getString(R.string.phone_msg_unable_to_open_link), Toast.LENGTH_SHORT);
                        return;
                    }
                    faqIntent.setData(Uri.parse(faqUrl));
                    try {
                        PhoneMenuActivity.this.startActivity(faqIntent);
                        break;
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showToast(PhoneMenuActivity.this.getString(R.string.phone_msg_no_browser_available), Toast.LENGTH_SHORT);
                        break;
                    }
                case 9:
                    SettingsNavigator.openContactUs(PhoneMenuActivity.this);
                    break;
                case 10:
                    SupportNavigator.openSupport(PhoneMenuActivity.this);
                    break;
                case 11:
                    AdConfig.openUninstall(PhoneMenuActivity.this);
                    break;
                case 12:
                    AdConfig.openPremiumPurchase(PhoneMenuActivity.this, 200);
                    AnalyticsManager.Companion.getInstance().trackEvent("Dashboard", PhoneMenuActivity.this.getString(R.string.phone_ga_menu_buy_premium));
                    break;
                case 13:
                    Intent intentFb = new Intent(PhoneMenuActivity.this, FeedbackActivity.class);
                    // The feedback activity receives its own class name under this extra key.
                    intentFb.putExtra("fragmentdialogclass", FeedbackActivity.class.getName());
                    PhoneMenuActivity.this.startActivity(intentFb);
                    break;
            }
            PhoneMenuActivity.this.drawerLayout.closeDrawer(8388613);
        }
    }
}
