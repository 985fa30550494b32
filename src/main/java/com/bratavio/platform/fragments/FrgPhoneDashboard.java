/*
 * Runs the phone dashboard screen. It inflates the layout, fills a bottom-sheet grid with feature
 * tiles, drives a progress wheel and a status panel, and sends taps to scans, license or premium
 * dialogs, or feature launchers. Lifecycle callbacks set the order: onCreate builds the feature
 * list and starts a background startup check, onCreateView wires the views and the status helper,
 * onViewCreated reacts to widget or notification launch extras, and onStart registers for service
 * events that onStop and onDestroyView unregister. One-time prompts are gated by flags in the
 * "Mobsec" preferences. Service events 22 and 64 refresh the progress wheel on the UI thread.
 */
package com.bratavio.platform.fragments;
import com.bratavio.core.AdminController;
import com.bratavio.core.EventListener3;
import com.bratavio.core.DashboardStatusData;
import com.bratavio.core.DashboardStatusHelper;
import com.bratavio.core.FeatureFlags;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bratavio.mdrs.AccessibilityHelper;
import com.bratavio.mdrs.AdsManager;
import com.bratavio.mdrs.Analytics;
import com.bratavio.mdrs.AntiTheftLauncher;
import com.bratavio.mdrs.AppLockLauncher;
import com.bratavio.mdrs.AttentionDialogFragment;
import com.bratavio.mdrs.BackupLauncher;
import com.bratavio.mdrs.BatterySaverLauncher;
import com.bratavio.mdrs.CallBlockerLauncher;
import com.bratavio.mdrs.DashboardFeatureLauncher;
import com.bratavio.mdrs.FeatureGridAdapter;
import com.bratavio.mdrs.FeatureSupportChecker;
import com.bratavio.mdrs.IntruderLauncher;
import com.bratavio.mdrs.LicenseInfo;
import com.bratavio.core.PhoneBoostLauncher;
import com.bratavio.mdrs.PrefsHelper;
import com.bratavio.mdrs.PrivacyAdvisorLauncher;
import com.bratavio.mdrs.ProgressCalculator;
import com.bratavio.mdrs.RedeemPointsLauncher;
import com.bratavio.mdrs.RedeemPointsScreenLauncher;
import com.bratavio.mdrs.SafePeLauncher;
import com.bratavio.mdrs.ScanStarter;
import com.bratavio.mdrs.SdCardChecker;
import com.bratavio.mdrs.SdCardDialogFragment;
import com.bratavio.mdrs.SecurityAdvisorLauncher;
import com.bratavio.mdrs.StartupTaskRunner;
import com.bratavio.mdrs.StringUtils;
import com.bratavio.platform.AppContextProvider;
import com.bratavio.platform.LicenseState;
import com.bratavio.platform.activities.MoreOptionsDialogFragment;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.activities.PhoneMenuActivity;
import com.bratavio.platform.activities.ScrDialogHelperActivity;
import com.bratavio.platform.activities.ScrEmailSelector;
import com.bratavio.platform.activities.ScrInstallSuccessActivity;
import com.bratavio.platform.activities.ScrPhoneDashboardHome;
import com.bratavio.platform.activities.ScrPhoneDashboardTutorial;
import com.bratavio.platform.ui.DrawableRes;
import com.bratavio.platform.ui.IdRes;
import com.bratavio.platform.ui.LayoutRes;
import com.bratavio.platform.ui.StringRes;
import com.bratavio.platform.utils.PrefsUtils;
import com.bratavio.core.ResourceUtils2;
import com.bratavio.platform.utils.ToastUtils;
import com.bratavio.platform.views.ProgressWheel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FrgPhoneDashboard extends BaseFragment implements View.OnClickListener, EventListener3 {
    /**
     * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000. onResume compares the
     * time since the stored activation time against this before offering the feedback dialog.
     */
    private static final long TS_3DAYS = 259200000L;
    /**
     * Looked up from the host activity's layout rather than the fragment's view, and cached.
     * showTitleContainer fills them again if setupTitleAnimation has not run.
     */
    private RelativeLayout appTitleContainer;
    private RelativeLayout actionBarTitleContainer;
    private LinearLayout clickableContainer;
    /**
     * Stays null until onCreateView finds a ProgressWheel under dashProgressBar. It is cleared in
     * onDestroyView, so updateProgressWheel becomes a no-op once the view is gone.
     */
    private ProgressWheel progressWheel = null;
    private View scanDashboardView;
    /**
     * Created and attached in onCreateView, then released, destroyed and nulled in onDestroyView.
     * handleStatusClick reads its message for status code 2, so that branch needs a live view.
     */
    private DashboardStatusHelper dashboardStatusController;
    private View rootView;
    private GridView featureGrid;
    /**
     * onResume calls notifyDataSetChanged on this adapter, which relies on onCreateView having
     * created it first.
     */
    FeatureGridAdapter featureAdapter;


    /**
     * Cleared the first time showTutorialIfNeeded finds the showtutorialifneeded argument set.
     * After that, neither the tutorial check nor the scan-complete argument is handled again for
     * this fragment instance.
     */
    private boolean showTutorialPending = true;
    /**
     * Copied from the host's forwardStarted flag in onAttach. When true, onResume skips the
     * first-launch and feedback prompts.
     */
    private boolean hasBeenStarted = false;
    /**
     * True from the moment the tutorial activity is started until its result (request code 0)
     * comes back. It keeps onResume from showing prompts over the tutorial.
     */
    private boolean tutorialLaunched = false;

    // A previous version of the app was being upgraded. Launch the install success screen.
    private void launchInstallSuccess() {
        // The intent is started from the application context, not the activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is required. REORDER_TO_FRONT brings an existing instance of the
        // screen forward instead of stacking another one.
        Intent intent = new Intent(AppContextProvider.getContext(), ScrInstallSuccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("FlowType", ScrInstallSuccessActivity.flowUpdated);
        AppContextProvider.getContext().startActivity(intent);
    }

    /**
     * The shown flag is saved before the dialog opens, so the message appears at most once even if
     * the dialog is dismissed without a choice. While no card is mounted the flag stays false and
     * the check repeats on every view creation.
     */
    private void showSdCardMessageIfNeeded() {
        boolean sdCardMsgShown = PrefsHelper.getBoolean(getContext(), "PREF_SDCARD_MSG_SHOWN", "Mobsec", false);
        if (!sdCardMsgShown && SdCardChecker.isSdCardMounted(getContext())) {
            PrefsHelper.putBoolean(getContext(), "PREF_SDCARD_MSG_SHOWN", "Mobsec", true);
            showSdCardDialog();
        }
    }

    /**
     * The status lookup is posted to a Handler on the current (main) looper. It therefore runs
     * after onViewCreated returns, once the view hierarchy is in place. Only status codes 3, 7,
     * 20, 15 and 16 trigger an action on this path; any other code is ignored.
     */
    private void handleServiceNotificationIntent() {
        final Intent intent = getActivity().getIntent();
        boolean startedFromNotification = intent.getBooleanExtra("EXTRA_STARTED_FROM_DEFAULT_SERVICE_NOTIFICATION", false);
        if (startedFromNotification) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    View rootView = getView();
                    if (rootView != null) {
                        View statusContainer = rootView.findViewById(IdRes.vgDashboardStatus);
                        if (statusContainer != null) {
                            if (statusContainer.getTag() instanceof DashboardStatusData) {
                                DashboardStatusData statusItem = (DashboardStatusData) statusContainer.getTag();
                                int itemType = statusItem.getStatusCode();
                                if (itemType == 3 ||
                                        itemType == 7 ||
                                        itemType == 20 ||
                                        itemType == 15 ||
                                        itemType == 16) {

                                    // 2: started from the service notification
                                    handleStatusClick(statusItem, 2);
                                }
                            }
                        }
                    }
                }
            });
            // The extra is reset on the activity's intent right away, before the posted runnable
            // runs. A later recreation of this view therefore does not repeat the action.
            intent.putExtra("EXTRA_STARTED_FROM_DEFAULT_SERVICE_NOTIFICATION", false);
        }
    }

    /**
     * Unlike the notification path, this one passes any status code on. handleStatusClick returns
     * early for a null tag, and does nothing but skip analytics for an unknown code.
     */
    private void handleWidgetIntent() {
        final Intent intent = getActivity().getIntent();
        boolean startedFromWidget = intent.getBooleanExtra("EXTRA_STARTED_FROM_WIDGET", false);
        if (startedFromWidget) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    View rootView = getView();
                    if (rootView != null) {
                        View statusContainer = rootView.findViewById(IdRes.vgDashboardStatus);
                        DashboardStatusData statusItem = (DashboardStatusData) statusContainer.getTag();
                        // 3: started from the widget
                        handleStatusClick(statusItem, 3);
                    }
                }
            });
            // Cleared immediately for the same reason as the notification extra: recreating the
            // view must not fire the widget action again.
            intent.putExtra("EXTRA_STARTED_FROM_WIDGET", false);
        }
    }

    /**
     * requestEmailSelection treats an empty result as no stored id. setGoogleId writes the same
     * preference key.
     */
    public static String getGoogleId() {
        return PrefsHelper.getString(AppContextProvider.getContext(), "Mobsec", "KEY_GOOGLE_ID", "");
    }

    /**
     * Returns true only when the "tutorialneeded" preference is unset or true and the computed
     * progress is not exactly 100. For example, flag true with progress 80 gives true, progress
     * 100 gives false, and a false flag gives false at any progress.
     */
    private boolean isTutorialNeeded() {
        if (PrefsUtils.getBoolean("tutorialneeded", true)) {
            ProgressCalculator progressCalculator = new ProgressCalculator();
            int progress = progressCalculator.getProgress();
            if (progress != 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passing true hides the progress info text (INVISIBLE, so it keeps its layout space) and
     * passing false shows it. updateProgressWheel passes progress == 100, so the text disappears
     * only at full progress. It does nothing before the view exists.
     */
    private void setProgressInfoVisible(boolean visible) {
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        View textView = rootView.findViewById(IdRes.tvProgressInfo);
        if (textView != null) {
            textView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * A fresh ProgressCalculator computes the value on every call. onEvent posts this method to
     * the UI thread because it changes views.
     */
    private void updateProgressWheel() {
        if (progressWheel == null) {
            return;
        }
        ProgressCalculator progressCalculator = new ProgressCalculator();
        int progress = progressCalculator.getProgress();
        progressWheel.setProgress(progress);
        setProgressInfoVisible(progress == 100);
    }

    /**
     * Loads the platform fade-in, stretches it to 1300 ms and attaches it to the app title
     * container with setAnimation. It casts the host to PhoneMenuActivity, so the fragment must be
     * hosted there.
     */
    private void setupTitleAnimation() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        anim.setDuration(1300);
        PhoneMenuActivity activity = (PhoneMenuActivity) getActivity();
        actionBarTitleContainer = (RelativeLayout) activity.findViewById(IdRes.rlActionBarTitleContainer);
        appTitleContainer = (RelativeLayout) activity.findViewById(IdRes.rlAppTitleContainer);
        appTitleContainer.setAnimation(anim);
    }


    /**
     * Handles a click on the dashboard status. eventSource: 1 = status view click,
     * 2 = service notification, 3 = widget.
     */
    private void handleStatusClick(DashboardStatusData statusItem, int eventSource) {
        // Stays null for unhandled codes, which also keeps analytics from firing.
        String analyticsAction = null;
        if (statusItem == null)
            return;

        // The branches fall into groups: license states (4, 5, 6, 11–14) show the license dialog,
        // premium states (17–19) show the premium dialog, and the remaining codes start a scan, an
        // update, redeem points, or a protection setting.
        switch (statusItem.getStatusCode()) {
            case 3:
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Threat Detected");
                ScanStarter.startThreatScan(getContext());// start threat scan
                break;
            case 5:
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Trial Expired");
                AdsManager.showLicenseDialog(getContext(), true);
                break;
            case 6:
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Expired");
                AdsManager.showLicenseDialog(getContext(), true);
                break;
            case 17:
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Premium Expired");
                AdsManager.showPremiumDialog(getContext());
                break;
            case 19:
                AdsManager.showPremiumDialog(getContext());
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Premium Expires Today");
                break;
            case 18:
                AdsManager.showPremiumDialog(getContext());
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Premium Near Expiry");
                break;
            case 11:
                AdsManager.showLicenseDialog(getContext(), true);
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Trial Expires Today");
                break;
            case 12:
                AdsManager.showLicenseDialog(getContext(), true);
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Expires today");
                break;
            case 13:
                AdsManager.showLicenseDialog(getContext(), true);
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Trial Near Expiry");
                break;
            case 14:
                AdsManager.showLicenseDialog(getContext(), true);
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Near Expiry");
                break;
            case 8:
                ScanStarter.startScan(getContext());
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Initial Scan Incomplete");
                break;
            case 7:
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Virus protection disabled");
                // Only the service-notification source (2) goes through the protection setup flow,
                // which receives the source value. Status-view clicks and widget launches open the
                // protection settings directly. Code 15 below follows the same rule.
                if (eventSource == 2) {
                    ScanStarter.startProtectionSetup(getContext(), eventSource);
                } else {
                    ScanStarter.openProtectionSettings(getContext());
                }
                break;
            case 15:
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "On App install disabled");
                if (eventSource == 2) {
                    ScanStarter.startProtectionSetup(getContext(), eventSource);
                } else {
                    ScanStarter.openProtectionSettings(getContext());
                }
                break;
            // Codes 9 and 10 share one analytics label and both start an update.
            case 9:
            case 10:
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "No Update");
                ScanStarter.startUpdate(getContext());
                break;
            case 20:
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Redeem Points");
                RedeemPointsLauncher.launch(getContext(), eventSource);
                break;
            case 4:
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Not Registered");
                AdsManager.showLicenseDialog(getContext(), true);
                break;
            // Shows the status helper's current message as a short toast.
            case 2:
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Pirated");
                ToastUtils.showToast(dashboardStatusController.getMessage(), Toast.LENGTH_SHORT);
                break;
            case 16:
                analyticsAction = getString(StringRes.ga_dashboard_status_clicked, "Vulnerability Detected");
                ScanStarter.startVulnerabilityScan(getContext());
                break;
            default:
                analyticsAction = null;
                break;
        }
        // Analytics is recorded only for direct status-view clicks (source 1). For example, a
        // widget launch with code 3 still starts the threat scan but tracks nothing.
        if (!StringUtils.isEmpty(analyticsAction) && eventSource == 1)
            Analytics.getInstance().trackEvent("Dashboard", "Functionality", analyticsAction, null);
    }

    /**
     * Runs on the worker thread started in onCreate, not the UI thread. Startup tasks run only
     * when feature flag 15 is enabled and the license is active. Missing feature flags skip them.
     */
    private void runStartupCheck() {
        // Check if the feature is enabled
        FeatureFlags featureFlags = AppContextProvider.getServiceManager().getFeatureFlags();
        // A null FeatureFlags object counts as disabled.
        boolean isStartupCheckEnabled = featureFlags != null && featureFlags.isEnabled(15);

        if (isStartupCheckEnabled && LicenseState.isActive())
            StartupTaskRunner.runStartupTasks();
    }

    /**
     * Dismiss dialog fragment, if it is open
     */
    private void dismissDialogFragment() {
        // Casts the host to ScrPhoneDashboardHome. The dialog tagged "dialog" is removed only
        // while the host is flipping and not finishing; otherwise the method returns without
        // touching fragments. It is called from onDestroyView.
        ScrPhoneDashboardHome activity = (ScrPhoneDashboardHome) getActivity();
        if (activity.isFinishing() || !activity.isFlipping())
            return;
        Fragment oldDialog = getFragmentManager().findFragmentByTag("dialog");
        if (oldDialog != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.remove(oldDialog);
            ft.commit();
        }
    }

    /**
     * The email selector opens only for an unregistered license with no stored Google id. It uses
     * request code 200, and onActivityResult finishes the host when that screen returns 202.
     */
    private void requestEmailSelection() {
        if ((!LicenseState.isRegistered()) && StringUtils.isEmpty(getGoogleId())) {
            Intent intent = new Intent(AppContextProvider.getContext(), ScrEmailSelector.class);
            startActivityForResult(intent, 200);
        }
    }

    public static void setGoogleId(String googleId) {
        PrefsHelper.putString(AppContextProvider.getContext(), "Mobsec", "KEY_GOOGLE_ID", googleId);
    }

    /**
     * Only direct children receive the listener, not deeper descendants. A null group is ignored.
     */
    private void setClickListenerOnChildren(ViewGroup viewGroup, View.OnClickListener onClickListener) {
        if (viewGroup == null)
            return;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            childView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Called from onStart. It hides the action-bar title and shows the app title, looking up
     * either container that is still null.
     */
    private void showTitleContainer() {
        PhoneMenuActivity activity = (PhoneMenuActivity) getActivity();
        if (actionBarTitleContainer == null) {
            actionBarTitleContainer = (RelativeLayout) activity.findViewById(IdRes.rlActionBarTitleContainer);
        }
        if (appTitleContainer == null) {
            appTitleContainer = (RelativeLayout) activity.findViewById(IdRes.rlAppTitleContainer);
        }
        actionBarTitleContainer.setVisibility(View.GONE);
        appTitleContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Re-run on every onStart. Ids missing from the current layout are skipped, so different
     * layouts can omit any of these buttons.
     */
    private void attachChildClickListeners() {
        setClickListenerOnChildren(clickableContainer, this);
        View view = getView();
        if (view == null)
            return;
        // These ids must match the branches in onClick. An id added here without a branch there
        // would be clickable but do nothing.
        int[] clickableIds = {IdRes.dashProgressBar, IdRes.llBtnDashScanDevice, IdRes.llBtnDashOptimizeDevice, IdRes.llBtnDashMore};
        for (int clickableId : clickableIds) {
            View child = view.findViewById(clickableId);
            if (child != null)
                child.setOnClickListener(this);
        }
    }

    /***
     * Show attention dialog about the permission to start on boot.
     */
    private void showAttentionDialog() {
        // Shown once from onResume on first launch. The title travels as a resource id, while the
        // message is resolved to text here.
        Bundle parameters = new Bundle();
        parameters.putInt("TITLE_RES_ID", StringRes.dlg_title_attention);
        parameters.putString("MESSAGE_TEXT", getString(StringRes.dlg_desc_perm_autostart));

        showDialogFragment(Fragment.instantiate(getActivity(), AttentionDialogFragment.class.getName(), parameters));
    }

    /***
     * Show sdcard dialog.
     */
    private void showSdCardDialog() {
        // The target request code 113 is what handleDialogResult switches on. A RESULT_OK there
        // opens this app's details page in system settings.
        SdCardDialogFragment newFragment = new SdCardDialogFragment();
        Bundle parameters = new Bundle();
        parameters.putString("TITLE_TEXT", getString(StringRes.app_name, ToastUtils.getAppName()));
        parameters.putInt("MESSAGE_RESOURCE_ID", StringRes.phone_msg_installed_sdcard_reg);
        parameters.putInt("BUTTON_1_TEXT_RESOURCE_ID", StringRes.phone_btn_label_proceed);
        parameters.putInt("BUTTON_2_TEXT_RESOURCE_ID", StringRes.phone_btn_label_goto_settings);

        newFragment.setArguments(parameters);
        newFragment.setTargetFragment(this, 113);

        showDialogFragment(newFragment);
    }

    /**
     * Runs only while arguments exist and showTutorialPending is still set. It is reached from
     * onActivityResult (code 109) and from a cancelled dialog 108. The wheel container is hidden
     * before the tutorial starts and made visible again in onActivityResult when the tutorial is
     * cancelled.
     */
    private void showTutorialIfNeeded() {
        Bundle args = getArguments();
        if (args != null && showTutorialPending) {

            if (args.getBoolean("showtutorialifneeded")) {
                if (isTutorialNeeded()) {
                    if (getView() != null) {
                        ViewGroup wheelContainer = (ViewGroup) getView().findViewById(IdRes.llProgressWheelContainer);
                        if (wheelContainer != null)
                            wheelContainer.setVisibility(View.INVISIBLE);
                    }
                    Intent intent = new Intent(getActivity(), ScrPhoneDashboardTutorial.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Marks the tutorial unseen on the home activity before launching it with
                    // request code 0.
                    ScrPhoneDashboardHome.setTutorialSeen(false);
                    startActivityForResult(intent, 0);
                    tutorialLaunched = true;
                }
                showTutorialPending = false;
            }
            // Checked in the same pending window as the tutorial check, so a scan-complete
            // argument is handled at most once per instance.
            if (args.getBoolean("KEY_EXTRA_SCAN_COMPLETE")) {
                ScanStarter.handleScanComplete();
            }
        }
    }

    /**
     * Casts the host to ScrPhoneDashboardHome, which shows the progress details.
     */
    private void openProgressDetails() {
        ScrPhoneDashboardHome activity = (ScrPhoneDashboardHome) getActivity();
        activity.showProgressDetails();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent practice) {
        super.onActivityResult(requestCode, resultCode, practice);

        // Request codes: 0 is the tutorial, 109 is the developer-settings screen opened from
        // dialog 108, and 200 is the email selector.
        switch (requestCode) {
            case 0: // from tutorial ScrPhoneDashboardTutorial
                // Reset on every tutorial result so onResume prompts are allowed again. The wheel
                // is restored only when the result is RESULT_CANCELED.
                tutorialLaunched = false;
                if (resultCode == Activity.RESULT_CANCELED && getView() != null) {
                    ViewGroup wheelContainer = (ViewGroup) getView().findViewById(IdRes.llProgressWheelContainer);
                    if (wheelContainer != null)
                        wheelContainer.setVisibility(View.VISIBLE);
                }

                break;
            case 109:
                // When returning from developer settings, the tutorial check runs only if device
                // admin is still inactive.
                boolean adminEnabled = AdminController.isAdminActive();
                if (!adminEnabled) {
                    showTutorialIfNeeded();
                }
                break;

            case 200:
                if (resultCode == 202) {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The attached context must be a ScrPhoneDashboardHome, or the cast throws
        // ClassCastException.
        hasBeenStarted = ((ScrPhoneDashboardHome) activity).forwardStarted;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list has to be complete before onCreateView builds the grid adapter over it.
        buildFeatureList();
        // The startup check runs on a plain background thread so it does not block fragment
        // creation.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runStartupCheck();
            }
        });
        thread.start();
    }


    /**
     * Grid order is list order. The item click listener indexes this list by grid position, so the
     * adapter must show items in the same order.
     */
    List<FeatureDetail> featureList = new ArrayList<FeatureDetail>();

    /**
     * Adds 17 tiles always, plus call blocker and network monitor when
     * FeatureSupportChecker.isSupported() is true, for 19 in all. Each tile's id is one of the
     * FEATURE_ constants that openFeature switches on.
     */
    void buildFeatureList() {
        featureList.add(new FeatureDetail(FEATURE_FULL_SCAN, DrawableRes.dash_full_scan, false, getString(StringRes.phone_lbl_scan_full_scan_title)));
        featureList.add(new FeatureDetail(FEATURE_PHONE_BOOST, DrawableRes.dash_phone_boost, false, getString(StringRes.lbl_phone_boost)));
        featureList.add(new FeatureDetail(FEATURE_APP_LOCK, DrawableRes.dash_app_lock, false, getString(StringRes.lbl_app_lock)));
        featureList.add(new FeatureDetail(FEATURE_ANTI_THEFT, DrawableRes.dash_anti_theft, false, getString(StringRes.phone_title_sm_antitheft)));
        featureList.add(new FeatureDetail(FEATURE_SAFE_PE, DrawableRes.dash_safe_pe, true, getString(StringRes.phone_lbl_dash_popup_safepe)));
        featureList.add(new FeatureDetail(FEATURE_PARENTAL_CONTROL, DrawableRes.dash_parental_control, true, getString(StringRes.phone_lbl_dash_popup_parental_control)));
        featureList.add(new FeatureDetail(FEATURE_DATA_BREACH, DrawableRes.dash_data_breach, true, getString(StringRes.phone_lbl_dash_popup_hack_monitor)));
        featureList.add(new FeatureDetail(FEATURE_INTRUDER, DrawableRes.dash_intruder, true, getString(StringRes.lbl_intruder)));
        featureList.add(new FeatureDetail(FEATURE_ANTI_PHISHING, DrawableRes.dash_web_sequrity, true, getString(StringRes.phone_title_sm_phishing_protection)));
        featureList.add(new FeatureDetail(FEATURE_POCKET_ALARM, DrawableRes.dash_pocket_alarm, true, getString(StringRes.lbl_pocket_alarm)));
        featureList.add(new FeatureDetail(FEATURE_MOTION_ALARM, DrawableRes.dash_motion_alarm, true, getString(StringRes.lbl_motion_alarm)));
        featureList.add(new FeatureDetail(FEATURE_WIFI_SCAN, DrawableRes.dash_wifi_sequrity, false, getString(StringRes.phone_title_sm_wifi_scan)));
        featureList.add(new FeatureDetail(FEATURE_PRIVACY_ADVISOR, DrawableRes.dash_privacy_advisor, false, getString(StringRes.phone_lbl_dash_popup_privacy_adviser)));
        featureList.add(new FeatureDetail(FEATURE_SECURITY_ADVISOR, DrawableRes.dash_security_advisor, false, getString(StringRes.phone_lbl_dash_popup_security_adviser)));
        featureList.add(new FeatureDetail(FEATURE_DATA_PROTECTION, DrawableRes.dash_secure_delete, true, getString(StringRes.lbl_data_protection)));
        featureList.add(new FeatureDetail(FEATURE_SAFE_CHARGING, DrawableRes.dash_safe_charging, false, getString(StringRes.phone_title_sm_safe_charging)));
        featureList.add(new FeatureDetail(FEATURE_BATTERY_SAVER, DrawableRes.dash_battery_saver, false, getString(StringRes.phone_lbl_dash_popup_battery_saver)));
        if (FeatureSupportChecker.isSupported())
            featureList.add(new FeatureDetail(FEATURE_CALL_BLOCKER, DrawableRes.dash_call_blocker, false, getString(StringRes.lbl_call_blocker)));
        if (FeatureSupportChecker.isSupported())
            featureList.add(new FeatureDetail(FEATURE_NETWORK_MONITOR, DrawableRes.dash_network_monitor, false, getString(StringRes.phone_lbl_dash_popup_network_monitor)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(LayoutRes.phone_dashboard, container, false);

        RelativeLayout vgDashboardStatus = (RelativeLayout) rootView.findViewById(IdRes.vgDashboardStatus);
        vgDashboardStatus.setOnClickListener(this);

        scanDashboardView = (View) rootView.findViewById(IdRes.scan_dash_board);

        Button btn_scan = (Button) rootView.findViewById(IdRes.btn_scan);
        btn_scan.setOnClickListener(this);

        View wheelView = rootView.findViewById(IdRes.dashProgressBar);
        if (wheelView instanceof ProgressWheel)
            progressWheel = (ProgressWheel) wheelView;

        featureGrid = (GridView) rootView.findViewById(IdRes.simpleGridView);
        {
            featureAdapter = new FeatureGridAdapter(getContext(), featureList);
            featureGrid.setAdapter(featureAdapter);
            featureGrid.setVisibility(View.VISIBLE);
        }

        // The display height in pixels, used below for the bottom sheet's peek height.
        int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Ignores feature clicks that come within a second of the previous one
        final long[] lastClickTime = {0L};
        // A one-element array holds the last accepted click time so the anonymous listener can
        // update it. The time is updated only on accepted clicks. For example, clicks at 5000,
        // 5600 and 6100 ms: 5000 opens, 5600 is dropped (600 < 1000), and 6100 opens (1100 since
        // the last accepted one).
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if((SystemClock.elapsedRealtime() - lastClickTime[0]) < 1000L)
                    return;
                lastClickTime[0] = SystemClock.elapsedRealtime();
                // The grid position selects the FeatureDetail, and its id, not the position,
                // decides which feature opens.
                FeatureDetail featureDetail = featureList.get(position);
                openFeature(featureDetail.id);
            }

        };
        featureGrid.setOnItemClickListener(onItemClickListener);
        setupTitleAnimation();
        // The helper is initialised before it is attached to the root view.
        dashboardStatusController = new DashboardStatusHelper();
        dashboardStatusController.init();
        dashboardStatusController.attach((ViewGroup) rootView);

        // Screens that are not SMALL and taller than 1280 px peek at half the height, and all
        // others at a third. For example, 1920 px gives a peek of 960, while exactly 1280 px gives
        // 1280 / 3 = 426 with integer division.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(featureGrid);
        if (screenSize != Configuration.SCREENLAYOUT_SIZE_SMALL && height > 1280) {
            bottomSheetBehavior.setPeekHeight(height / 2);
        } else
            bottomSheetBehavior.setPeekHeight(height / 3);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is released, then destroyed, then dropped, so later status handling sees
        // null.
        dashboardStatusController.release();
        dashboardStatusController.destroy();
        dashboardStatusController = null;
        progressWheel = null;
        rootView = null;
        // Unregisters with the same event ids and values that onStart registered with, as onStop
        // also does.
        AppContextProvider.getServiceManager().unregisterListener(5, this, 1000);
        AppContextProvider.getServiceManager().unregisterListener(6, this, 0);
        dismissDialogFragment();
    }

    /**
     * One grid tile: its feature id, image resource, title and an isPro flag. As an inner class,
     * each instance keeps a reference to the enclosing fragment.
     */
    public class FeatureDetail implements Serializable {
        int id;
        int image;
        String title;
        Boolean isPro;

        public FeatureDetail(int id, int image, Boolean isPro, String title) {
            this.id = id;
            this.image = image;
            this.isPro = isPro;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        public int getImage() {
            return image;
        }
    }

    /**
     * Ids run from 0 to 18 with no repeats. The numbers need not follow list order, since
     * openFeature switches on the id.
     */
    static final int FEATURE_FULL_SCAN = 0;
    private final static int FEATURE_PARENTAL_CONTROL = 1;
    private final static int FEATURE_ANTI_PHISHING = 2;
    static final int FEATURE_SAFE_PE = 3;
    private final static int FEATURE_BATTERY_SAVER = 4;
    static final int FEATURE_ANTI_THEFT = 5;
    private final static int FEATURE_CALL_BLOCKER = 6;
    static final int FEATURE_INTRUDER = 7;
    private final static int FEATURE_PRIVACY_ADVISOR = 8;
    private final static int FEATURE_SECURITY_ADVISOR = 9;
    private final static int FEATURE_NETWORK_MONITOR = 10;
    static final int FEATURE_DATA_PROTECTION = 11;
    private final static int FEATURE_PHONE_BOOST = 12;
    static final int FEATURE_APP_LOCK = 13;
    private final static int FEATURE_WIFI_SCAN = 14;
    static final int FEATURE_POCKET_ALARM = 15;
    static final int FEATURE_MOTION_ALARM = 16;
    private final static int FEATURE_SAFE_CHARGING = 17;
    private final static int FEATURE_DATA_BREACH = 18;


    /**
     * The id arrives as a long and is narrowed to int for the switch. Pocket alarm, motion alarm,
     * intruder and data breach share a license gate. A trial that is unlicensed or expired shows
     * the premium dialog, a registered license pending renewal shows the license message if one
     * exists, and a paid but invalid license shows the expired toast. Only past that gate does the
     * feature start.
     */
    public void openFeature(long id) {
        Context context = getContext();
        switch ((int) id) {
            case FEATURE_DATA_PROTECTION:
                BackupLauncher.launch(getContext());
                break;

            case FEATURE_FULL_SCAN:
                Analytics.getInstance().trackEvent("Scan", "Functionality", getString(StringRes.ga_scan_started_from_full), null);
                ScanStarter.startFullScan(context);
                break;

            case FEATURE_PHONE_BOOST:
                PhoneBoostLauncher.startBoostActivity(getContext(), false);
                break;

            case FEATURE_APP_LOCK:
                AppLockLauncher.launch();
                break;

            case FEATURE_POCKET_ALARM:
                LicenseInfo licenseInfoPA = AppContextProvider.getServiceManager().getLicenseInfo();
                // The first gate applies only in trial mode with license info available and either
                // unlicensed or expired.
                if (LicenseState.isTrial() && licenseInfoPA != null && (!licenseInfoPA.isLicensed() || licenseInfoPA.isExpired())) {
                    AdsManager.showPremiumDialog(context);
                } else if (LicenseState.isRegistered() && licenseInfoPA.isPendingRenewal()) {
                    String licenseMesg = AdsManager.getLicenseMessage();
                    if (licenseMesg != null)
                        ToastUtils.showToast(licenseMesg, Toast.LENGTH_SHORT);
                } else if (LicenseState.isPaid() && !LicenseState.isValid()) {
                    ToastUtils.showToast(ResourceUtils2.getString2(StringRes.phone_msg_svc_license_expired), Toast.LENGTH_SHORT);
                } else {
                    // Device admin must be active before the alarm starts. The request returns
                    // early and records 103 under PREF_INTRUDER_LAUNCH_FROM_DASHBOARD to identify
                    // the pocket alarm.
                    if (!FeatureSupportChecker.isDeviceAdminEnabled()) {
                        FeatureSupportChecker.requestDeviceAdmin(getActivity(), true);
                        PrefsHelper.putInt(AppContextProvider.getContext(), "Mobsec", "PREF_INTRUDER_LAUNCH_FROM_DASHBOARD", 103);
                        return;
                    }
                    // Next the notification-policy permission is requested with code 100. The
                    // alarm itself starts only once both admin and permission are in place.
                    if (!FeatureChecker.hasPermission("android.permission.ACCESS_NOTIFICATION_POLICY")) {
                        AntiTheftLauncher.requestNotificationPolicyPermission(100);
                        return;
                    }
                    AntiTheftLauncher.launchPocketAlarm();
                }
                break;

            case FEATURE_MOTION_ALARM:
                LicenseInfo licenseInfo = AppContextProvider.getServiceManager().getLicenseInfo();
                // Same license gate as the pocket alarm.
                if (LicenseState.isTrial() && licenseInfo != null && (!licenseInfo.isLicensed() || licenseInfo.isExpired())) {
                    AdsManager.showPremiumDialog(context);
                } else if (LicenseState.isRegistered() && licenseInfo.isPendingRenewal()) {
                    String licenseMesg = AdsManager.getLicenseMessage();
                    if (licenseMesg != null)
                        ToastUtils.showToast(licenseMesg, Toast.LENGTH_SHORT);
                } else if (LicenseState.isPaid() && !LicenseState.isValid()) {
                    ToastUtils.showToast(ResourceUtils2.getString2(StringRes.phone_msg_svc_license_expired), Toast.LENGTH_SHORT);
                } else {

                    if (!FeatureSupportChecker.isDeviceAdminEnabled()) {
                        // The motion alarm records 102 before requesting device admin, and uses
                        // code 101 for the notification-policy permission.
                        PrefsHelper.putInt(AppContextProvider.getContext(), "Mobsec", "PREF_INTRUDER_LAUNCH_FROM_DASHBOARD", 102);
                        FeatureSupportChecker.requestDeviceAdmin(getActivity(), true);
                        return;
                    }
                    if (!FeatureChecker.hasPermission("android.permission.ACCESS_NOTIFICATION_POLICY")) {
                        AntiTheftLauncher.requestNotificationPolicyPermission(101);
                        return;
                    }
                    AntiTheftLauncher.launchMotionAlarm();
                }
                break;
            case FEATURE_SAFE_PE:
                SafePeLauncher.launch(context);
                break;

            case FEATURE_INTRUDER:
                LicenseInfo licenseInfo2 = AppContextProvider.getServiceManager().getLicenseInfo();
                // The intruder path runs the same gate as early returns, then adds a
                // device-support check before the device-admin step.
                if (LicenseState.isTrial() && licenseInfo2 != null && (!licenseInfo2.isLicensed() || licenseInfo2.isExpired())) {
                    AdsManager.showPremiumDialog(context);
                    return;
                }
                if (LicenseState.isRegistered() && licenseInfo2.isPendingRenewal()) {
                    String licenseMesg = AdsManager.getLicenseMessage();
                    if (licenseMesg != null)
                        ToastUtils.showToast(licenseMesg, Toast.LENGTH_SHORT);
                    return;
                }
                if (LicenseState.isPaid() && !LicenseState.isValid()) {
                    ToastUtils.showToast(ResourceUtils2.getString2(StringRes.phone_msg_svc_license_expired), Toast.LENGTH_SHORT);
                    return;
                }
                if (!FeatureSupportChecker.isIntruderSupported()) {
                    ToastUtils.showToast(getString(StringRes.gs_msg_FI_not_supported), Toast.LENGTH_SHORT);
                    return;
                }

                if (!FeatureSupportChecker.isDeviceAdminEnabled()) {
                    // The intruder records 101 under the same preference key before requesting
                    // device admin.
                    PrefsHelper.putInt(AppContextProvider.getContext(), "Mobsec", "PREF_INTRUDER_LAUNCH_FROM_DASHBOARD", 101);
                    FeatureSupportChecker.requestDeviceAdmin(getActivity(), true);
                    return;
                }

                IntruderLauncher.launch(context);
                return;

            // Anti-theft gets the activity rather than a context, with no license gate here.
            case FEATURE_ANTI_THEFT:
                AntiTheftLauncher.launch(getActivity());
                return;

            case FEATURE_ANTI_PHISHING:
                AccessibilityHelper.launchWebSecurity(context);
                break;

            case FEATURE_SAFE_CHARGING:
                FeatureSupportChecker.launchSafeCharging(context);
                break;

            case FEATURE_PRIVACY_ADVISOR:
                PrivacyAdvisorLauncher.launch(context);
                break;

            case FEATURE_BATTERY_SAVER:
                BatterySaverLauncher.launch(getActivity());
                break;

            case FEATURE_SECURITY_ADVISOR:
                SecurityAdvisorLauncher.launch(context);
                break;

            case FEATURE_WIFI_SCAN:
                FeatureSupportChecker.launchWifiScan(context);
                break;

            case FEATURE_DATA_BREACH:
                LicenseInfo licenseInfoRPAPP = AppContextProvider.getServiceManager().getLicenseInfo();
                // The data breach tile runs the same license gate, then opens the redeem-points
                // screen.
                if (LicenseState.isTrial() && licenseInfoRPAPP != null && (!licenseInfoRPAPP.isLicensed() || licenseInfoRPAPP.isExpired())) {
                    AdsManager.showPremiumDialog(context);
                } else if (LicenseState.isRegistered() && licenseInfoRPAPP.isPendingRenewal()) {
                    String licenseMesg = AdsManager.getLicenseMessage();
                    if (licenseMesg != null)
                        ToastUtils.showToast(licenseMesg, Toast.LENGTH_SHORT);
                } else if (LicenseState.isPaid() && !LicenseState.isValid()) {
                    ToastUtils.showToast(ResourceUtils2.getString2(StringRes.phone_msg_svc_license_expired), Toast.LENGTH_SHORT);
                } else {
                    RedeemPointsScreenLauncher.launch(context);
                }
                break;

            // Tiles for call blocker and network monitor are added only when the same support
            // check passes. This re-check shows a "not supported" toast if it fails at click time.
            case FEATURE_CALL_BLOCKER:
                if (!FeatureSupportChecker.isSupported()) {
                    ToastUtils.showToast(getString(StringRes.gs_msg_FI_not_supported), Toast.LENGTH_SHORT);
                    return;
                }
                CallBlockerLauncher.launch(context);
                break;

            case FEATURE_NETWORK_MONITOR:
                if (!FeatureSupportChecker.isSupported()) {
                    ToastUtils.showToast(getString(StringRes.gs_msg_FI_not_supported), Toast.LENGTH_SHORT);
                    return;
                }
                DashboardFeatureLauncher.launchNetworkMonitor(context);
                break;

            case FEATURE_PARENTAL_CONTROL:
                AccessibilityHelper.launchParentalControl(context);
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is refreshed on every resume so tiles can redraw with current state.
        featureAdapter.notifyDataSetChanged();
        // Prompts are skipped when the host was forward-started or the tutorial is running. The
        // email check below still runs on every resume.
        if (!hasBeenStarted && !tutorialLaunched) {
            // The first-launch flag is cleared before the dialog opens, so the attention dialog
            // shows once. The upgrade flag is handled only inside this first-launch branch.
            boolean isFistLaunch = PrefsHelper.getBoolean(AppContextProvider.getContext(), "Mobsec", "isFirstTime", true);
            if (isFistLaunch) {
                PrefsHelper.putBoolean(AppContextProvider.getContext(), "Mobsec", "isFirstTime", false);
                showAttentionDialog();

                boolean upgrade = PrefsHelper.getBoolean(AppContextProvider.getContext(), "Mobsec", "FLOW_TYPE_UPGRADE", false);
                if (upgrade) {
                    PrefsHelper.putBoolean(AppContextProvider.getContext(), "Mobsec", "FLOW_TYPE_UPGRADE", false);
                    launchInstallSuccess();
                }
            } else {
                // The feedback dialog appears once, on a later launch, after at least TS_3DAYS
                // since the stored activation time. If no activation time is stored, the default
                // is now, the difference is about 0, and nothing shows. For example, 4 days gives
                // 345,600,000 ≥ 259,200,000, so the dialog shows.
                boolean feedbackShown = PrefsHelper.getBoolean(AppContextProvider.getContext(), "Mobsec", "feedbackShown", false);
                if (!feedbackShown && System.currentTimeMillis()
                        - PrefsHelper.getLong(AppContextProvider.getContext(), "Mobsec", "timeActivation", System.currentTimeMillis()) >= TS_3DAYS) {
                    PrefsHelper.putBoolean(AppContextProvider.getContext(), "Mobsec", "feedbackShown", true);
                    Intent intent = new Intent(getActivity(), ScrDialogHelperActivity.class);
                    intent.putExtra("fragmentdialogclass", FeedbackDialogFragment.class.getName());
                    startActivitySafely(intent);
                }
            }
        }
        requestEmailSelection();
    }

    @Override
    public void onStart() {
        super.onStart();
        attachChildClickListeners();
        showTitleContainer();
        // Registration is paired with the unregister calls in onStop and onDestroyView, which use
        // the same event ids and values.
        AppContextProvider.getServiceManager().registerListener(5, this, 1000);
        AppContextProvider.getServiceManager().registerListener(6, this, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppContextProvider.getServiceManager().unregisterListener(6, this, 0);
        AppContextProvider.getServiceManager().unregisterListener(5, this, 1000);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the views these checks look up already exist.
        showSdCardMessageIfNeeded();
        handleWidgetIntent();
        handleServiceNotificationIntent();
    }

    @Override
    public void handleDialogResult(int dialogId, int resultCode, Intent reason) {
        switch (dialogId) {
            // Result from the SD card dialog (target code 113). A RESULT_OK opens this app's
            // details page in system settings.
            case 113:
                if (resultCode == Activity.RESULT_OK) {
                    // Open manage application in settings
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivitySafely(intent);
                }
                break;

            // A RESULT_OK opens developer settings with request code 109. NO_HISTORY keeps that
            // screen out of the back stack. A cancel goes straight to the tutorial check.
            case 108:
                if (resultCode == Activity.RESULT_OK) {

                    Intent usbDebug = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                    usbDebug.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    startActivityForResult(usbDebug, 109);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    showTutorialIfNeeded();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public int onEvent(int eventId, Object eventArg) {
        switch (eventId) {
            // Events 22 and 64 both refresh the progress wheel, posted to the UI thread because
            // the event may arrive on another thread, and return 2. Every other event returns 3.
            case 22:
            case 64:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateProgressWheel();
                    }
                });
                return 2;
        }
        return 3;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the host activity is flipping.
        if (((ScrPhoneDashboardHome) getActivity()).isFlipping())
            return;
        int id = v.getId();
        if (id == IdRes.dashProgressBar) {
            openProgressDetails();
        } else if (id == IdRes.llBtnDashScanDevice) {
            // The scan-device button and btn_scan start the same scan, but only btn_scan records
            // an analytics event.
            ScanStarter.startScan(getContext());
        } else if (id == IdRes.llBtnDashOptimizeDevice) {
            PhoneBoostLauncher.startBoostActivity(getContext(), false);
        } else if (id == IdRes.llBtnDashMore) {
            // The more-options dialog opens inside the dialog-helper activity, which receives the
            // fragment's class name as an extra.
            Intent intent = new Intent(getActivity(), ScrDialogHelperActivity.class);
            intent.putExtra("fragmentdialogclass", MoreOptionsDialogFragment.class.getName());
            getActivity().startActivity(intent);
        } else if (id == IdRes.btn_scan) {
            Analytics.getInstance().trackEvent("Scan", "Functionality", getString(StringRes.ga_scan_started_from_quick), null);
            ScanStarter.startScan(getContext());
        } else if (id == IdRes.vgDashboardStatus) {
            // The status data is read from the clicked view's tag. A null tag makes
            // handleStatusClick return without action.
            DashboardStatusData statusItem = (DashboardStatusData) v.getTag();
            // 1: clicked on the dashboard status
            handleStatusClick(statusItem, 1);
        }
    }

    @Override
    public String getSubtitle() {
        // Returns null, so the dashboard supplies no subtitle.
        return null;
    }
}
