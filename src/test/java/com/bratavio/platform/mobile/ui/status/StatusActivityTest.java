package com.bratavio.platform.mobile.ui.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.ItemListAdapter2;
import com.bratavio.core.PinProtectedActivity;
import com.bratavio.core.R;
import com.bratavio.platform.antitheft.ui.AntiTheftActivity;
import com.bratavio.platform.applock.ui.AppLockActivity;
import com.bratavio.platform.mobile.ui.components.statusview.StatusView;
import com.bratavio.platform.scan.ui.ScanActivity;
import com.bratavio.platform.wifisecurity.ui.WiFiSecurityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The status screen: the feature list opens each feature, on its page or its info page. */
@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {
    private static ItemListAdapter2.ItemViewHolder row(StatusActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 4000);
        return (ItemListAdapter2.ItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static Intent started(StatusActivity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    @Test
    public void rowTapOpensTheFeatureAndInfoTapItsInfoPage() {
        StatusActivity activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(17, list.getAdapter().getItemCount());

        row(activity, 2).itemView.performClick();
        Intent appLock = started(activity, AppLockActivity.class);
        assertFalse(appLock.getBooleanExtra("INFO_PAGE", true));
        assertEquals("App Lock", appLock.getStringExtra(PinProtectedActivity.titleKey()));

        row(activity, 5).getBinding().imageSecond.performClick();
        Intent wifi = started(activity, WiFiSecurityActivity.class);
        assertTrue(wifi.getBooleanExtra("INFO_PAGE", false));
        assertTrue(wifi.getBooleanExtra(PinProtectedActivity.pinProtectedKey(), false));
    }

    @Test
    public void antiTheftRowOpensAntiTheftSetUpFromTheScreen() {
        StatusActivity activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        row(activity, 3).itemView.performClick();
        assertFalse(started(activity, AntiTheftActivity.class).getBooleanExtra("INFO_PAGE", true));
        row(activity, 3).getBinding().imageSecond.performClick();
        assertTrue(started(activity, AntiTheftActivity.class).getBooleanExtra("INFO_PAGE", false));
    }

    @Test
    public void scanCardButtonStartsAQuickScanNow() {
        StatusActivity activity = Robolectric.buildActivity(StatusActivity.class).setup().get();
        StatusView card = activity.findViewById(R.id.scanCard);
        card.getBinding().bottomButton.performClick();
        Intent scan = started(activity, ScanActivity.class);
        assertTrue(scan.getBooleanExtra("SCAN_IMMEDIATE", false));
        assertFalse(scan.getBooleanExtra("IsFullScan", true));
    }
}
