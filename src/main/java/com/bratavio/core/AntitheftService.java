/*
 * Connects the anti-theft feature to the app's service lifecycle and its event dispatch. The
 * lifecycle callbacks add and remove this object as a listener on AppController notifier ids 1,
 * 18, 22 and 35, and onEvent passes incoming event codes to AntitheftController. Flags such as
 * blocked, alarm, enabled and first start live in the shared AntiTheftState object, and other
 * flags live in preferences. onInitialize runs start() and then creates the static
 * AntitheftAlarmService that stop() later uses, so stop() needs onInitialize to have run first.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.preference.PreferenceManager;

import com.bratavio.platform.antitheft.backend.AtDeviceBlocker;
import com.bratavio.platform.antitheft.backend.AntitheftController;
import com.bratavio.platform.antitheft.backend.DialCallService;
import com.bratavio.platform.antitheft.backend.SmsSender;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.features.FeatureEvents;

import kotlin.collections.CollectionsKt;

public final class AntitheftService implements ServiceHandle, ServiceLifecycle, LifecycleListener, EventListener3, Resettable, ServiceControl {
    private static final String LOG_TAG = "AntitheftService: ";
    /**
     * The same value is passed as a literal to registerListener in onInitialize, and through this
     * constant to saveToken in onDeinitialize.
     */
    private static final String RDM_TAG_ANTITHEFT = "at";
    /**
     * Null until onInitialize assigns it. It is static, so every instance shares it, and stop()
     * works on whichever one was assigned last.
     */
    private static AntitheftAlarmService backgroundService;
    /**
     * The constructor overwrites this, so it holds the most recently constructed instance, or null
     * if none has been built yet.
     */
    private static AntitheftService instance;
    public static final Companion Companion = new Companion(null);

    public AntitheftService() {
        instance = this;
    }

    /**
     * The module SubscriptionStateProvider created, or null before it exists.
     */
    public static AntitheftService getInstance() {
        return instance;
    }

    public final boolean isDeviceBlocked() {
        // These four accessors go through AntiTheftState.INSTANCE.getState(), the same object that
        // onEvent, start and onDeinitialize consult. Flags set elsewhere are therefore visible
        // here, and changes made here are seen there.
        return AntiTheftState.INSTANCE.getState().isBlocked();
    }

    public final void setBlocked(boolean blocked) {
        AntiTheftState.INSTANCE.getState().setBlocked(blocked);
    }

    public final boolean isAlarmActive() {
        return AntiTheftState.INSTANCE.getState().isAlarmActive();
    }

    public final void setAlarmActive(boolean active) {
        AntiTheftState.INSTANCE.getState().setAlarmActive(active);
    }

    /**
     * Whether the anti-theft service (id 3) is running.
     */
    public final boolean isActive() {
        return AppController.getInstance().isServiceRunning(3);
    }

    /**
     * Follows the "block on airplane mode" setting: airplane-mode changes (notifier 1, event 21)
     * are watched while it is on. The second argument is unused.
     */
    public final void applyAirplaneModeBlock(boolean block, int unused) {
        // true goes to scheduleCheck, which adds notifier 1 with 1000. false goes to cancelCheck,
        // which removes it with the same arguments.
        if (block) {
            scheduleCheck();
        } else {
            cancelCheck();
        }
    }

    public final void onSim1Trusted(String imsi) {
        // The imsi argument is ignored in both slot callbacks; they only log.
        log("Antitheft service: SIM in slot 1 is now trusted");
    }

    public final void onSim2Trusted(String imsi) {
        log("Antitheft service: SIM in slot 2 is now trusted");
    }

    /**
     * Sends the message by SMS to each trusted number, on the given SIM slot.
     */
    public final void showMessage(String message, int slot) {
        // Null or empty entries are skipped, and an empty list sends nothing. The slot is passed
        // through to SmsSender unchanged.
        for (String number : AntiTheftSettings.Companion.getInstance().getTrustedNumbers()) {
            if (number != null && number.length() != 0) {
                SmsSender.Companion.send(number, message, slot);
            }
        }
    }

    /**
     * Below API 25 the manager stays null, so nothing is removed and the preference is left alone.
     * Any exception is logged and swallowed, which keeps the flag true when removal throws.
     */
    private final void removeDynamicShortcut() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftService: removeDynamicShortcut:");
        }
        try {
            int i = Build.VERSION.SDK_INT;
            ShortcutManager shortcutManager = null;
            if (i >= 25) {
                shortcutManager = AppController.getAppContext().getSystemService(ShortcutManager.class);
            }
            if (shortcutManager != null) {
                if (i >= 25) {
                    shortcutManager.removeDynamicShortcuts(CollectionsKt.listOf("dyanmicShortcut"));
                }
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getContext()).edit();
                // Clearing the flag only after the removal call means onUpgrade skips this method
                // on later upgrades.
                edit.putBoolean(AntiTheftConstants.IS_SHORTCUT_ENABLED, false);
                edit.apply();
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SCANNER", 3, "AntitheftService: Exception while removing app shortcut :", e);
            }
        }
    }

    @Override
    public int onEvent(int eventType, Object data) {
        boolean permitted = false;
        switch (eventType) {
            case 1:
                return AntitheftController.onIncomingSms(data);
            case 3:
                return AntitheftController.onCallPickedUp(data);
            case 6:
                return AntitheftController.onCallEnded(data);
            case 21:
                return AntitheftController.onAirplaneModeChanged();
            case 83:
                // Work goes ahead when FeatureGate reports the device unsupported or feature 2 is
                // enabled. Otherwise it logs and returns.
                if (!FeatureGate.isSupported() || FeatureChecker.companion.isEnabled(2)) {
                    permitted = true;
                }
                if (!permitted) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("ANTITHEFT", 3, "AntitheftService : EventNotify : Permission Denied");
                    }
                    return 2;
                }
                // Removes the notifier-18 registration that start adds on first start (delay 0),
                // before the airplane-mode check runs.
                AppController.getInstance().removeNotifier(18, this, 0);
                if (SystemManager.isAirplaneModeOn(AppController.getAppContext())) {
                    AntiTheftState state = AntiTheftState.INSTANCE.getState();
                    Intrinsics.checkNotNull(state);
                    // Example: airplane mode on and state enabled leads to blockForAirplaneMode.
                    // Airplane mode off, or state disabled, does nothing and still returns 2.
                    if (state.isEnabled()) {
                        AntitheftController.blockForAirplaneMode();
                    }
                }
                return 2;
            default:
                return 2;
        }
    }

    @Override
    public void onRefresh() {
        log("Antitheft service onUpgrade");
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftService: onUpgrade():");
        }
        // A missing preference counts as false. AntitheftController.onAppUpgrade then runs whether
        // or not the shortcut was removed.
        if (PreferenceManager.getDefaultSharedPreferences(AppController.getAppContext()).getBoolean(AntiTheftConstants.IS_SHORTCUT_ENABLED, false)) {
            removeDynamicShortcut();
        }
        AntitheftController.onAppUpgrade(oldVersion, newVersion);
    }

    public final void log(String message) {
        // A null message throws here even when logging is off.
        Intrinsics.checkNotNullParameter(message, "logs");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, "" + message);
        }
    }

    public final void scheduleCheck() {
        // start() makes the same registration when the state is enabled. cancelCheck and stop
        // remove it with identical arguments.
        AppController.getInstance().addNotifier(1, this, 1000);
    }

    public final void addCallListener() {
        try {
            AtQueueProperties load = AtQueueProperties.loader.load();
            Intrinsics.checkNotNull(load);
            // Notifier 35 is added when auto-answer is on or a dial succeeded. Otherwise it is
            // added only when the state asks for a call listener.
            if (load.isAutoAnswerEnabled() || DialCallService.isCallSuccess) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "addCallListener");
                }
                AppController.getInstance().addNotifier(35, this, 1000);
                // The early return stops a second addNotifier(35) call for the same cause.
                return;
            }
            AntiTheftState state = AntiTheftState.INSTANCE.getState();
            Intrinsics.checkNotNull(state);
            if (state.isCallListenerRequired()) {
                AppController.getInstance().addNotifier(35, this, 1000);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : addCallListener : exception : " + e);
            }
        } catch (NoClassDefFoundError unused) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 3, "AntitheftUtil : addCallListener : NoClassDefFoundError");
            }
        }
    }

    @Override
    public boolean isReady() {
        FeatureChecker.Companion companion = FeatureChecker.companion;
        Logger2.logMessage("ANTITHEFT", 1, "AntitheftService" + companion.getFeatureName(2));
        return companion.isEnabled(2);
    }

    public final void removeCallListener() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "removeCallListener");
        }
        // Uses the same id and delay as addCallListener. stop() calls this as part of its
        // teardown.
        AppController.getInstance().removeNotifier(35, this, 1000);
    }

    @Override
    public void onInitialize() {
        log("Antitheft service onInitialize");
        start();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "Antitheft onInitialize");
        }
        AntiTheftState.StateHolder stateHolder = AntiTheftState.INSTANCE;
        stateHolder.getState();
        AppController.getInstance().addNotifier(22, this, 1000);
        RdmUtil.registerListener("antiTheftSettings", new RdmSettingsImpl());
        RdmUtil.registerListener("at", new RdmAntiTheftSettings());
        boolean adminToolBlock = PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "KEY_ADMIN_TOOL_BLOCK", false);
        AntiTheftState state = stateHolder.getState();
        Intrinsics.checkNotNull(state);
        // All three conditions must hold. For example, blocked is true, KEY_ADMIN_TOOL_BLOCK is
        // true and service 3 is not running. The method then marks the screen to be shown after
        // reboot and shows the block screen at once.
        if (state.isBlocked() && adminToolBlock && !AppController.getInstance().isServiceRunning(3)) {
            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_BLOCK_SCREEN_AFTER_REBBOT", true);
            AtDeviceBlocker.Companion.getInstance().showBlockScreen(null, null);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 3, "Antitheft -> onInitialize() -> admintool block -> Starting AtDeviceBlocker.start()");
            }
        } else if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "Antitheft -> onInitialize() -> admintool block -> Phone was not blocked earlier. Ignoring.");
        }
        // The alarm is scheduled only when anti-theft is both not enabled and not configured.
        // onFirstRun clears the configured flag.
        if (!AntitheftController.INSTANCE.isAntitheftEnabled() && !AntitheftController.isAntitheftConfigured()) {
            AntitheftController.scheduleAntitheftAlarm(1);
        }
        // Each call replaces the static reference with a new service, which is resumed and then
        // started. stop() later acts on this latest one.
        backgroundService = new AntitheftAlarmService();
        AntitheftAlarmService antitheftAlarmService = backgroundService;
        Intrinsics.checkNotNull(antitheftAlarmService);
        antitheftAlarmService.onResume();
        AntitheftAlarmService antitheftAlarmService2 = backgroundService;
        Intrinsics.checkNotNull(antitheftAlarmService2);
        antitheftAlarmService2.start();
    }

    @Override
    public void onStart() {
        log("Antitheft service onEnable");
    }

    @Override
    public void onStop() {
        log("Antitheft service onDisable");
    }

    @Override
    public void onDeinitialize() {
        // Removes notifier 22, resets the state, deletes the app folders, the alternate-contacts
        // file and the trusted SIM list, and then saves the RDM token.
        log("Antitheft service onDeinitialize");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "Antitheft onDeinitialize");
        }
        AppController.getInstance().removeNotifier(22, this, 1000);
        AntiTheftState.StateHolder stateHolder = AntiTheftState.INSTANCE;
        AntiTheftState state = stateHolder.getState();
        Intrinsics.checkNotNull(state);
        state.reset();
        FileUtils.deleteAllAppFolders();
        AlternateContacts.Companion.getInstance().deleteFile();
        TrustedSimList companion = TrustedSimList.Companion.getInstance();
        Intrinsics.checkNotNull(companion);
        companion.clear();
        AntiTheftState state2 = stateHolder.getState();
        Intrinsics.checkNotNull(state2);
        // isBlocked is read after state.reset(), so whether stopBlocking runs depends on what
        // reset leaves in that flag.
        if (state2.isBlocked()) {
            AtDeviceBlocker.Companion.getInstance().stopBlocking();
        }
        RdmUtil.saveToken(RDM_TAG_ANTITHEFT);
    }

    @Override
    public void onFirstRun() {
        log("Antitheft service onFirstRun");
        // The false flag feeds the isAntitheftConfigured check in onInitialize.
        AntitheftController.setAntitheftConfigured(false);
    }

    @Override
    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftService Telemetry: Feature : " + AppConstants.ANTI_THEFT + "Status: true  Permission: 2");
        }
        FeatureEvents.reportFeatureStatus(AppConstants.ANTI_THEFT, true, 2);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftService:start()");
            if (Logger2.loggingEnabled) {
                Logger2.logMessageDeferred("ANTITHEFT", 1, FeatureChecker.companion.getFeatureName(2));
            }
        }
        AntitheftController.recordAppKillState();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "Antitheft service start");
            Logger2.logMessageDeferred("ANTITHEFT", 3, "Antitheft service start");
        }
        // Starts true and is cleared only when SystemManager reports airplane mode off.
        boolean airplaneModeOn = true;
        try {
            // This is read after recordAppKillState has run.
            boolean booleanValue = PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_IS_APP_KILL", false);
            if (AppController.getInstance().isServiceRunning(3)) {
                AppController instance = AppController.getInstance();
                AntiTheftState.StateHolder stateHolder = AntiTheftState.INSTANCE;
                // state and state2 come from the same getState call. isFirstStart is read from
                // state.
                AntiTheftState state = stateHolder.getState();
                Intrinsics.checkNotNull(state);
                AntiTheftState state2 = stateHolder.getState();
                Intrinsics.checkNotNull(state2);
                if (state2.isEnabled()) {
                    instance.addNotifier(1, this, 1000);
                }
                addCallListener();
                AntitheftController.checkAllAntitheftServices();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "Adding current SIM(s) to trusted SIM's list because of reactivation. IsFirstStart = " + state.isFirstStart());
                }
                if (state.isFirstStart()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessageDeferred("ANTITHEFT", 3, FeatureChecker.companion.getFeatureName(2));
                    }
                    // Clearing the flag before trusting the SIM means later starts skip this
                    // branch. The return also skips the airplane-mode handling on that first
                    // start.
                    state.setFirstStart(false);
                    AntitheftController.trustCurrentSim();
                    instance.addNotifier(18, this, 0);
                    return;
                }
                if (!SystemManager.isAirplaneModeOn(AppController.getAppContext())) {
                    airplaneModeOn = false;
                }
                if (airplaneModeOn) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessageDeferred("ANTITHEFT", 1, FeatureChecker.companion.getFeatureName(2));
                    }
                    // Example: airplane mode on with PREF_IS_APP_KILL true only logs. With it
                    // false, onAirplaneModeChanged runs.
                    if (booleanValue) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("ANTITHEFT", 3, "Application Killed Airplane mode is ON");
                            Logger2.logMessageDeferred("ANTITHEFT", 1, "Application Killed Airplane mode is ON");
                        }
                    } else {
                        AntitheftController.onAirplaneModeChanged();
                    }
                }
            } else if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 3, "Antitheft service did not start as AntiTheft is disabled.");
                Logger2.logMessageDeferred("ANTITHEFT", 1, FeatureChecker.companion.getFeatureName(2));
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 5, "Antitheft.start", e);
            }
        }
    }

    @Override
    public void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftService Telemetry: Feature : " + AppConstants.ANTI_THEFT + "Status: false  Permission: 2");
        }
        FeatureEvents.reportFeatureStatus(AppConstants.ANTI_THEFT, false, 2);
        log("Antitheft service stop");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftService:stop()");
            Logger2.logMessageDeferred("ANTITHEFT", 1, "AntitheftService:stop()");
        }
        AntitheftAlarmService antitheftAlarmService = backgroundService;
        Intrinsics.checkNotNull(antitheftAlarmService);
        antitheftAlarmService.stop();
        try {
            // Removes notifiers 1 and 18 with the delays they were added with, then 35 through
            // removeCallListener. Notifier 22 stays until onDeinitialize.
            AppController.getInstance().removeNotifier(1, this, 1000);
            AppController.getInstance().removeNotifier(18, this, 0);
            removeCallListener();
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ANTITHEFT", 5, "Antitheft.stop", e);
            }
        }
    }

    public final void cancelCheck() {
        // Mirrors scheduleCheck with the same id and delay.
        AppController.getInstance().removeNotifier(1, this, 1000);
    }

    /**
     * The constructor that takes a DefaultConstructorMarker is the one the static Companion field
     * uses. getInstance returns the same static field as AntitheftService.getInstance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AntitheftService getInstance() {
            return instance;
        }
    }
}
