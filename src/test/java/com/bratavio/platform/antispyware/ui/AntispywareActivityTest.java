package com.bratavio.platform.antispyware.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bratavio.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Antispyware: an unpaid install stays on the information page (the alerts screen is for paid licences). */
@RunWith(RobolectricTestRunner.class)
public class AntispywareActivityTest {
    @Test
    public void unpaidInstallStaysOnTheInformationPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AntispywareActivity.class)
                .putExtra(AntispywareActivity.EXTRA_INFO_PAGE, false);
        AntispywareActivity activity = Robolectric.buildActivity(AntispywareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.antispywareFragment);
        assertEquals(R.id.nav_antispyware_info, nav.getCurrentDestination().getId());
    }

    /** First open: proceed on the information page opens the alerts screen, its risk rows under the blur while off. */
    @Test
    public void proceedShowsTheAlertsScreenWithItsRiskRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AntispywareActivity.class);
        AntispywareActivity activity = Robolectric.buildActivity(AntispywareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.proceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.antispywareFragment);
        assertEquals(R.id.nav_antispyware, nav.getCurrentDestination().getId());
        RecyclerView rows = activity.findViewById(R.id.featureRecyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.blurLayout).getVisibility());
    }
}
