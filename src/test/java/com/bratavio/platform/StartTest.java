package com.bratavio.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bratavio.core.HomeStatusModel;
import com.bratavio.core.LicenseManager2;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.ScanBeforeDownloadController;
import com.bratavio.core.StorageUtils;
import com.bratavio.core.StringResources;
import com.bratavio.core.UserRegistrationInfo;
import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.platform.datastore.DataStoreController;
import com.bratavio.platform.mobile.libservice.LibraryHolder;
import com.bratavio.platform.mobile.ui.main.MainActivity;
import com.bratavio.platform.mobile.ui.onboarding.RegistrationViaOtpActivity;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;
import com.bratavio.platform.mobile.ui.onboarding.TermsAndConditionsActivity;
import com.bratavio.platform.mobile.ui.onboarding.WelcomeActivity;
import com.bratavio.platform.mobile.viewmodel.HomeViewModel;

import java.time.Duration;
import java.util.List;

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
        Boolean agreed = null;
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(agreed); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            agreed = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> DataStoreController.Companion.getBoolean(app, "PREF_LICENSE_AGREED", continuation));
            if (!Boolean.TRUE.equals(agreed)) Thread.sleep(50);
        }
        assertEquals(Boolean.TRUE, agreed);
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

    /** An app update (installed version code raised above the saved one) runs its upgrade steps once. */
    @Test
    public void aStartAfterAnAppUpdateRunsTheUpgradeAndSavesTheNewVersionCode() {
        Main app = (Main) RuntimeEnvironment.getApplication();
        PreferenceStore.putBoolean2(app, "Mobsec", "PREF_FILES_COPY_DONE", true);
        StorageUtils.setIntSetting("PREF_SAVED_VERSION_CODE", 1);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        app.onCreate();
        assertEquals(2, StorageUtils.getIntSetting("PREF_SAVED_VERSION_CODE", 0));
        assertTrue(PreferenceStore.getBooleanValue(app, "Mobsec", "PREF_SHOW_BACKUP_PROMPT", false));
        PreferenceStore.putBoolean2(app, "Mobsec", "PREF_SHOW_BACKUP_PROMPT", false);
        app.onCreate();
        assertFalse(PreferenceStore.getBooleanValue(app, "Mobsec", "PREF_SHOW_BACKUP_PROMPT", false));
    }
}
