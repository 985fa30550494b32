package com.bratavio.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bratavio.core.AppController;
import com.bratavio.core.HomeStatusModel;
import com.bratavio.core.LicenseManager2;
import com.bratavio.core.PackageConfig;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.ScanBeforeDownloadController;
import com.bratavio.core.StorageUtils;
import com.bratavio.core.StringResources;
import com.bratavio.core.UserRegistrationInfo;
import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.platform.datastore.DataStoreController;
import com.bratavio.platform.license.services.LicenseInitializeService;
import com.bratavio.platform.mobile.libservice.LibraryHolder;
import com.bratavio.platform.mobile.ui.main.MainActivity;
import com.bratavio.platform.mobile.ui.onboarding.RegistrationViaOtpActivity;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;
import com.bratavio.platform.mobile.ui.onboarding.TermsAndConditionsActivity;
import com.bratavio.platform.mobile.ui.onboarding.WelcomeActivity;
import com.bratavio.platform.mobile.viewmodel.HomeViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The program's start: Main, as the manifest names it, and the launcher's routing. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static boolean firstLoad(Application app) {
        return PreferenceStore.getBooleanValue(app, "Mobsec", "PREF_IS_FIRST_LOAD", true);
    }

    private static void store(Application app, String key, boolean value) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DataStoreController.Companion.setBoolean(app, key, value, continuation));
    }

    /** Runs the splash screen past its delay and returns the screen it starts. */
    private static String routeFromSplash(Application app) throws InterruptedException {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next.getComponent().getClassName();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /** The DataStore outlives a test in this JVM: take the agreement and verification back. */
    @After
    public void forgetAgreementAndVerification() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        store(app, "PREF_LICENSE_AGREED", false);
        store(app, DataStoreController.Companion.getMobileVerifyKey(), false);
    }

    @Test
    public void firstRunStartsMainAndRoutesToWelcome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Main);
        assertNotNull(Main.appContext);
        assertNotNull(LibraryHolder.Companion.getLibrary());
        assertEquals(WelcomeActivity.class.getName(), routeFromSplash(app));
        assertFalse(firstLoad(app));
    }

    @Test
    public void splashRoutesByAgreementAndVerification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        store(app, "PREF_LICENSE_AGREED", true);
        assertEquals(RegistrationViaOtpActivity.class.getName(), routeFromSplash(app));
        store(app, DataStoreController.Companion.getMobileVerifyKey(), true);
        assertEquals(MainActivity.class.getName(), routeFromSplash(app));
    }

    @Test
    public void welcomeProceedRecordsTheAgreementAndOpensRegistration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(com.bratavio.platform.R.id.proceedButton).performClick();
        assertEquals(RegistrationViaOtpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertEquals(1, UserRegistrationInfo.getInstance().getConsentValue());
        // The licence state carries the agreement bit, and nothing else (not activated).
        assertEquals(0x4000, LicenseManager2.getInstance().getLicenseState());
        assertTrue(Main.isPreferenceSet("PREF_LICENSE_AGREED"));
        assertEquals(Boolean.TRUE, storedAgreement(app));
    }

    /** The agreement as the DataStore holds it, once the welcome page's write has landed. */
    private static Boolean storedAgreement(Application app) throws InterruptedException {
        Boolean agreed = null;
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(agreed); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            agreed = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> DataStoreController.Companion.getBoolean(app, "PREF_LICENSE_AGREED", continuation));
            if (!Boolean.TRUE.equals(agreed)) Thread.sleep(50);
        }
        return agreed;
    }

    /** UiUtil.makeResToast shows its toast, once: the terms with no network, an old Play Store. */
    @Test
    public void welcomeTermsWithNoNetworkShowTheNoNetworkToastOnce() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(com.bratavio.platform.R.id.warningText).performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(TermsAndConditionsActivity.class.getName(), terms.getComponent().getClassName());
        int shown = ShadowToast.shownToastCount();
        Robolectric.buildActivity(TermsAndConditionsActivity.class, terms).setup();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(app.getString(StringResources.phone_msg_updt_network_none_desc), ShadowToast.getTextOfLatestToast());
        ScanBeforeDownloadController.checkPlayStoreVersion(app);
        assertEquals(shown + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void homeShowsTheStoredDashboardCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The home screen's permission checks ask for the storage volumes, which a device has.
        ShadowEnvironment.addExternalDir("sdcard");
        NotificationReceiver.addCard("ThreatDetected", 0, "Threat found", "One app is risky", false);
        List<HomeStatusModel> items = null;
        for (int i = 0; i < 100 && (items == null || items.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            HomeViewModel model = new HomeViewModel(app);
            model.getStatusData().observeForever(list -> { });
            items = model.getStatusData().getValue();
            if (items == null || items.isEmpty()) Thread.sleep(50);
        }
        assertEquals(1, items.size());
        assertEquals("Threat found", items.get(0).getTitleText());
        assertEquals("ThreatDetected", items.get(0).getIdentifier());
    }

    @Test
    public void savedVersionCodeFrom1To130IsAnUpgrade() {
        Main app = (Main) RuntimeEnvironment.getApplication();
        int[][] cases = {{1, 1}, {130, 1}, {131, 0}};
        for (int[] c : cases) {
            PreferenceStore.putBoolean2(app, "Mobsec", "PREF_IS_FIRST_LOAD", true);
            StorageUtils.setIntSetting("PREF_SAVED_VERSION_CODE", c[0]);
            app.onCreate();
            assertEquals("saved version " + c[0], c[1] == 0, firstLoad(app));
        }
    }

    @Test
    public void anUpgradeListEndingInABlankLineStillEndsTheUpgrade() throws Exception {
        Main app = (Main) RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "upgrade-list.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/upgrade.txt"));
            zip.write("0 engine/engine.dat\n\n".getBytes(StandardCharsets.US_ASCII));
        }
        AssetManager assets = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        AppController.getInstance().setContext(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        });
        AppController.getInstance().onProgress(730, PackageConfig.getVersionCode());
        AppController.getInstance().setContext(app);
        assertTrue(PreferenceStore.getBooleanValue(app, "Mobsec", "PREF_SHOW_BACKUP_PROMPT", false));
    }

    /** Waits until every thread started since {@code before} has ended or idles (a pool's thread). */
    private static void letThreadsFinish(Set<Thread> before) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                Thread.State state = thread.getState();
                busy |= !before.contains(thread) && state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING;
            }
            if (!busy) return;
            Thread.sleep(50);
        }
    }

    /**
     * After "Get started", an app update (installed version code raised above the saved one) runs
     * its upgrade steps once, to their end on every thread, keeps the agreement and saves the new code.
     */
    @Test
    public void aStartAfterAnAppUpdateRunsTheUpgradeAndSavesTheNewVersionCode() throws Exception {
        Main app = (Main) RuntimeEnvironment.getApplication();
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        // The native library dir a device gives the app (the scan engine's load copies into it).
        File lib = new File(app.getFilesDir().getParentFile(), "lib");
        lib.mkdirs();
        app.getApplicationInfo().nativeLibraryDir = lib.getPath();
        // The installed build's first start: the launcher to the welcome page, the first run ended.
        assertEquals(WelcomeActivity.class.getName(), routeFromSplash(app));
        LicenseInitializeService.markInitialized();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(com.bratavio.platform.R.id.proceedButton).performClick();
        assertEquals(RegistrationViaOtpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Boolean.TRUE, storedAgreement(app));
        int update = PackageConfig.getVersionCode() + 1;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = update;
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        app.onCreate();
        letThreadsFinish(before);
        assertEquals(update, StorageUtils.getIntSetting("PREF_SAVED_VERSION_CODE", 0));
        assertEquals(0x4000, LicenseManager2.getInstance().getLicenseState());
        assertEquals(RegistrationViaOtpActivity.class.getName(), routeFromSplash(app));
        assertTrue(PreferenceStore.getBooleanValue(app, "Mobsec", "PREF_SHOW_BACKUP_PROMPT", false));
        PreferenceStore.putBoolean2(app, "Mobsec", "PREF_SHOW_BACKUP_PROMPT", false);
        app.onCreate();
        letThreadsFinish(before);
        assertFalse(PreferenceStore.getBooleanValue(app, "Mobsec", "PREF_SHOW_BACKUP_PROMPT", false));
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }
}
