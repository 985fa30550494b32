/*
 * Sets up process-wide state when Android creates the app: onCreate stores the application context
 * in static fields, gives the controller its settings and database owner, configures file logging
 * and ads, then uses the first-load flag and saved version code to decide whether to register
 * receivers and schedule work. After that, initServices hands the default preferences to each
 * component and the controller starts. The class also observes the process lifecycle and resets
 * some state whenever the app leaves the foreground. The static helpers use the same Mobsec
 * preferences and need onCreate to have set appContext first.
 */
package com.bratavio.platform;
import com.bratavio.core.FeatureFlags;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.bratavio.core.AntiTheftSettings;
import com.bratavio.core.AntispywareSettings;
import com.bratavio.core.AppController;
import com.bratavio.core.AppStatusPreferences;
import com.bratavio.core.BatterySaverSettingsRepository;
import com.bratavio.core.ConfigSnapshot;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.FeatureGate;
import com.bratavio.core.FileLogger;
import com.bratavio.core.FirstRunPreferencesImpl;
import com.bratavio.core.IntruderPreferences;
import com.bratavio.core.LogConfig;
import com.bratavio.core.Logger2;
import com.bratavio.core.LoggerConfig;
import com.bratavio.core.MobileAdsFacade;
import com.bratavio.core.NotificationRepository;
import com.bratavio.core.PackageConfig;
import com.bratavio.core.BlockedListStore;
import com.bratavio.core.PreferenceBinder;
import com.bratavio.core.PreferenceBinder2;
import com.bratavio.core.PreferenceBinder3;
import com.bratavio.core.PreferenceBinder4;
import com.bratavio.core.PreferenceBinder5;
import com.bratavio.core.PreferenceBinder6;
import com.bratavio.core.PreferencesHelper;
import com.bratavio.core.ReceiverRegistrar;
import com.bratavio.core.RiskRepository;
import com.bratavio.core.SecureDeleteController;
import com.bratavio.core.SecurityDeactivator;
import com.bratavio.core.SupportLogManager;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.SharedPrefsStore2;
import com.bratavio.core.WifiSecurityPreferences;
import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.license.services.LicenseInitializeService;
import com.bratavio.platform.mobile.libservice.LibraryHolder;
import com.bratavio.platform.mobile.libservice.MockServiceImpl;
import com.bratavio.platform.phoneboost.PhoneBoostService;
import com.bratavio.platform.receivers.DummyBroadcastReceiver;
import com.bratavio.platform.scan.ScanService;
import com.bratavio.platform.scan.viewmodel.ThreatReportService;
import com.bratavio.platform.schedule.SchedulerWorker;
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionService;

