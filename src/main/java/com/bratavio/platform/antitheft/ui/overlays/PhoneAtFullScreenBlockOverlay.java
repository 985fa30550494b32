/*
 * Shows a full-screen anti-theft block overlay with a list of masked alternate contacts plus an
 * SOS row, lets the owner unlock by fingerprint or a password dialog, and lets calls be placed to
 * those contacts or to emergency services. onCreate builds the views and contact list, subscribes
 * to app events and starts fingerprint listening. After that, eventNotify, the fingerprint
 * callbacks and the click handlers drive the dialogs, the countdown and the device blocker. A
 * PausedWatcher thread polls the foreground package and hides the overlay for trusted packages,
 * showing it otherwise. In demo mode a one-second countdown, run through run(), ends by stopping
 * the blocking.
 */
package com.bratavio.platform.antitheft.ui.overlays;

import com.bratavio.core.DrawableIds;
import com.bratavio.core.LayoutIds;
import com.bratavio.core.StringIds;
import com.bratavio.core.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.mdrs.ActivityHost;
import com.bratavio.mdrs.ActivityNavigator;
import com.bratavio.mdrs.Analytics;
import com.bratavio.mdrs.AntiTheftSettings;
import com.bratavio.mdrs.ContactViewHolder;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.EventDispatcher;
import com.bratavio.mdrs.FingerprintHelper;
import com.bratavio.platform.R;
import com.bratavio.mdrs.VersionCheck;
import com.bratavio.core.AppController;
import com.bratavio.platform.antitheft.backend.AtLockController;
import com.bratavio.core.AdminController;
import com.bratavio.core.AlternateContacts;
import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.core.CallUtils;
import com.bratavio.core.IntruderUtils;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.RunningAppManager;
import com.bratavio.core.StatusResult2;
import com.bratavio.core.StringUtils;
import com.bratavio.lib.system.telephony.contact.IContact;
import com.bratavio.lib.system.telephony.contact.IPhoneNumber;
import com.bratavio.platform.antitheft.backend.AtDeviceBlocker;
import com.bratavio.platform.antitheft.ui.activities.ScrAtFullScreenBlock;
import com.bratavio.platform.antitheft.ui.receivers.AntitheftCardEventReceiver;
import com.bratavio.core.BaseOverlayActivity;
import com.bratavio.core.BlockScreenDialog;
import com.bratavio.platform.utils.ActivityWatcher;
import com.bratavio.platform.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Acts as its own countdown Runnable, its own fingerprint callback and its own auth-dialog
 * listener, so the same instance is posted to the handler, passed to FingerprintHelper and handed
 * to AuthDialog.
 */
public class PhoneAtFullScreenBlockOverlay extends BaseOverlayActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        FingerprintHelper.AuthenticationCallback, ActivityHost, AuthDialog.Listener, Runnable {
    /**
     * Replaced on every setupViews call; the old one is stopped first so its thread ends before
     * the new watcher thread starts.
     */
    private PausedWatcher watcher;
    /**
     * Rows built by loadContacts: one per phone number of each alternate contact, with the SOS row
     * always last.
     */
    private List<ContactItem> contacts;
    private TextView timeLeftView;
    private Handler handler;
    /**
     * Demo countdown in milliseconds, lowered by 1000 on each run() tick; it is reset from the
     * lock timeout in onCreate and in setupViews when demo mode is on.
     */
    private int remainingMillis;
    private AuthDialog authDialog;
    private BlockScreenDialog atInfoDialog;
    /**
     * Appended to the block message in setupViews; it stays empty until eventNotify reads a push
     * OTP from preferences.
     */
    private String otpText = "";
    /**
     * Set only when watchDialerAndReact replaced the admin password with the PIN, so the delayed
     * task knows to clear it again.
     */
    private boolean adminPasswordRestored = false;
    /**
     * True for a contact call and false for an emergency call; watchDialerAndReact uses it to pick
     * between waiting for the dialer and the admin-release path.
     */
    private boolean callingContact = false;

    /**
     * Opens password entry 1.5 seconds after a fingerprint error; it is created lazily in
     * onAuthenticationEvent and cancelled in several places before each new post.
     */
    private Runnable fingerprintErrorTask;
    /**
     * Calls initFingerprint again after scanRestartDelay, or after 1.5 seconds when event 42
     * reschedules it.
     */
    private Runnable scanRestartTask;
    private Handler uiHandler;
    /**
     * Static, so the value is shared by every instance of this overlay and survives a new instance
     * being created.
     */
    private static boolean blockActive;
    /**
     * Delay in milliseconds before fingerprint scanning restarts after an authentication error.
     */
    private final int scanRestartDelay = 32000;
    private FingerprintHelper fingerprintManager;
    private boolean fingerprintError = false;
    private ContactAdapter contactAdapter;
    /**
     * True while the password dialog is meant to be visible; startFingerprintAuthentication then
     * signals an error to the dialog instead of starting a scan.
     */
    private boolean passwordDialogShown = false;
    private String appName = "";
    /**
     * Set only when the unlock button was pressed, so a later fingerprint error opens the dialog
     * only if the user actually asked to unlock.
     */
    private boolean unlockRequested = false;


    private AntitheftCardEventReceiver cardEventReceiver;

