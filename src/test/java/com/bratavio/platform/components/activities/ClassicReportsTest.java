package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** The classic reports menu (ScrReports), opened from the classic dashboard's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ClassicReportsTest {

    private static View find(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int rowOf(ListView list, ReportType type) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((ListItem2) list.getItemAtPosition(i)).type == type) {
                return i;
            }
        }
        return -1;
    }

    @Before
    public void setUp() {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void tearDown() {
        AppController.getInstance().disableProtection(4);
    }

    @Test
    public void dashboardMenuOpensReportsAndTheCallRowShowsOnlyOnceCallBlockingIsOn() {
        Mobsec dashboard = Robolectric.buildActivity(Mobsec.class).setup().get();
        shadowOf(dashboard).getNextStartedActivityForResult();
        View root = dashboard.getWindow().getDecorView();
        String reports = dashboard.getString(R.string.menu_reports);
        if (find(root, reports) == null) {
            dashboard.onPrepareOptionsMenu(null);
        }
        find(root, reports).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ScrReports.class.getName(), opened.getComponent().getClassName());

        ActivityController<ScrReports> controller = Robolectric.buildActivity(ScrReports.class, opened).setup();
        ListView list = controller.get().findViewById(R.id.mainlist);
        // Call blocking is off: no call-log row.
        assertEquals(-1, rowOf(list, ReportType.BLOCKED_CALL_REPORTS));

        AppController.getInstance().enableProtection(4);
        controller.pause().resume();
        list = controller.get().findViewById(R.id.mainlist);
        int row = rowOf(list, ReportType.BLOCKED_CALL_REPORTS);
        controller.get().onItemClick(list, null, row, row);
        Intent calls = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ServiceTabBar.class.getName(), calls.getComponent().getClassName());
        assertEquals("0", calls.getDataString());
    }
}