public final class Main extends Application implements LifecycleEventObserver {
    /**
     * Null until onCreate assigns it, so the static helpers below fail if called earlier, for
     * instance from a content provider, which Android creates before Application.onCreate.
     */
    public static Context appContext;
    /** The same context, under the name the classic dashboard reads. */
    public static Context context;
    /** Set once onCreate has brought up the services (the classic dashboard waits for it). */
    public static boolean initialized;
    /** The main thread's handler (QHThreatAlert posts its broadcast on it). */
    public static final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * The nested class has only a private constructor and no members, so this instance carries no
     * state.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before any class from a secondary dex file is loaded; on platforms with
        // native multidex support the call does nothing.
        MultiDex.install(this);
    }

    // Hands the default shared preferences to each component.
    private final void initServices() {
        // Each call fetches the preferences again instead of reusing one reference, and each
        // component is handed its preferences exactly once per onCreate.
        PhoneBoostService.Companion.install(
                PreferencesHelper.getPreferences(getApplicationContext()));

        RiskRepository.Holder.init(PreferencesHelper.getPreferences(getApplicationContext()));
        WifiSecurityPreferences.Companion.init(
                PreferencesHelper.getPreferences(getApplicationContext()));

        ScanService.Companion.init(PreferencesHelper.getPreferences(getApplicationContext()));

        // The library must be set before MockServiceImpl.initialize runs and before onStateChanged
        // calls getLibrary.
        LibraryHolder.Companion.setLibrary(
                new MockServiceImpl(PreferencesHelper.getPreferences(getApplicationContext())));
        MockServiceImpl.Companion.initialize();
        PreferenceBinder6.Companion.init(
                PreferencesHelper.getPreferences(getApplicationContext()));
        AntiTheftSettings.Companion.init(
                PreferencesHelper.getPreferences(getApplicationContext()));
        PreferenceBinder3.Companion.init(
                PreferencesHelper.getPreferences(getApplicationContext()));
        ThreatReportService.Companion.install(
                PreferencesHelper.getPreferences(getApplicationContext())
        );
        PreferenceBinder4.Companion.init(PreferencesHelper.getPreferences(getApplicationContext()));;
        FirstRunPreferencesImpl.Companion.init(PreferencesHelper.getPreferences(getApplicationContext()));
        SharedPrefsStore2.companion.install(
                PreferencesHelper.getPreferences(getApplicationContext()));
        IntruderPreferences.Companion.init(PreferencesHelper.getPreferences(getApplicationContext()));
        BlockedListStore.companion.init(PreferencesHelper.getPreferences(getApplicationContext()));
        PreferenceBinder.Companion.init(PreferencesHelper.getPreferences(getApplicationContext()));
        AntispywareSettings.Companion.init(PreferencesHelper.getPreferences(getApplicationContext()));
        PreferenceBinder2.Companion.init(PreferencesHelper.getPreferences(getApplicationContext()));
        SecureDeleteController.Companion.init(PreferencesHelper.getPreferences(getApplicationContext()));
        BatterySaverSettingsRepository.Companion.init(PreferencesHelper.getPreferences(getApplicationContext()));
        AppStatusPreferences.Companion.initialize(PreferencesHelper.getPreferences(getApplicationContext()));
        YoutubeSupervisionService.Companion.init(PreferencesHelper.getPreferences(getApplicationContext()));
        PreferenceBinder5.Companion.init(PreferencesHelper.getPreferences(getApplicationContext()));
        NotificationRepository.companion.initialize(PreferencesHelper.getPreferences(getApplicationContext()));
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        // ProcessLifecycleOwner sends ON_PAUSE and then ON_STOP when the last activity leaves, so
        // this block can run twice per move to the background; each step only sets a value, so
        // running it again changes nothing.
        switch (event) {
            case ON_STOP, ON_PAUSE ->  {
                AppPinUtil.INSTANCE.setPinPromptShown(false);
                FeatureChecker.Companion.setServiceEnabled(
                        false,
                        AppController.getAppContext()
                );
                // The library's status is reset to an empty string and its listener removed only
                // when the settings report isRisky false.
                if(!AppController.getInstance().getSettings().isRisky()) {
                    LibraryHolder.Companion.getLibrary().getStorage().setStatus("");
                    LibraryHolder.Companion.getLibrary().getNotifier().setListener(null);
                }
            }
            default -> {}
        }
    }

    @Override
    public void onCreate(){
        super.onCreate();
        Main.appContext = getApplicationContext();
        Main.context = Main.appContext;
        AppController.getInstance().setContext(Main.appContext);
        // The settings model reads its register path from the context set just above.
        AppController.getInstance().setSettings(new ConfigSnapshot());
        // The master database's owner: AppController hands out its database (the upgrade steps
        // drop old tables in it) and forwards the start to it.
        AppController.getInstance().setActivityComponent(new SecurityDeactivator());
        // The file logger writes the logs (bratavio.log, support_tele.log) into the "log" folder
        // that Send log collects, on or off as the logging state was stored.
        LogConfig logConfig = new LogConfig();
        // The stored logging state decides whether the logger writes at all; the two file names
        // and the tag come from SupportLogManager.
        logConfig.enabled = LoggerConfig.isEnabled();
        logConfig.secondaryFileName = SupportLogManager.LOG_FILE_NAME;
        logConfig.primaryFileName = SupportLogManager.SUPPORT_LOG_FILE_NAME;
        logConfig.logTag = SupportLogManager.LOG_TAG;
        // The path is built by plain string concatenation, so any separator must come from the
        // root or from LOG_DIRECTORY_NAME.
        logConfig.logDirectory = EnginePathProvider.getInternalFilesRoot(Main.appContext) + FileLogger.LOG_DIRECTORY_NAME;
        FileLogger.getInstance().configure(Main.appContext, logConfig);

        if(!FeatureFlags.isDisabledB()) {
            // Ads start up only while FeatureFlags.isDisabledB returns false, and then start
            // silent, with volume 0 and muted.
            MobileAdsFacade.initialize(Main.appContext);
            MobileAdsFacade.setAppVolume(0.0f);
            MobileAdsFacade.setAppMuted(true);
        }

        // Registered before initServices, so the library that onStateChanged reads may not be set
        // yet if the app leaves the foreground during startup.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // A missing key reads as true, so a fresh install counts as a first load.
        boolean is_first_load = PreferenceStore.getBooleanValue(
                Main.appContext,"Mobsec","PREF_IS_FIRST_LOAD",true
        );

        if(Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "MAIN",
                    1,
                    "*********** App started **********" + is_first_load
            );
        }

        // A saved version code from 1 to 130 clears the first-load flag.
        int mobsec_version_code = PackageConfig.getSavedVersionCode();
        // Example: a saved code of 0 gives false, 130 gives true, and 131 gives false.
        boolean is_upgrade = mobsec_version_code > 0 && mobsec_version_code <= 130;

        if (is_upgrade) {
            // Only the stored flag changes; the local is_first_load still holds the value read
            // above, which is why the check below also tests is_upgrade.
            PreferenceStore.putBoolean2(
                    Main.appContext,"Mobsec","PREF_IS_FIRST_LOAD",false
            );
        }

        // Same as !is_first_load || is_upgrade: a true first load with no upgrade skips receiver
        // registration and scheduling, while every later start or upgrade runs them.
        if (!(is_first_load && !is_upgrade)) {
            ReceiverRegistrar.register();

            // If the phone-state permission is granted and FeatureGate reports an emulator,
            // onCreate ends here, so initServices, onStart and the initialized flag below are
            // never reached.
            if (FeatureChecker.Companion.isGranted("android.permission.READ_PHONE_STATE") && FeatureGate.isRunningOnEmulator(Main.appContext)) return;

            ReceiverRegistrar.registerExtra();

            // The receiver is enabled before the broadcast goes out, since a disabled manifest
            // receiver gets nothing.
            DummyBroadcastReceiver.enableComponent();
            sendBroadcast(new Intent("com.bratavio.platform.ACTION_DUMMY"));

            // Work is scheduled only when the settings' isRisky returns true, the same test
            // onStateChanged uses.
            boolean is_activated = AppController.getInstance().getSettings().isRisky();

            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "MAIN",
                        1,
                        "*********** App started ********** is Activated =" + is_activated + " start Schedule "
                );
            }

            if (is_activated) {
                SchedulerWorker.scheduler.scheduleAll();
            }
        }

        // Runs on every start except the early return above, after the receivers and before the
        // controller starts.
        initServices();
        // The first-run and upgrade steps, and the modules the licence state allows (once the
        // components above have their preferences).
        AppController.getInstance().onStart();
        // The upgrade steps have run: record the new version (the legacy launcher's ScrUpgradeApp
        // did it), so the next start is a plain one.
        if (PackageConfig.isUpgrade()) {
            // Runs only when PackageConfig reports an upgrade.
            LicenseInitializeService.markInitialized();
        }
        // Set last, so readers see true only after services and the controller have started.
        initialized = true;
    }

    /** A flag of the "Mobsec" preferences (PREF_LICENSE_AGREED ...); false until set. */
    public static boolean isPreferenceSet(String key) {
        // Reads from the same Mobsec preferences where onCreate keeps PREF_IS_FIRST_LOAD.
        return PreferenceStore.getBooleanValue(appContext, "Mobsec", key, false);
    }

    public static void setPreference(String key, boolean value) {
        // Writes to the same Mobsec preferences that isPreferenceSet reads, so a value set here is
        // what isPreferenceSet returns for that key.
        PreferenceStore.putBoolean2(appContext, "Mobsec", key, value);
    }

    /** Closes the app task with the given id (all its screens). */
    public static void closeTask(int taskId) {
        android.app.ActivityManager manager =
                (android.app.ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks lists only this app's tasks; the loop has no break, so any task matching the
        // id is finished, and an unknown id does nothing.
        for (android.app.ActivityManager.AppTask task : manager.getAppTasks()) {
            if (task.getTaskInfo().taskId == taskId) {
                task.finishAndRemoveTask();
            }
        }
    }
}
