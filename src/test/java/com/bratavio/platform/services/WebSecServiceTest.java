package com.bratavio.platform.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.bratavio.core.AppCategoryController;
import com.bratavio.core.AppCategoryManager;
import com.bratavio.core.BrowserEntry;
import com.bratavio.core.ContentSettings;
import com.bratavio.core.ParentalControlState;
import com.bratavio.platform.browser.Database.ViolateReportDataBase;
import com.bratavio.platform.parentalcontrol.backend.settings.AppCategorySettings;
import com.bratavio.platform.websecurity.backend.core.AppCategoryDetails;
import com.bratavio.core.UrlScanRequest;
import com.bratavio.websec.WSCategoryName;
import com.bratavio.websec.WSResult;
import com.bratavio.websec.WSVirusName;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The URL check of web security: browsers in front, and the rating of a visited URL. */
@RunWith(RobolectricTestRunner.class)
public class WebSecServiceTest {
    private static final String BROWSER = "org.example.browser";
    private Application app;

    @Before
    public void installBrowser() {
        app = RuntimeEnvironment.getApplication();
        ComponentName activity = new ComponentName(BROWSER, BROWSER + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
        ParentalControlState.setEnabled(true);
        AppCategorySettings.INSTANCE.setBrowserSelection(0);
    }

    @After
    public void clear() {
        ParentalControlState.setEnabled(false);
        ContentSettings.init();
    }

    @Test
    public void browserNotAllowedByParentalControlIsCovered() {
        WebSecService.Companion.getInstance().onEvent(121, BROWSER);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.bratavio.platform.parentalcontrol.ui.ParentalControlOverlayActivity", started.getComponent().getClassName());
        assertEquals(BROWSER, ContentSettings.INSTANCE.getAppPackageName());
    }

    @Test
    public void chosenStandardBrowserIsNotCovered() {
        AppCategorySettings.INSTANCE.setSelectedStandardBrowsers(Collections.singletonList(
                new BrowserEntry(0, "Browser", true, false, "Browser", BROWSER)));
        WebSecService.Companion.getInstance().onEvent(121, BROWSER);
        // Not covered as a blocked browser (without accessibility a risky device may still get the
        // browser lock, which names no package).
        assertNull(ContentSettings.INSTANCE.getAppPackageName());
    }

    @Test
    public void blockedUrlIsCountedAsViolationAndCleanOneIsNot() {
        WebSecService service = WebSecService.Companion.getInstance();
        WSResult phishing = new WSResult();
        phishing.iResultCode = 1;
        WSVirusName none = new WSVirusName();
        none.strVirusName = "";
        service.onUrlScanned(new UrlScanRequest("http://phish.test/login", 1), phishing, none, new ArrayList<WSCategoryName>());
        WSResult safe = new WSResult();
        safe.iResultCode = 9;
        service.onUrlScanned(new UrlScanRequest("http://news.test/", 1), safe, none, new ArrayList<WSCategoryName>());
        service.onUrlScanned(new UrlScanRequest("http://phish.test/login", 1), phishing, none, new ArrayList<WSCategoryName>());
        ViolateReportDataBase db = ViolateReportDataBase.getInstance(app);
        // A repeat on the same day adds to the URL's one row.
        assertEquals(2, db.getViolationReportDao().getByUrl("http://phish.test/login").getViolationCount());
        assertEquals(0, db.getViolationReportDao().getByUrl("http://phish.test/login").getStatus());
        assertNull(db.getViolationReportDao().getByUrl("http://news.test/"));
    }

    @Test
    public void appOfABlockedCategoryIsCovered() {
        // The category the Play Store page gave the app, as the category fetch stores it.
        AppCategoryDetails chess = new AppCategoryDetails();
        chess.setPackageName("org.example.chess");
        chess.setAppName("Chess");
        chess.setCategoryName("Games");
        AppCategoryManager.AppCategoryAccess.insertAppCategory(app, chess);
        AppCategoryController controller = AppCategoryController.INSTANCE;
        try {
            controller.loadPackageCategories();
            controller.initLists(app);
            controller.addLockedPackage("Games");
            assertEquals(1, WebSecService.Companion.getInstance().onEvent(121, "org.example.chess"));
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals("com.bratavio.platform.parentalcontrol.ui.ParentalControlOverlayActivity", started.getComponent().getClassName());
            assertEquals("org.example.chess", ContentSettings.INSTANCE.getAppPackageName());
            assertEquals("Games", ContentSettings.INSTANCE.getCatName());
            assertEquals("Chess", ContentSettings.INSTANCE.getAppName());
        } finally {
            controller.resetLockListData();
            AppCategoryManager.AppCategoryAccess.deleteAppCategory(app, "org.example.chess");
        }
    }
}
