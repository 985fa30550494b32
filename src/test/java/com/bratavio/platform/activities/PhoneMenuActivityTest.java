package com.bratavio.platform.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.AppController;
import com.bratavio.core.DashboardCard;
import com.bratavio.core.NewsController;
import com.bratavio.core.NotificationCenter;
import com.bratavio.mdrs.ActivationInfo;
import com.bratavio.mdrs.DashboardFeatureLauncher;
import com.bratavio.mdrs.MessageCenterFragment;
import com.bratavio.mdrs.NewsFragment;
import com.bratavio.platform.activitylog.ui.activities.ScrActivityLogHome;
import com.bratavio.platform.battery.ui.activities.ScrBatteryHome;
import com.bratavio.platform.callblockui.ui.activities.ScrDndHome;
import com.bratavio.platform.cleancache.ui.activities.ScrCacheHome;
import com.bratavio.platform.networkmonitor.ui.activities.ScrNetworkMonitorHome;
import com.bratavio.platform.news.ui.activities.ScrNewsHome;
import com.bratavio.platform.optimization.ui.activities.ScrOptHome;
import com.bratavio.platform.safebox.ui.activities.ScrSafeBox;
import com.bratavio.platform.settings.ui.activities.ScrContactUs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The legacy menu screens: their licence gate, and the message center and news pages they host. */
@RunWith(RobolectricTestRunner.class)
public class PhoneMenuActivityTest {

    @After
    public void clearMessages() {
        NotificationCenter.getInstance().clearAll();
    }

    @Test
    public void anUnlicensedInstallClosesTheMenuScreens() {
        // A fresh install is not activated: the licence the screens read is not valid.
        ActivationInfo licence = AppController.getInstance().getActivationInfo();
        assertTrue(licence == null || !licence.isValid());

        assertTrue(Robolectric.buildActivity(ScrMessageCenterHome.class).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ScrNewsHome.class).create().get().isFinishing());
        Intent page = new Intent(RuntimeEnvironment.getApplication(), ScrUiActivity.class)
                .putExtra("fragmentclass", NewsFragment.class.getName())
                .putExtra("fragmentarguments", new Bundle());
        assertTrue(Robolectric.buildActivity(ScrUiActivity.class, page).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ScrActivityLogHome.class, page).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ScrContactUs.class, page).create().get().isFinishing());
        // The cache cleaning, optimizer, battery and safe box screens share the gate.
        assertTrue(Robolectric.buildActivity(ScrCacheHome.class).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ScrOptHome.class).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ScrBatteryHome.class).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ScrSafeBox.class).create().get().isFinishing());
        // So do the dashboard's network monitor screen and the call blocker's block-list host.
        DashboardFeatureLauncher.launchNetworkMonitor(RuntimeEnvironment.getApplication());
        Intent monitor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScrNetworkMonitorHome.class.getName(), monitor.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(ScrNetworkMonitorHome.class, monitor).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ScrDndHome.class).create().get().isFinishing());
    }

    @Test
    public void theMessageCenterListsTheCentersMessagesAsTheyArrive() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageCenterFragment page = new MessageCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ViewGroup list = (ViewGroup) ((ViewGroup) page.getView()).getChildAt(0);
        int before = list.getChildCount();

        NotificationCenter.getInstance().addElement(host, new DashboardCard() {
            @Override
            public String getIdentifier() {
                return "legacy-test";
            }

            @Override
            public CharSequence getTitle2(Context context) {
                return "Scan finished";
            }

            @Override
            public CharSequence getDescription(Context context) {
                return "No threats found";
            }
        });

        assertTrue(list.getChildCount() == before + 1);
        String shown = ((TextView) list.getChildAt(0)).getText().toString();
        assertTrue(shown.contains("Scan finished"));
        assertTrue(shown.contains("No threats found"));
    }

    @Test
    public void theNewsPageListsTheControllersArticles() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment page = new NewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View view = page.getView();
        assertFalse(view == null);
        assertTrue(((RecyclerView) view).getAdapter().getItemCount() == NewsController.getNewsArticles().size());
    }
}
