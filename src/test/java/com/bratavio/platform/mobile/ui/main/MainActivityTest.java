package com.bratavio.platform.mobile.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.bratavio.core.LinkHelper;
import com.bratavio.core.ViewIds6;
import com.bratavio.platform.R;
import com.bratavio.platform.mobile.database.DashboardStatusDbController;
import com.bratavio.platform.mobile.ui.upgradeToPremium.UpgradeToPremiumActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home screen: its drawer, toolbar buttons (the upgrade page), score details and the dashboard cards. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity home;

    @Before
    public void openHome() {
        // The home screen's permission checks ask for the storage volumes, which a device has.
        ShadowEnvironment.addExternalDir("sdcard");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        started();
    }

    /** The screens started since the last call, in order. */
    private List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            names.add(next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName());
        }
        return names;
    }

    @Test
    public void eachDrawerItemTheBellUpgradeAndViewDetailsOpenTheirScreens() {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_settings, ViewIds6.nav_score, ViewIds6.nav_threats_report, ViewIds6.nav_license_details,
                ViewIds6.nav_help_and_support, ViewIds6.nav_feedback, ViewIds6.nav_about, ViewIds6.nav_go_to_central_console};
        String[] screens = {".mobile.ui.settings.SettingsActivity", ".mobile.ui.score.ScoreActivity",
                ".scan.ui.threat.ThreatsReportActivity", ".license.ui.activities.ScrLicense",
                ".components.activities.ScrHelpHome", ".mobile.ui.feedback.FeedbackActivity",
                ".components.activities.ScrAboutHome", ".rdm.ui.MetaProtectSignUpActivity"};
        assertEquals(9, drawer.getMenu().size());
        assertEquals(home.getString(R.string.menu_signup_to_meta_protect),
                drawer.getMenu().findItem(ViewIds6.nav_go_to_central_console).getTitle().toString());
        for (int i = 0; i < items.length; i++) {
            assertTrue(drawer.getMenu().performIdentifierAction(items[i], 0));
            assertEquals(List.of(screens[i]), started());
        }
        home.findViewById(R.id.homeToolbarNotification).performClick();
        assertEquals(List.of(".offer.ui.NotificationActivity"), started());
        home.findViewById(R.id.homeToolbarUpgrade).performClick();
        assertTrue(started().get(0).startsWith(".mobile.ui.upgradeToPremium.Upgrade"));
        home.findViewById(R.id.actionButton).performClick();
        assertEquals(List.of(".mobile.ui.score.ScoreActivity"), started());
    }

    @Test
    public void eachDashboardCardOpensItsFeature() {
        String[] cards = {"SETPIN", "intruderConfig", "intruderDetected", "AntitheftConfig", "ConfigMetaProtect",
                "WifiUnsecure", "ConfigureWifiSecurity", "com.bratavio.platform.MemeoryBoost", "com.bratavio.platform.BoostNow",
                "AccessibilityMissing", "WifiLocationPermisssionMissing", "DataBreachDetected", "LowPrivacyScore", "FullScan",
                "ScanIsInProgress", "ScanNow", "VulnerebilityDetect", "ThreatDetected", "dataBreachConfig", "LowSecurityScore",
                "ConfigurePlayStoreAppAdvisor", "PrivacyAdvisor", "LicenseExpiry", "ConfigureSafeBrowsing", "parentalControlConfig"};
        for (String card : cards) {
            assertTrue(card, DashboardStatusDbController.Companion.iconForIdentifier(card) != 0);
            home.onItemClicked(0, card);
            shadowOf(Looper.getMainLooper()).idle();
            List<String> opened = started();
            assertFalse(card + " opened nothing", opened.isEmpty());
            assertFalse(card + " reopened only the home", List.of(".mobile.ui.main.MainActivity").equals(opened));
        }
        home.onItemClicked(0, "com.bratavio.platform.BoostNow");
        assertTrue(started().contains(".phoneboost.ui.PhoneBoostActivity"));
        home.onItemAction(0, "LowSecurityScore");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started().contains(".mobile.ui.score.ScoreActivity"));
        home.onItemClicked(0, "AUTOBOOT");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("AUTOBOOT") != null);
    }

    @Test
    public void theUpgradePageShowsThePlansAndABuyEndsUnpaid() throws InterruptedException {
        home.findViewById(R.id.homeToolbarUpgrade).performClick();
        UpgradeToPremiumActivity page = Robolectric.buildActivity(UpgradeToPremiumActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(page.getString(R.string.lbl_premium_gpe_3_months),
                ((TextView) page.findViewById(R.id.tvNumberOfMonths)).getText().toString());
        assertEquals(page.getString(R.string.lbl_premium_gpe_12_months),
                ((TextView) page.findViewById(R.id.tvNumberOfMonths12Months)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivTickView12Months).getVisibility());
        page.findViewById(R.id.cardView3Months).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivTickView).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.ivTickView12Months).getVisibility());
        // The billing stand-in sells nothing, so the purchase fails and the licence server is never asked.
        page.findViewById(R.id.purchaseBtn).performClick();
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(page.getString(R.string.msg_premium_purchase_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(BillingClient.TestStore.purchases.isEmpty());
    }

    @Test
    public void aWhatsNewPageShowsItsTitleAsTheTitle() {
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.viewPager);
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals(home.getString(R.string.antispyware_title), ((TextView) page.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void withNoStoredNewsTheNewsCardOpensNothing() {
        assertNull(LinkHelper.getMessageLinks());
        home.onItemClicked(0, "com.bratavio.platform.messenger2");
        assertTrue(started().isEmpty());
    }
}