    public PhoneAtFullScreenBlockOverlay() {
        // Hands the application context and true to the overlay base class, so the overlay does
        // not depend on an activity context.
        super(AppController.getAppContext(), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because every findOverlayViewById call below and in
        // setupViews resolves against it.
        setOverlayLayout(R.layout.frg_at_blocked_screen);
        appName = ToastUtils.getAppName();
        TextView tvAppName = (TextView) findOverlayViewById(R.id.tvAppNameSubTitle);
        tvAppName.setText(appName);
        handler = new Handler();
        // Starts the demo countdown from the configured lock timeout; refreshBlockState decides
        // later whether it actually ticks.
        remainingMillis = AtLockController.getLockTimeoutMillis();
        // Subscribes this instance to events 32 and 35 with priority 1000 and to event 10 with
        // priority 0; onDestroy removes each one with the same arguments.
        AppController.getInstance().addNotifier(32, this, 1000);
        // Contacts must be loaded before setupViews, because setupViews builds the adapter from
        // the contacts list.
        loadContacts();
        setupViews();

        AppController.getInstance().addNotifier(35, this, 1000);
        AppController.getInstance().addNotifier(10, this, 0);

        // Runs after setupViews because setupViews creates uiHandler, which
        // startFingerprintAuthentication uses without a null check whenever a pending task exists.
        initFingerprint();

    }

    /**
     * Rebuilds contacts from scratch, so calling it again (from refreshView) drops all old rows
     * instead of adding duplicates.
     */
    private void loadContacts() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : LoadData");
        }
        List<IContact> sections = AlternateContacts.Companion.getInstance().getContacts();
        contacts = new ArrayList<ContactItem>();
        for (IContact section : sections) {
            // The contact name is masked once and shared by all of that contact's numbers; for
            // example, a contact with two numbers gives two rows with the same masked name.
            String displayName = maskNumber(section.getName());
            for (IPhoneNumber entry : section.getNumbers()) {
                contacts.add(new ContactItem(entry.getNumber(), displayName));
            }
        }
        // The SOS row stores the label string as its number and an empty name; click handlers find
        // it by comparing the number to this same label, and the adapter hides the name view for
        // it.
        contacts.add(new ContactItem(getString(R.string.phone_lbl_blocked_screen_sos_entry), ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : onResume ");
        }
        // Runs on every resume, so demo mode restarts the ticking here, and leaving demo mode
        // stops it.
        refreshBlockState();
    }

