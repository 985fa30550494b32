package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.bratavio.platform.websecurity.ui.activity.CustomSchemeUriActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BlockPageLinkTest {
    private Application app;
    private UrlScanRequest blocked;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(BrowserConstants.CHROME_COMPONENT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(BrowserConstants.CHROME_COMPONENT, filter);
        WebSecurityController.markBrowserActive("com.android.chrome", true);
        blocked = new UrlScanRequest("http://bad.example/page", 10, BrowserConstants.CHROME_COMPONENT);
        EventDispatcher.getInstance().dispatch(blocked);
    }

    @After
    public void tearDown() {
        EventDispatcher.getInstance().stop();
        WebSecurityController.clearLastUrls();
        AppProvider.currentPkgName = "";
    }

    /** Opens the link as WebSecService hands it on and returns what the browser is asked to show. */
    private Intent clickLink(String link) throws Exception {
        AppProvider.processCustomScheme(Uri.parse(link));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomSchemeUriActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(CustomSchemeUriActivity.class, started).create();
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(50);
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(BrowserConstants.CHROME_COMPONENT, opened.getComponent());
        return opened;
    }

    /** "Allow once": consumes the browser's pending request and reopens the blocked URL. */
    @Test
    public void allowOnceLinkReopensBlockedUrl() throws Exception {
        assertEquals("http://bad.example/page", clickLink("qhmobsec:websec?11").getDataString());
        assertNull(EventDispatcher.getInstance().findRequest("com.android.chrome"));
    }

    /** "Back" (accessibility on): goes to the last clean URL stored for that browser; the request stays. */
    @Test
    public void backLinkOpensLastCleanUrlOfBrowser() throws Exception {
        WebSecurityController2.storeLastUrlForPackage("com.android.chrome", "http://good.example/");
        assertEquals("http://good.example/", clickLink("qhmobsec:websec?01").getDataString());
        assertSame(blocked, EventDispatcher.getInstance().findRequest("com.android.chrome"));
    }
}
