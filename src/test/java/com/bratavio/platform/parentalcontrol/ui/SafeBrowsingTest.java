package com.bratavio.platform.parentalcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.IdResources;
import com.bratavio.core.PreferenceBinder;
import com.bratavio.core.ResourceIds5;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Safe browsing: the screen's info page and its detail page, and the bad-site overlay. */
@RunWith(RobolectricTestRunner.class)
public class SafeBrowsingTest {
    @After
    public void infoPageBack() {
        PreferenceBinder.getInstance().setProtectionEnabled(true);
    }

    private static int currentDestination(SafeBrowsingActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(ResourceIds5.safe_browsing_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void firstOpenShowsTheInfoPage() {
        PreferenceBinder.getInstance().setProtectionEnabled(true);
        SafeBrowsingActivity activity = Robolectric.buildActivity(SafeBrowsingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.fragment_safe_browsing_info, currentDestination(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnClose).getVisibility());
    }

    @Test
    public void passedInfoPageOpensTheDetailWithTheFourThreatCategories() {
        PreferenceBinder.getInstance().setProtectionEnabled(false);
        SafeBrowsingActivity activity = Robolectric.buildActivity(SafeBrowsingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResourceIds5.fragment_safe_browsing, currentDestination(activity));
        RecyclerView list = activity.findViewById(IdResources.urlList);
        assertNotNull(list.getAdapter());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.toolbarInfo).getVisibility());
    }

    @Test
    public void closingTheInfoPageGoesToTheDetail() {
        PreferenceBinder.getInstance().setProtectionEnabled(true);
        SafeBrowsingActivity activity = Robolectric.buildActivity(SafeBrowsingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceBinder.getInstance().getProtectionEnabled());
        assertEquals(ResourceIds5.fragment_safe_browsing, currentDestination(activity));
    }

    @Test
    public void badSiteOverlayShowsItsTextsAndTheReportCheckboxShowsTheReportNote() {
        SafeBrowsingOverlayActivity activity = Robolectric.buildActivity(SafeBrowsingOverlayActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.headerText);
        assertEquals(activity.getString(R.string.safe_browsing), title.getText().toString());
        CheckBox report = activity.findViewById(R.id.checkbox);
        View note = activity.findViewById(R.id.report_msg);
        report.setChecked(true);
        assertEquals(View.VISIBLE, note.getVisibility());
        report.setChecked(false);
        assertEquals(View.GONE, note.getVisibility());
    }

    @Test
    public void turningAlertsOffAsksFirstAndCancelKeepsThemOn() {
        PreferenceBinder.getInstance().setProtectionEnabled(false);
        PreferenceBinder.getInstance().setBrowsingAlertEnabled(true);
        SafeBrowsingActivity activity = Robolectric.buildActivity(SafeBrowsingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchCompat toggle = activity.findViewById(IdResources.enableSwitch);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(toggle.isChecked());
        dialog.findViewById(IdResources.cancel_btn).performClick();
        assertTrue(PreferenceBinder.getInstance().getBrowsingAlertEnabled());
        assertTrue(toggle.isChecked());

        toggle.performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(IdResources.disableBtn).performClick();
        assertFalse(PreferenceBinder.getInstance().getBrowsingAlertEnabled());
        assertFalse(toggle.isChecked());
    }
}
