package com.bratavio.platform.safepe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.R;
import com.bratavio.core.SafePeCache;
import com.bratavio.platform.safepe.ui.SafePeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SafePe's protected apps: on a fresh install (nothing saved yet) the page opens empty and leads to the app list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SafePeProtectedAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();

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

        activity.findViewById(R.id.appListButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_safe_pe_app_list, nav.getCurrentDestination().getId());
    }
}
