package com.bratavio.platform.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.bratavio.core.AlbumWebView;
import com.bratavio.core.AppController;
import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.ItemInfo2;
import com.bratavio.core.BrowserShortcutHelper;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.ItemRegistry;
import com.bratavio.core.ParentalControlState;
import com.bratavio.core.ScanClient;
import com.bratavio.core.ServiceHandle;
import com.bratavio.core.WebSecurityController;
import com.bratavio.platform.browser.Database.ViolateReportDataBase;
import com.bratavio.platform.browser.views.BrowserActivity;
import com.bratavio.platform.websecurity.RestrictedWebsiteStore;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Restricted websites under parental control: web security (module 8) starts on an install with no
 * product name and no readable IMEI, its URL engine loads the shipped data files, and a URL the
 * secure browser finished loading is blocked only when it is restricted and not excluded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RestrictedWebsiteBlockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void clear() {
        ParentalControlState.setEnabled(false);
        ItemRegistry.destroyAll();
    }

    /** Opens the URL in the secure browser, which hands it to web security once loaded; returns what the tab shows then. */
    private String visit(String url, boolean blocked) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(BrowserShortcutHelper.openInBrowser(caller, url));
        ActivityController<BrowserActivity> browser =
                Robolectric.buildActivity(BrowserActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlbumWebView tab = (AlbumWebView) ItemRegistry.get(ItemRegistry.size() - 1);
        browser.get().setCategory(100);
        for (int i = 0; i < (blocked ? 200 : 60) && !shadowOf(tab).getLastLoadedUrl().contains("pcblock"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String shown = shadowOf(tab).getLastLoadedUrl();
        browser.pause().stop().destroy();
        return shown;
    }

    /** The accessibility service saw the URL in another browser's address bar (event 119); returns what was started then. */
    private Intent seenIn(String browser, String url, boolean blocked) throws Exception {
        ItemInfo2 item = new ItemInfo2();
        item.setTitle(url);
        item.setPackageName(browser);
        AppController.getInstance().postEvent(60, item, 119);
        Intent started = null;
        for (int i = 0; i < (blocked ? 200 : 60) && started == null; i++) {
            Thread.sleep(50);
            shadowOf(BackgroundHandler.getInstance().getLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void restrictedUrlGetsTheBlockPageAndAViolationWhileExcludedAndUnlistedOnesDoNot() throws Exception {
        ParentalControlState.setEnabled(true);
        // The host's part: the engine's data files where EngineDownloader copies the engine assets
        // (the build hands Robolectric no assets).
        File engine = new File(EnginePathProvider.getInternalAppFilePath(app, "engine"));
        engine.mkdirs();
        for (File data : new File("src/main/assets/engine").listFiles()) {
            Files.copy(data.toPath(), new File(engine, data.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ((ServiceHandle) AppController.getInstance().getDataManager().getEntry(8)).start();
        for (int i = 0; i < 1800 && (ScanClient.getEngine() == null || !ScanClient.getEngine().IsInitializationComplete()); i++) {
            Thread.sleep(50);
        }
        assertTrue(ScanClient.getEngine().IsInitializationComplete());

        RestrictedWebsiteStore.getInstance().add("blocked.example");
        RestrictedWebsiteStore.getInstance().add("school.example");
        WebSecurityController.addUrl("school.example", 0, true);

        assertFalse(visit("http://school.example/", false).contains("pcblock"));
        assertFalse(visit("http://news.example/", false).contains("pcblock"));
        assertTrue(visit("http://blocked.example/", true).endsWith("/pcblock.html?msg=Website:http://blocked.example/"));
        ViolateReportDataBase reports = ViolateReportDataBase.getInstance(app);
        assertNotNull(reports.getViolationReportDao().getByUrl("http://blocked.example/"));
        assertNull(reports.getViolationReportDao().getByUrl("http://school.example/"));

        // Another browser: the block page opens in it.
        ComponentName other = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
        shadowOf(app).clearNextStartedActivities();
        assertNull(seenIn(other.getPackageName(), "news.example", false));
        Intent blockPage = seenIn(other.getPackageName(), "blocked.example", true);
        assertEquals(other, blockPage.getComponent());
        assertTrue(blockPage.getDataString(), blockPage.getDataString().endsWith("/pcblock.html?msg=Website:http://blocked.example"));
    }
}
