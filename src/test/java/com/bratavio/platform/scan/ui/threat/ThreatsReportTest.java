package com.bratavio.platform.scan.ui.threat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.PreferencesHelper;
import com.bratavio.core.ThreatReportInfoBinding;
import com.bratavio.platform.R;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Threat report: the first open shows the info page; continue opens the report with its threat list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ThreatsReportTest {
    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void clearFirstOpenFlag() {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesHelper.getPreferences(app).edit().remove("Is First Time To Open App Lock").commit();
    }

    @Test
    public void continueFromTheInfoPageShowsTheThreatList() {
        ThreatsReportActivity activity = Robolectric.buildActivity(ThreatsReportActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.threatFragment)).getNavController();
        assertEquals(R.id.nav_threat_report_info, nav.getCurrentDestination().getId());

        assertEquals(activity.getString(R.string.threats_report), ((TextView) activity.findViewById(R.id.infoTitleText)).getText().toString());
        assertEquals(activity.getString(R.string.proceed), ((TextView) activity.findViewById(R.id.infoProceedThreatReportButton)).getText().toString());
        activity.findViewById(R.id.infoProceedThreatReportButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.nav_threat_report, nav.getCurrentDestination().getId());
        RecyclerView list = activity.findViewById(R.id.threatList);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void infoBindingNamesTheTitleAndDescriptionViews() {
        Application app = RuntimeEnvironment.getApplication();
        ThreatReportInfoBinding binding = ThreatReportInfoBinding.inflate(LayoutInflater.from(app), null, false);

        assertEquals(app.getString(R.string.threats_report), binding.titleText.getText().toString());
        assertEquals(app.getString(R.string.threats_report_info), binding.descriptionText.getText().toString());
    }
}