    protected void onPause() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : onPause ");
        }
    }

    /**
     * Keeps the first two characters and replaces each remaining character with x. For example,
     * "Maria" has length 5, so it becomes "Ma" plus three x's, giving "Maxxx". A one-character
     * input is returned unchanged, and a null or empty input gives "".
     */
    private String maskNumber(String phoneNumber) {
        if (!StringUtils.isNullOrEmpty(phoneNumber)) {
            if (phoneNumber.length() > 1) {
                StringBuilder result = new StringBuilder();
                result.append(phoneNumber.substring(0, 2));
                for (int iCount = 0; iCount < phoneNumber.length() - 2; ++iCount) {
                    result.append("x");
                }
                return result.toString();
            }
            return phoneNumber;
        }
        return "";
    }

    @Override
    public int eventNotify(int eventConstant, Object eventData) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : eventNotify : eventConstant: " + eventConstant);
        }
        switch (eventConstant) {
            // Only status codes 10 and 11 trigger a reload of contacts and views; any other
            // payload breaks out and returns 3.
            case 56: { // Handle the demo and real timeout
                if (eventData != null && eventData instanceof StatusResult2) {
                    StatusResult2 uiEvent = (StatusResult2) eventData;
                    int intCode = uiEvent.getCode();
                    if (intCode == 10 || intCode == 11) {
                        refreshView(true);
                        return 2;
                    }
                }
                break;
            }
            case 37: {
                // A String payload is ignored. Any non-Integer payload throws ClassCastException
                // on the cast below, which is caught and logged, and then control falls through to
                // case 3.
                if (eventData instanceof String) {
                    break;
                }
                try {
                    if (1 == ((Integer) eventData).intValue()) {
                        // A stored OTP is shown once: it is formatted into otpText, the view is
                        // refreshed, and then the preference is cleared so the same OTP is not
                        // shown again.
                        String otp = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "PREF_PUSH_OTP", (String) null);
                        if (StringUtils.isNullOrEmpty(otp)) {
                            return 3;
                        }
                        otpText = String.format(getString(R.string.phone_lbl_push_otp_rdm), otp);
                        refreshView(true);
                        PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", "PREF_PUSH_OTP", null);
                        return 1;
                    }
                } catch (Exception ex) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : eventNotify : CALL_INCOMING");
                    }
                }
                // Any other value falls through to the incoming call handling.
            }
            // Incoming call path. On Lollipop and above with device admin active, it dismisses the
            // auth dialog, pauses the blocker, flags the active call, releases admin and starts
            // the call listener so the call can be answered.
            case 3: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && AdminController.isAdminActive()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : eventNotify : CALL_INCOMING : show call dialog ");
                    }
                    if (authDialog != null) {
                        authDialog.dismissDialog();
                    }
                    AtDeviceBlocker.Companion.getInstance().pause();
                    AntiTheftSettings.getInstance().setIncomingCallActive(true);
                    boolean passwordResetRestricted = VersionCheck.isPasswordResetRestricted(AppController.getAppContext());
                    // When password reset is allowed, the admin password is set to the app PIN and
                    // the reset is recorded as done. Otherwise it is recorded as not done, so
                    // later code can tell which case applied.
                    if (!passwordResetRestricted) {
                        AdminController.setPassword(AppPinUtil.INSTANCE.getPinValue());
                        AntiTheftSettings.getInstance().setPasswordResetDone(true);
                    } else {
                        AntiTheftSettings.getInstance().setPasswordResetDone(false);
                    }
                    // The service registered under id 3 must be the AntitheftService, or the cast throws.
                    AdminController.releaseAdmin();
                    ((com.bratavio.core.AntitheftService) AppController.getInstance().getDataManager().getEntry(3)).addCallListener();
                    return 2;
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : eventNotify : CALL_INCOMING : pause overlay");
                    }
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                if (authDialog != null) {
                                    authDialog.dismissDialog();
                                }
                                watcher.activityResuming(0);
                            } catch (Exception e) {
                                if (Logger2.loggingEnabled) {
                                    Logger2.logWithThrowable("GENERAL", 5, " ", e);
                                }
                            }
                        }
                    }.start();
                    return 2;
                }
                break;
            }

            case 42: {
                postOnHandler(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

                // Cancels any pending fingerprint-error or restart task and restarts scanning 1.5
                // seconds later instead of waiting the full scanRestartDelay.
                if (uiHandler != null) {
                    uiHandler.removeCallbacks(fingerprintErrorTask);
                    uiHandler.removeCallbacks(scanRestartTask);
                    uiHandler.postDelayed(scanRestartTask, 1500);
                }
                return 3;

            }
            case 43: {
                // Cancels both pending fingerprint tasks without rescheduling, so scanning stays
                // stopped until something else restarts it.
                if (uiHandler != null) {
                    uiHandler.removeCallbacks(fingerprintErrorTask);
                    uiHandler.removeCallbacks(scanRestartTask);
                }
                return 3;
            }
        }
        return 3;
    }

    /**
     * Contacts are reloaded on the calling thread, while view setup is posted to the handler
     * because it touches views and creates the watcher.
     */
    private void refreshView(boolean refreshList) {
        if (refreshList) {
            loadContacts();
        }
        postOnHandler(new Runnable() {
            @Override
            public void run() {
                setupViews();
            }
        });
    }

    @Override
    public void run() {
        // Each tick first updates the countdown visibility, then either finishes or reschedules
        // itself. For example, with a 3000 ms timeout the label shows 3, 2 and 1 on successive
        // ticks, and the fourth tick sees 0 and ends the block.
        if (AtLockController.isDemoMode()) {
            showCountdown();
        } else {
            hideCountdown();
        }
        if (remainingMillis <= 0) {
            // When the countdown reaches zero outside demo mode, this only marks the block active.
            // In demo mode it also stops blocking and clears demo mode.
            setBlockActive(true);
            if (AtLockController.isDemoMode()) {
                AtDeviceBlocker bc = AtDeviceBlocker.Companion.getInstance();
                bc.stopBlocking();
                AtLockController.setDemoMode(false);
            }
        } else {
            remainingMillis = remainingMillis - 1000;
            // Removing before posting keeps only one pending tick, even when run() is also called
            // directly from refreshBlockState.
            handler.removeCallbacks(PhoneAtFullScreenBlockOverlay.this);
            handler.postDelayed(PhoneAtFullScreenBlockOverlay.this, 1000);
        }
    }

    @Override
    public void onClick(View view) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 1, "Block Screen onclick isDemo : " + AtLockController.isDemoMode());
        }
        // Actions run only when the block is inactive or actions are allowed, and isCreated()
        // returns false. Demo mode then only shows a toast.
        if ((isBlockActive() != true || AntiTheftSettings.getInstance().isActionAllowed()) && !isCreated()) {
            if (AtLockController.isDemoMode()) {
                ToastUtils.showToast(getString(R.string.phone_lbl_no_action_demo), Toast.LENGTH_LONG);
            } else {
                int id = view.getId();
                if (id == R.id.btnUnlockPhone) {
                    if (AtLockController.isDemoMode()) {
                        AtLockController.setDemoMode(false);
                        AtDeviceBlocker bc = AtDeviceBlocker.Companion.getInstance();
                        bc.stopBlocking();
                        return;
                    } else {
                        // Records that the user asked to unlock, so a later fingerprint error can
                        // reopen the dialog. If a fingerprint error has already happened, the
                        // dialog goes straight to password entry.
                        unlockRequested = true;
                        showAuthDialog();
                        if (fingerprintError) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("AT", 1, "Block Screen ERROR OCCURRED");
                            }
                            authDialog.showPasswordEntry();

                        }
                    }
                } else if (id == R.id.btnAtInfoScreen) {
                    // The info dialog is created and initialized once, then reused on later
                    // clicks.
                    if (atInfoDialog == null) {
                        atInfoDialog = new BlockScreenDialog();
                        atInfoDialog.initDialog();
                    }
                    atInfoDialog.showDialog();
                }
            }
        }
    }

    /**
     * Creates the dialog lazily with this overlay as both the host and the listener, shows it only
     * if it is not already visible, and records that the password dialog is up.
     */
    private void showAuthDialog() {
        if (authDialog == null) {
            authDialog = new AuthDialog(PhoneAtFullScreenBlockOverlay.this, fingerprintManager,
                    PhoneAtFullScreenBlockOverlay.this);
        }
        if (!authDialog.isShowing()) {
            authDialog.showDialog();
        }
        passwordDialogShown = true;
    }

    @Override
    protected void onDestroy() {
        // Fingerprint listening and its delayed tasks are released first, so no scan restart or
        // error task runs against a destroyed overlay.
        releaseFingerprint();
        unregisterIntruderReceiver();
        if (authDialog != null) {
            authDialog.release();
            authDialog = null;
        }
        if (atInfoDialog != null) {
            atInfoDialog.dismissDialog();
            atInfoDialog = null;
        }

        // Clears the after-reboot flag, so the next initFingerprint is not forced into
        // password-only mode.
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_BLOCK_SCREEN_AFTER_REBBOT", false);
        AppController.getInstance().removeNotifier(10, this, 0);
        // Zeroing the countdown means any remaining tick takes the end branch instead of
        // rescheduling.
        remainingMillis = 0;
        if (watcher != null) {
            watcher.stop();
            watcher = null;
        }

        AppController.getInstance().removeNotifier(35, this, 1000);
        AppController.getInstance().removeNotifier(32, this, 1000);
        super.onDestroy();
    }

    @Override
    public void handleBack() {
    }

    /**
     * Runs in onCreate and on every refreshView. It replaces the watcher and the adapter, creates
     * uiHandler if none exists, and in demo mode it restarts the countdown from the full timeout.
     */
    private void setupViews() {
        if (watcher != null) {
            watcher.stop();
        }
        // The watcher is given the blocker's trusted packages; its thread starts in the
        // constructor.
        watcher = new PausedWatcher(this, AtDeviceBlocker.Companion.getInstance().getTrustedPackages());
        final Button btnUnlockPhone = (Button) findOverlayViewById(R.id.btnUnlockPhone);
        final Button btnAtInfoScreen = (Button) findOverlayViewById(R.id.btnAtInfoScreen);
        final TextView userMessage = (TextView) findOverlayViewById(R.id.tvBlockedScreenUserMessage);
        String blockmsg = AntiTheftSettings.getInstance().getBlockMessage();
        if (StringUtils.isNullOrEmpty(blockmsg)) {
            Context context = AppController.getAppContext();
            blockmsg = context.getString(R.string.phone_settings_at_hint_message);
        }
        // The OTP text is appended after the block message, or after the default hint text when no
        // message is set.
        userMessage.setText(otpText != null ? blockmsg + otpText : blockmsg);
        userMessage.invalidate();

        // In demo mode the countdown view is looked up and the timer restarts from the full
        // timeout, so a refresh during a demo resets the countdown.
        if (AtLockController.isDemoMode()) {
            timeLeftView = (TextView) findOverlayViewById(R.id.tvTimeLeft);
            remainingMillis = AtLockController.getLockTimeoutMillis();
        }

        btnUnlockPhone.setOnClickListener(this);
        btnAtInfoScreen.setOnClickListener(this);

        RecyclerView mRecyclerView = (RecyclerView) findOverlayViewById(R.id.lstBlockScreenContact);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(AppController.getAppContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(AppController.getAppContext(), R.drawable.list_item_divider));
        // setupViews runs repeatedly, so the divider is added only when none exists, otherwise
        // dividers would stack.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(itemDecoration); // add item decoration to the RecyclerView
        }

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setOnClickListener(this);
        if (contactAdapter != null) {
            contactAdapter = null;
        }
        // A new adapter is built over the current contacts list each time, so rows reloaded by
        // loadContacts are shown.
        contactAdapter = new ContactAdapter(contacts);
        mRecyclerView.setAdapter(contactAdapter);
        // uiHandler is created once on the main looper and kept across refreshes;
        // releaseFingerprint sets it back to null.
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
    }

    private void refreshBlockState() {
        // In demo mode the block is marked inactive, so clicks can run, and the countdown starts.
        // Otherwise demo mode is forced off, the block is active, and any pending tick is removed.
        if (AtLockController.isDemoMode()) {
            setBlockActive(false);
            showCountdown();
            run();
        } else {
            AtLockController.setDemoMode(false);
            setBlockActive(true);
            handler.removeCallbacks(PhoneAtFullScreenBlockOverlay.this);
            hideCountdown();
        }

    }

    private synchronized boolean isBlockActive() {
        return blockActive;
    }

    private synchronized void setBlockActive(boolean value) {
        blockActive = value;
    }

    /**
     * Background thread that, whenever activityResuming wakes it, polls the foreground package
     * every 100 ms. It hides the overlay for trusted packages and shows it for others. Showing the
     * overlay resets count to 0, which puts the thread back to sleep.
     */
    private static final class PausedWatcher extends ActivityWatcher implements Runnable {
        /**
         * Static and public, and cleared to an empty string by stop().
         */
        public static String lastForegroundAppPackageName;
        private Object mutex;
        private int count;
        private boolean running;
        private Thread thread;
        private BaseOverlayActivity overlay;
        private Set<String> ignoredPackages;

        public PausedWatcher(BaseOverlayActivity overlay, Set<String> ignoredPackages) {
            this.overlay = overlay;
            this.ignoredPackages = ignoredPackages;
            mutex = new Object();
            running = true;
            thread = new Thread(this, "BlockScreenWatcherThread");
            thread.start();
        }

        public void stop() {
            synchronized (mutex) {
                // Unregisters, clears the running flag and interrupts the thread. The interrupt
                // breaks a pending wait or sleep with InterruptedException, which ends run().
                unregister(this);
                running = false;
                thread.interrupt();
                lastForegroundAppPackageName = "";
            }
        }

        @Override
        public void activityResuming(int pid) {
            synchronized (mutex) {
                // A count below 5 jumps to 10, and a larger count grows by one. For example, 0
                // becomes 10, and 10 becomes 11. notify then wakes the thread if it is waiting.
                if (count < 5) {
                    count = 10;
                } else {
                    count++;
                }

                mutex.notify();
            }
        }

        @Override
        public void closingSystemDialogs(String name) {
        }

        @Override
        public void run() {
            try {
                while (running) {
                    synchronized (mutex) {
                        // With count 0 the thread waits until notified. Only on API 15 and lower
                        // does each pass consume one count, so there at most that many polls run
                        // before it waits again.
                        if (count == 0) {
                            mutex.wait();
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {

                            --count;
                        }
                    }

                    // Read outside the lock so that activityResuming is not blocked while the
                    // package is looked up.
                    String packageName = RunningAppManager.getInstance().getForegroundPackage();

                    if (ignoredPackages.contains(packageName)) {

                        // When this app itself is in front, the overlay is hidden above KitKat and
                        // shown on KitKat and lower. Any other trusted package hides it.
                        if (packageName != null && packageName.equals(AppController.getAppContext().getPackageName())) {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                                if (Logger2.loggingEnabled) {
                                    Logger2.logMessage("AT", 3, " hiding overlay case 1");
                                }
                                overlay.hideOverlay();
                            } else {
                                if (Logger2.loggingEnabled) {
                                    Logger2.logMessage("AT", 3, " showing overlay case 1");
                                }
                                overlay.showOverlay();
                            }
                        } else {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("AT", 3, " hiding overlay case 2 :" + packageName);
                            }
                            overlay.hideOverlay();
                        }
                    } else {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("AT", 3, " showing overlay case 2");
                        }
                        // A non-trusted app is in front, so the overlay is shown and count is
                        // zeroed, sending the thread back to waiting on the next pass.
                        overlay.showOverlay();

                        synchronized (mutex) {
                            count = 0;
                        }
                    }
                    /*
                     * Wait a minimum of 100ms before considering the next activity.
                     */
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                // expected on stop(). We'll quietly quit.
            }
        }
    }

    private void showCountdown() {
        RelativeLayout llDemoTitles = (RelativeLayout) findOverlayViewById(R.id.llDemoTitles);
        // Seconds come from integer division, so 2500 ms shows as 2.
        String displayMessage = String.format(getString(R.string.phone_lbl_settings_anti_theft_lock_screen_secs), remainingMillis / 1000);
        // At zero or below the demo titles stay visible but the time text is blanked.
        if (remainingMillis <= 0) {
            if (llDemoTitles != null) {
                llDemoTitles.setVisibility(View.VISIBLE);
            }
            timeLeftView.setVisibility(View.VISIBLE);
            timeLeftView.setText("");
            return;
        }
        llDemoTitles.setVisibility(View.VISIBLE);
        timeLeftView.setVisibility(View.VISIBLE);
        timeLeftView.setText(displayMessage);

    }

    private void hideCountdown() {
        RelativeLayout llDemoTitles = (RelativeLayout) findOverlayViewById(R.id.llDemoTitles);
        // Also assigns timeLeftView here, so later showCountdown calls have a view outside demo
        // setup.
        timeLeftView = (TextView) findOverlayViewById(R.id.tvTimeLeft);
        if (llDemoTitles != null) {
            llDemoTitles.setVisibility(View.GONE);
            timeLeftView.setVisibility(View.GONE);
            timeLeftView.setText("");
        }
    }

    private void initFingerprint() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : initFingerprint: below M or demo screen");
        }

        // After a reboot the flag set elsewhere forces password entry instead of fingerprint.
        // onDestroy clears it.
        boolean isRebooted = PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_BLOCK_SCREEN_AFTER_REBBOT", false);

        // Unsupported hardware, demo mode or the after-reboot flag all skip fingerprint. Password
        // entry is requested only if the dialog already exists, so on first creation nothing is
        // shown yet.
        if (!VersionCheck.supportsFingerprint() || AtLockController.isDemoMode() || isRebooted) {
            // FingerPrint cannot be used, show password dialog
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : initFingerprint : below M or demo screen");
            }
            if (authDialog != null) {
                authDialog.showPasswordEntry();
            }
        } else {
            // check if fingerprint is available and not disabled
            boolean isFingerprintConfigured = FingerprintHelper.isFingerprintAvailable(AppController.getAppContext());
            if (!isFingerprintConfigured) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : initFingerprint : Fingerprint not configured or not supported");
                }
                // Fingerprint not configured for the device
                if (authDialog != null) {
                    authDialog.showPasswordEntry();
                }
                return;
            }

            //Fingerprint ready to use, initialize listeners
            EventDispatcher.getInstance().register(this, 1000);
            startFingerprintAuthentication();
        }
    }

    /**
     * Stops listening, cancels and drops both delayed tasks, unregisters from the dispatcher, and
     * nulls the helper and uiHandler. A later setupViews recreates uiHandler, and
     * startFingerprintAuthentication fetches the helper again.
     */
    private void releaseFingerprint() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : deInitFingerprint: below M or demo screen");
        }
        stopFingerprint();

        if (fingerprintErrorTask != null) {
            if (uiHandler != null) {
                uiHandler.removeCallbacks(fingerprintErrorTask);
            }
            fingerprintErrorTask = null;
        }
        if (scanRestartTask != null) {
            if (uiHandler != null) {
                uiHandler.removeCallbacks(scanRestartTask);
            }
            scanRestartTask = null;
        }

        try {
            if (VersionCheck.supportsFingerprint() && !AtLockController.isDemoMode()) {
                EventDispatcher.getInstance().unregister(this, 1000);
            }
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AT", 5, "PhoneAtFullScreenBlockOverlay : deinitFingerprint ");
            }
        }

        fingerprintManager = null;
        uiHandler = null;
    }

    private void startFingerprintAuthentication() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : startFingerprintAuthentication " + fingerprintManager);
        }
        // The helper is fetched lazily, so it is available again after releaseFingerprint nulled
        // it.
        if (fingerprintManager == null) {
            fingerprintManager = FingerprintHelper.getInstance(AppController.getAppContext());
        }
        // While the password dialog is up, no scan starts; the dialog is told to show its
        // fingerprint error state instead.
        if (passwordDialogShown) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : Pwd Dialog Error Data...");
            }
            if (authDialog != null) {
                authDialog.showFingerprintError();
            }
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : No Pwd Dialog...");
            }
            fingerprintManager.authenticate(PhoneAtFullScreenBlockOverlay.this, null, null, this, false);
        }
        // Clears the error flag and cancels pending tasks, so a restart clears any earlier error
        // state. uiHandler must exist here whenever a task is non-null.
        fingerprintError = false;
        if (fingerprintErrorTask != null) {
            uiHandler.removeCallbacks(fingerprintErrorTask);
        }
        if (scanRestartTask != null) {
            uiHandler.removeCallbacks(scanRestartTask);
        }

        // Brings the full-screen block activity forward each time scanning starts.
        launchFullScreenBlock();

        boolean isFingerPrintEnabled = false;
        if (fingerprintManager != null) {
            try {
                isFingerPrintEnabled = fingerprintManager.isFingerprintEnabled();
            } catch (Exception ignored) {
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : startFingerprintAuthentication : Fingerprint registration success");
            }

            //        Fingerprint Not configured or not supported
            if (!isFingerPrintEnabled) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : startFingerprintAuthentication : Fingerprint not configured or not supported");
                }
                if (authDialog != null) {
                    authDialog.showPasswordEntry();
                }
            }
        }
    }

    private void stopFingerprint() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : stopFingerprint: below M or demo screen");
        }
        // Stops the helper only when fingerprint is supported and demo mode is off, matching when
        // initFingerprint would have started it.
        if (VersionCheck.supportsFingerprint() && !AtLockController.isDemoMode()) {
            if (fingerprintManager != null) {
                fingerprintManager.stopListening();
            }
        }
    }

    @Override
    public void onAuthenticated() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 1, "BlockScreen : Fingerprint : onAuthenticated: ");
        }
        Analytics analytics = Analytics.getInstance();
        String category = "Fingerprint";
        String action = "Functionality";
        String label = "Anti-theft : " + AppController.getAppContext().getString(R.string.ga_fp_sucess);
        analytics.trackEvent(category, action, label, null);
        // Reset count of wrong attempts.
        AntiTheftSettings.getInstance().setWrongAttemptCount(0);
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "KEY_ADMIN_TOOL_BLOCK", false);
        AtDeviceBlocker.Companion.getInstance().stopBlocking();
        ToastUtils.showToastById(R.string.phone_msg_settings_at_phone_unblocked, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAuthenticationEvent(int reason, int typeOfTrigger, CharSequence helpString, boolean isCancelCalled) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : Fingerprint :AUTHENTICATION_ERROR " + reason + ":" + typeOfTrigger + ":" + isCancelCalled + ":" + helpString);
        }
        // Reason 0 is a rejected fingerprint, reason 1 an error that ends scanning, and reason 2 a
        // help message, which is only tracked.
        if (reason == 0) {
            Analytics analytics = Analytics.getInstance();
            String category = "Fingerprint";
            String action = "Functionality";
            String label = "Anti-theft : " + AppController.getAppContext().getString(R.string.ga_fp_fail);
            analytics.trackEvent(category, action, label, null);
            // Increase count of wrong attempts.
            AntiTheftSettings.getInstance().setWrongAttemptCount(AntiTheftSettings.getInstance().getWrongAttemptCount() + 1);
            /*
            * Capture the intruder image once the wrong attempt count reaches the configured limit.
            */
            if (AntiTheftSettings.getInstance().getWrongAttemptCount() == AtLockController.getMaxWrongAttempts()) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : Fingerprint : caprure intruder");
                }

                AntiTheftSettings.getInstance().setWrongAttemptCount(0);
                captureIntruder();
            }
        } else if (reason == 1) {
            Analytics analytics = Analytics.getInstance();
            String category = "Fingerprint";
            String action = "Functionality";
            String label = "Anti-theft : " + AppController.getAppContext().getString(R.string.ga_fp_error) + helpString;
            analytics.trackEvent(category, action, label, null);
            // After an error, scanning is stopped unless the cancel already stopped it, and the
            // dialog is opened if the user had pressed unlock.
            fingerprintError = true;
            if (!isCancelCalled) {
                stopFingerprint();
            }
            if (!passwordDialogShown && unlockRequested) {
                showAuthDialog();
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : Fingerprint :AUTHENTICATION_ERROR ");
            }

            if (fingerprintErrorTask == null) {
                fingerprintErrorTask = new Runnable() {
                    @Override
                    public void run() {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : Fingerprint ");
                        }
                        if (authDialog != null) {
                            authDialog.showPasswordEntry();
                        }
                    }
                };
            }
            if (scanRestartTask == null) {
                scanRestartTask = new Runnable() {
                    @Override
                    public void run() {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : onError : start scanning after 30sec");
                        }
                        if (VersionCheck.supportsFingerprint() && !AtLockController.isDemoMode()) {
                            initFingerprint();
                        }
                    }
                };
            }
            // Password entry opens after 1.5 seconds, and scanning restarts after scanRestartDelay
            // (32 seconds). Removing both first keeps only one of each pending.
            if (uiHandler != null) {
                uiHandler.removeCallbacks(fingerprintErrorTask);
                uiHandler.removeCallbacks(scanRestartTask);
                uiHandler.postDelayed(fingerprintErrorTask, 1500);
                uiHandler.postDelayed(scanRestartTask, scanRestartDelay);
            }
            // Unregisters from the dispatcher. initFingerprint registers again when
            // scanRestartTask runs.
            if (VersionCheck.supportsFingerprint() && !AtLockController.isDemoMode()) {
                EventDispatcher.getInstance().unregister(this, 1000);
            }
        } else if (reason == 2) {
            Analytics analytics = Analytics.getInstance();
            String category = "Fingerprint";
            String action = "Functionality";
            String label = "Anti-theft : " + AppController.getAppContext().getString(R.string.ga_fp_help) + helpString;
            analytics.trackEvent(category, action, label, null);
        }
    }

    private void captureIntruder() {
        // Posted to the main looper because the fingerprint callback may arrive on another thread.
        // Capture happens only with valid activation info.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (AppController.getInstance().getActivationInfo() != null
                        && AppController.getInstance().getActivationInfo().isValid()) {
                    // The receiver is registered before the service starts, so the image broadcast
                    // the service sends is not missed.
                    registerIntruderReceiver("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE");
                    IntruderUtils.startIntruderService(AppController.getAppContext());
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : Fingerprint : caprured intruder successfully");
                    }
                }
            }
        });
    }

    private void registerIntruderReceiver(String strAction) {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(strAction);
        // Any earlier receiver is unregistered before a new one is created, so one receiver
        // listens at a time.
        unregisterIntruderReceiver();
        cardEventReceiver = new AntitheftCardEventReceiver();
        LocalBroadcastManager.getInstance(AppController.getAppContext()).registerReceiver(
                cardEventReceiver, mIntentFilter);
    }

    private void unregisterIntruderReceiver() {
        if (cardEventReceiver != null) {
            LocalBroadcastManager.getInstance(AppController.getAppContext()).unregisterReceiver(
                    cardEventReceiver);
        }
    }

    @Override
    public void onDialogClosed() {
        // Closing the dialog clears the flag and restarts fingerprint listening with the
        // application context, if the helper still exists.
        passwordDialogShown = false;
        if (fingerprintManager != null) {
            fingerprintManager.authenticate(AppController.getAppContext(), null, null,
                    PhoneAtFullScreenBlockOverlay.this, false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same gate as onClick. The row at position is looked up in the contacts list, and the SOS
        // label string selects the emergency call instead of a normal call.
        if ((isBlockActive() != true || AntiTheftSettings.getInstance().isActionAllowed()) && !isCreated()) {
            if (AtLockController.isDemoMode()) {
                ToastUtils.showToast(getString(R.string.phone_lbl_no_action_demo), Toast.LENGTH_LONG);
            } else {
                String number = contacts.get(position).getNumber();
                if (number.equals(getString(R.string.phone_lbl_blocked_screen_sos_entry))) {
                    callEmergencyNumber();
                } else {
                    callContact(number);
                }
            }
        }
    }

    private void callContact(final String number) {
        Analytics analytics = Analytics.getInstance();
        String category = "Anti-theft";
        String action = "Functionality";
        Context context = AppController.getAppContext();
        String label = context.getString(R.string.ga_block_screen_contact_call);
        analytics.trackEvent(category, action, label, null);
        // Marks a contact call, brings the block activity forward, places the call, and one second
        // later checks for the dialer. A failed call is only logged.
        callingContact = true;
        launchFullScreenBlock();
        try {
            CallUtils.placeCall(AppController.getAppContext(), number);
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AT", 5, "PhoneAtFullScreenBlockOverlay : call : Error");
            }
        }
        scheduleDialerCheck();
        return;
    }

    private void launchFullScreenBlock() {
        final Context context = AppController.getAppContext();
        Intent intent = new Intent(context, ScrAtFullScreenBlock.class);
        // NEW_TASK is needed because the activity is started from the application context.
        // CLEAR_TOP and REORDER_TO_FRONT bring an existing instance forward instead of stacking
        // copies.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        context.startActivity(intent);
    }

    private void callEmergencyNumber() {
        Analytics analytics = Analytics.getInstance();
        String category = "Anti-theft";
        String action = "Functionality";
        Context context = AppController.getAppContext();
        String label = context.getString(R.string.ga_block_screen_emergency_dialer);
        analytics.trackEvent(category, action, label, null);
        // Marks the call as an emergency call, so watchDialerAndReact can take the admin-release
        // path if no dialer app is found in front.
        callingContact = false;

        launchFullScreenBlock();
        try {
            String emergencyNumber = "";
            CallUtils.startEmergencyCall(AppController.getAppContext(), emergencyNumber);
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AT", 5, "PhoneAtFullScreenBlockOverlay : showEmergencyDialer : Error");
            }
        }
        scheduleDialerCheck();
        return;
    }

    private void scheduleDialerCheck() {
        // Waits one second on the main looper so the dialer can come up, and runs only above API
        // 15.
        Handler dialerHandler = new Handler(Looper.getMainLooper());
        dialerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // On KitKat and above, the dialer check runs on a new thread because it
                        // sleeps and polls. Below KitKat it only wakes the watcher.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            new Thread() {
                                @Override
                                public void run() {
                                    watchDialerAndReact();
                                }
                            }.start();
                        } else {
                            if (watcher != null) {
                                watcher.activityResuming(0);
                            }
                        }
                    } catch (RemoteException e) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logWithThrowable("GENERAL", 5, " ", e);
                        }
                    }
                }
            }
        }, 1000);
    }

    private void watchDialerAndReact() {
        String foregroundPackageName = RunningAppManager.getInstance().getForegroundPackage();
        Set<String> packagesToIgnore = AtDeviceBlocker.Companion.getInstance().getTrustedPackages();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("AT", 1, "BlockScreen dialer packageName " + foregroundPackageName);
        }
        // The dialer path runs for contact calls, or when some package is in front, as long as
        // that package is not this app. Otherwise the code takes the admin-release branch.
        if ((callingContact || !StringUtils.isNullOrEmpty(foregroundPackageName)) && !AppController.getAppContext().getPackageName().equals(foregroundPackageName)) {
            try {
                // Polls every 200 ms until a trusted package is in front, then wakes the watcher,
                // waits two seconds, and wakes it once more.
                while (!packagesToIgnore.contains(foregroundPackageName)) {
                    Thread.sleep(200);
                    foregroundPackageName = RunningAppManager.getInstance().getForegroundPackage();
                }
                if (watcher != null) {
                    watcher.activityResuming(0);
                }
                Thread.sleep(2000);
                if (packagesToIgnore.contains(foregroundPackageName)) {
                    if (watcher != null) {
                        watcher.activityResuming(0);
                    }
                }
            } catch (Exception ex) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("AT", 5, " Error :", ex);
                }
            }
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("AT", 1, "PhoneAtFullScreenBlockOverlay : showEmergencyDialer :isAdminActive " + AdminController.isAdminActive());
            }
            // With admin active, it sets the PIN as admin password unless restricted, releases
            // admin, dismisses the dialog, pauses the blocker and opens the emergency dialer.
            if (AdminController.isAdminActive()) {
                adminPasswordRestored = false;
                boolean passwordResetRestricted = VersionCheck.isPasswordResetRestricted(AppController.getAppContext());
                if (!passwordResetRestricted) {
                    AdminController.setPassword(AppPinUtil.INSTANCE.getPinValue());
                    adminPasswordRestored = true;
                }
                AdminController.releaseAdmin();
                if (authDialog != null) {
                    authDialog.dismissDialog();
                }
                AtDeviceBlocker.Companion.getInstance().pause();
                try {
                    String emergencyNumber = "";
                    CallUtils.startEmergencyCall(AppController.getAppContext(), emergencyNumber);
                } catch (Exception ex) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("AT", 5, "PhoneAtFullScreenBlockOverlay : showEmergencyDialer : Error");
                    }
                }
                Handler dialerHandler = new Handler(Looper.getMainLooper());
                // Ten seconds later, it clears a password it set (trying null first, then an empty
                // string if null is rejected), logs a deactivation report, restarts blocking and
                // marks the device blocked for deactivation.
                dialerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("AT", 3, "AT : dialer ");
                        }
                        if (adminPasswordRestored) {
                            if (!AdminController.setPassword(null)) {
                                AdminController.setPassword("");
                            }
                        }

                        LinkedHashMap<String, String> alarmData = new LinkedHashMap<String, String>();
                        alarmData.put(getString(R.string.phone_lbl_al_activity_source),
                                getString(R.string.phone_lbl_al_source_device));
                        alarmData.put(getString(R.string.phone_lbl_al_status),
                                getString(R.string.lbl_at_report_device_blocked_for_deactivation));
                        alarmData.put(getString(R.string.phone_lbl_al_reason),
                                getString(R.string.msg_at_report_reason_device_admin_deactivate));
                        ActivityNavigator.logActivity(getString(R.string.lbl_at_report_device_blocked_for_deactivation),
                                "ANTI_THEFT", alarmData);

                        AtDeviceBlocker.Companion.getInstance().startBlocking();
                        AntiTheftSettings.getInstance().setBlockedForDeactivation(true);
                    }
                }, 10000);
            }
        }
    }

    /**
     * One list row: the dialled number and the masked name. The SOS row has an empty name.
     */
    class ContactItem {
        private String number;
        private String displayName;
        private int position = 0;

        public ContactItem(String number, String displayName) {
            this.number = number;
            this.displayName = displayName;
        }

        public String getNumber() {
            return number;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    /**
     * Binds contact rows and handles taps on them itself. Taps are resolved through the outer
     * contacts list, not through items.
     */
    class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> implements View.OnClickListener {
        List<ContactItem> items = null;

        public ContactAdapter(List<ContactItem> data) {
            super();
            items = data;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row layout must provide tvAlternateContactName and tvAlternateContact, because
            // both views are stored on the holder.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_at_settings_alternate_contact_item, parent, false);
            ContactViewHolder vh = new ContactViewHolder(v);
            vh.nameView = (TextView) v.findViewById(R.id.tvAlternateContactName);
            vh.numberView = (TextView) v.findViewById(R.id.tvAlternateContact);
            return vh;
        }

        @Override
        public void onBindViewHolder(ContactViewHolder holder, int position) {
            ContactItem item = items.get(position);
            // Name and number are read from the adapter's own items list by position.
            String displayName = item.getDisplayName();
            // An empty name, as on the SOS row, hides the name view, so only the number text is
            // shown.
            if (!StringUtils.isNullOrEmpty(displayName)) {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(displayName);
            } else {
                holder.nameView.setVisibility(View.GONE);
            }

            holder.numberView.setText(item.getNumber());
            // The holder is stored as the row tag so onClick can read its position.
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            final ContactViewHolder vholder = (ContactViewHolder) view.getTag();
            // Same gate and dispatch as onItemClick, with the position taken from the tapped
            // holder.
            if ((isBlockActive() != true || AntiTheftSettings.getInstance().isActionAllowed()) && !isCreated()) {
                if (AtLockController.isDemoMode()) {
                    ToastUtils.showToast(getString(R.string.phone_lbl_no_action_demo), Toast.LENGTH_LONG);
                } else {
                    String number = contacts.get(vholder.getPosition()).getNumber();
                    if (number.equals(getString(R.string.phone_lbl_blocked_screen_sos_entry))) {
                        callEmergencyNumber();
                    } else {
                        callContact(number);
                    }
                }
            }
        }
    }
}
