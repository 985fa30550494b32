package com.bratavio.platform.safepe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.R;
import com.bratavio.core.SafePeCache;
import com.bratavio.platform.safepe.ui.SafePeActivity;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SafePe's protected apps: a fresh install opens empty and leads to the app list, where an installed app can be protected. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SafePeProtectedAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void cleanUp() {
        app.getSharedPreferences("PREF_SAFE_BOX", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void onAFreshInstallTheProtectedAppsPageOpensEmptyAndLeadsToTheAppList() {
        SafePeActivity activity = Robolectric.buildActivity(SafePeActivity.class,
                new Intent(app, SafePeActivity.class).putExtra(SafePeActivity.EXTRA_INFO_PAGE, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.safePeFragment)).getNavController();
        assertEquals(R.id.nav_safe_pe_protected_apps, nav.getCurrentDestination().getId());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.appList)).getAdapter().getItemCount());
        assertFalse(SafePeCache.INSTANCE.hasAnySafeApps());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyText).getVisibility());

        activity.findViewById(R.id.appListButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_safe_pe_app_list, nav.getCurrentDestination().getId());
    }

    @Test
    public void anInstalledAppIsListedAndCanBeProtected() throws InterruptedException {
        ComponentName bank = new ComponentName("com.example.bankone", "com.example.bankone.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(bank);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(bank, launcher);

        SafePeActivity activity = Robolectric.buildActivity(SafePeActivity.class,
                new Intent(app, SafePeActivity.class).putExtra(SafePeActivity.EXTRA_INFO_PAGE, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.appListButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The installed apps load on a worker thread.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CheckBox) {
                row.getChildAt(i).performClick();
            }
        }
        activity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SafePeCache.INSTANCE.getSafeSet().contains("com.example.bankone"));
    }
}
