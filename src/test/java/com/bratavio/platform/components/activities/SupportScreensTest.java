package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.WebSupportClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help and support pages: each screen opens its page in the web view. */
@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {
    private static String loadedUrl(Activity screen) {
        WebView view = screen.findViewById(R.id.webview_component);
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void eachSupportScreenLoadsItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("file:///android_asset/qhhelp.html",
                loadedUrl(Robolectric.buildActivity(ScrHelp.class).setup().get()));
        assertEquals(app.getString(R.string.url_support_web_support),
                loadedUrl(Robolectric.buildActivity(ScrWebSupport.class).setup().get()));
        assertEquals(app.getString(R.string.faqs_link),
                loadedUrl(Robolectric.buildActivity(ScrSupportVisitFaq.class).setup().get()));
        assertEquals(app.getString(R.string.url_locate_dealer),
                loadedUrl(Robolectric.buildActivity(ScrLocateDealer.class).setup().get()));
    }

    @Test
    public void webPagesStayInTheViewAndOtherLinksGoToTheirApp() {
        Activity screen = Robolectric.buildActivity(ScrWebSupport.class).setup().get();
        WebView view = screen.findViewById(R.id.webview_component);
        WebSupportClient client = new WebSupportClient(screen);

        assertFalse(client.shouldOverrideUrlLoading(view, "https://support.vendor.example/faq"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(view, "tel:1800123"));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:1800123", dial.getDataString());

        // Once released with its screen, the client starts nothing.
        client.release();
        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:support@vendor.example"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
