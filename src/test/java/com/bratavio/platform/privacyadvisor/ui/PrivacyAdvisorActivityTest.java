package com.bratavio.platform.privacyadvisor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.ItemAdapter;
import com.bratavio.core.PreferenceBinder2;
import com.bratavio.core.R;
import com.github.mikephil.charting.charts.PieChart;
import com.bratavio.platform.permissionmanager.ui.activities.ScrCommonPermission;
import com.bratavio.platform.permissionmanager.ui.activities.ScrPermissionWizard;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Privacy advisor: the screen opens on its worded information page when asked to, its text shown, the advisor's category cards have their words; the permission hosts show the fragment named in the intent. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAdvisorActivityTest {
    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @Test
    public void informationPageIsShownWhenAskedFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyAdvisorActivity.class)
                .putExtra(PrivacyAdvisorActivity.EXTRA_INFO_PAGE, true);
        PrivacyAdvisorActivity activity = Robolectric.buildActivity(PrivacyAdvisorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.privacy_advisor_fragment);
        assertEquals(R.id.privacy_advisor_info, nav.getCurrentDestination().getId());
        // The page has its words: the header, the text and the button that goes on to the advisor.
        assertEquals(activity.getString(R.string.privacy_advisor), ((TextView) activity.findViewById(R.id.headerText)).getText().toString());
        assertEquals(activity.getString(R.string.privacy_advisor_info), ((TextView) activity.findViewById(R.id.bodyText)).getText().toString());
        assertTrue(activity.findViewById(R.id.bodyText).isShown()); // not inside the ad box, which is hidden with no ad
        assertEquals(activity.getString(R.string.proceed), ((TextView) activity.findViewById(R.id.actionButton)).getText().toString());
    }

    @Test
    public void advisorShowsTheHighRiskCountInTheChartOnceTheInformationPageIsDone() {
        PreferenceBinder2.getInstance().setInformationEnabled(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyAdvisorActivity.class)
                .putExtra(PrivacyAdvisorActivity.EXTRA_INFO_PAGE, false);
        PrivacyAdvisorActivity activity = Robolectric.buildActivity(PrivacyAdvisorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.privacy_advisor_fragment);
        assertEquals(R.id.privacy_advisor, nav.getCurrentDestination().getId());
        PieChart chart = activity.findViewById(R.id.pieChart);
        // No app has been scanned, so the high-risk group is empty and the count is padded to "00".
        assertEquals(activity.getString(R.string.high_risk_apps, "00"), chart.getCenterText().toString());
        // Each category card shows its group's title and name: the first card is the high-risk group.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.privacy_advisor_fragment);
        RecyclerView cards = ((PrivacyAdvisorFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().adviceList;
        ItemAdapter adapter = (ItemAdapter) cards.getAdapter();
        ItemAdapter.ItemViewHolder card = adapter.createViewHolder(cards, 0);
        adapter.bindViewHolder(card, 0);
        card.getBinding().executePendingBindings();
        assertEquals(activity.getString(R.string.pa_high_risk_application), card.getBinding().categoryTitle.getText().toString());
        assertEquals(activity.getString(R.string.pa_high_risk_desc), card.getBinding().categoryName.getText().toString());
    }

    @Test
    public void permissionHostsShowTheNamedFragment() {
        for (Class<? extends androidx.appcompat.app.AppCompatActivity> host : java.util.Arrays.asList(ScrCommonPermission.class, ScrPermissionWizard.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), host)
                    .putExtra("fragmentclass", Fragment.class.getName());
            androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(host, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertTrue(host.getSimpleName(), shown != null && shown.getClass() == Fragment.class);
        }
    }
}
