package com.bratavio.platform.safebox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.AppController;
import com.bratavio.core.AppKey;
import com.bratavio.core.GenuineAppsDb;
import com.bratavio.core.SafeBoxDbHelper;
import com.bratavio.platform.R;
import com.bratavio.platform.safebox.ui.fragments.FrgSafeBoxGenuineApps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The safe box's genuine-apps page lists the genuine apps not yet installed, and drops one once it is installed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FrgSafeBoxGenuineAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        SafeBoxDbHelper.deleteDatabase(app);
        app.getSharedPreferences("PREF_SAFE_BOX", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void listsGenuineAppsNotInstalledAndRefreshesOnTheSafeListEvent() {
        SafeBoxDbHelper.initDatabase(app);
        GenuineAppsDb.INSTANCE.addToGenuineList(Arrays.asList(
                new AppKey("Bank One", "com.example.bankone"), new AppKey("Pay Two", "com.example.paytwo")));
        install("com.example.paytwo");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrgSafeBoxGenuineApps page = new FrgSafeBoxGenuineApps();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rvGenuineList);
        assertEquals(1, list.getAdapter().getItemCount());

        install("com.example.bankone");
        AppController.getInstance().notifyChange(66, null, 124);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.viewBlank).getVisibility());
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
