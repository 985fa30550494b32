package com.bratavio.platform.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratavio.core.DashboardStatusData;
import com.bratavio.core.DashboardStatusHelper;
import com.bratavio.core.AppController;
import com.bratavio.mdrs.OnboardingFlow;
import com.bratavio.mdrs.PrefsHelper;
import com.bratavio.platform.R;
import com.bratavio.platform.fragments.FrgPhoneDashboard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The legacy phone dashboard (the drawer's "Home"), its status line and the install-success onboarding. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PhoneDashboardTest {

    @After
    public void forgetTheGoogleId() {
        PrefsHelper.remove(AppController.getAppContext(), "Mobsec", "KEY_GOOGLE_ID");
    }

    @Test
    public void theDrawersHomeBuildsTheDashboardPageAndClosesOnAnUnpaidInstall() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), ScrPhoneDashboardHome.class).putExtra("defualtfragment", 1);
        ScrPhoneDashboardHome dashboard = Robolectric.buildActivity(ScrPhoneDashboardHome.class, home).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dashboard.isFinishing());
        assertTrue(dashboard.getSupportFragmentManager().findFragmentByTag("TAG_FRG_DASHBOARD") instanceof FrgPhoneDashboard);
    }

    @Test
    public void aNewIntentStartsItsForwardedScreenAndFlipsToTheSecurityPage() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), ScrPhoneDashboardHome.class).putExtra("defualtfragment", 1);
        ActivityController<ScrPhoneDashboardHome> controller = Robolectric.buildActivity(ScrPhoneDashboardHome.class, home).create();
        ScrPhoneDashboardHome dashboard = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent forward = new Intent(dashboard, ScrInstallSuccessActivity.class);

        controller.newIntent(new Intent(home).putExtra("defualtfragment", 2).putExtra("EXTRA_FORWARD_INTENT", forward));

        assertEquals(ScrInstallSuccessActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(dashboard.findViewById(R.id.flContentFrame).getAnimation());
    }

    @Test
    public void anUnregisteredInstallShowsTheNotRegisteredStatus() {
        ViewGroup page = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.phone_dashboard, null);
        DashboardStatusHelper status = new DashboardStatusHelper();
        status.attach(page);

        ViewGroup statusView = (ViewGroup) page.findViewById(R.id.vgDashboardStatus);
        String notRegistered = RuntimeEnvironment.getApplication().getString(R.string.phone_lbl_dash_status_not_registered);
        assertEquals(4, ((DashboardStatusData) statusView.getTag()).getStatusCode());
        assertEquals(View.VISIBLE, statusView.getVisibility());
        assertEquals(notRegistered, ((TextView) statusView.getChildAt(0)).getText().toString());
        assertEquals(notRegistered, status.getMessage());
    }

    @Test
    public void theStatusFlagsResolveInTheirOrderOfPrecedence() {
        DashboardStatusHelper status = new DashboardStatusHelper();
        assertEquals(2, status.resolveStatus(0x100L | 128L).getStatusCode());   // pirated before not registered
        assertEquals(5, status.resolveStatus(12L).getStatusCode());             // trial and expired
        assertEquals(6, status.resolveStatus(4L).getStatusCode());              // expired
        assertEquals(11, status.resolveStatus(0x1008L).getStatusCode());        // trial expires today
        assertNull(status.buildStatusText(status.resolveStatus(0L)));           // nothing to show
    }

    @Test
    public void anUpdateShowsItsSuccessAndLeadsToTheShortOnboarding() {
        Intent updated = new Intent(RuntimeEnvironment.getApplication(), ScrInstallSuccessActivity.class)
                .putExtra("FlowType", ScrInstallSuccessActivity.flowUpdated);
        ScrInstallSuccessActivity success = Robolectric.buildActivity(ScrInstallSuccessActivity.class, updated).setup().get();
        assertEquals(success.getString(R.string.page_updated_success_title),
                ((TextView) success.findViewById(R.id.onboarding_feature_title)).getText().toString());

        success.findViewById(R.id.tvNext).performClick();
        Intent next = shadowOf(success).getNextStartedActivity();
        assertEquals(ScrOnboardingPagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(OnboardingFlow.shortFlow(), next.getIntExtra("FlowType", -1));
        assertTrue(success.isFinishing());

        ScrOnboardingPagerActivity onboarding = Robolectric.buildActivity(ScrOnboardingPagerActivity.class, next).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        onboarding.findViewById(R.id.tvNext).performClick();
        onboarding.findViewById(R.id.tvNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, onboarding.findViewById(R.id.onboarding_feature_footer).getVisibility());
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.onboarding_feature_get_started).getVisibility());
    }

    @Test
    public void theEmailSelectorKeepsTheOnlyEmailAccountOrClosesTheDashboardWithoutOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ScrEmailSelector none = Robolectric.buildActivity(ScrEmailSelector.class).setup().get();
        none.findViewById(R.id.btn_next).performClick();
        assertEquals(202, shadowOf(none).getResultCode());
        assertEquals("", FrgPhoneDashboard.getGoogleId());

        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        shadowOf(accounts).addAccount(new Account("Work phone", "com.example"));
        shadowOf(accounts).addAccount(new Account("user@example.com", "com.google"));
        ScrEmailSelector one = Robolectric.buildActivity(ScrEmailSelector.class).setup().get();
        assertTrue(one.isFinishing());
        assertEquals("user@example.com", FrgPhoneDashboard.getGoogleId());
    }
}
