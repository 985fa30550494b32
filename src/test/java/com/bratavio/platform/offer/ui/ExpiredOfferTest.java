package com.bratavio.platform.offer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bratavio.core.CampaignRepository;
import com.bratavio.core.NotificationListAdapter;
import com.bratavio.core.R;
import com.bratavio.core.StringResources2;
import com.bratavio.platform.offer.backend.database.CampaignData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Message centre, offer tab: an offer past its expiry shows the expiry message instead of opening. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredOfferTest {

    private static OfferNotificationFragment offerPage(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof OfferNotificationFragment) return (OfferNotificationFragment) fragment;
            OfferNotificationFragment inner = offerPage(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void anExpiredOfferShowsItsMessage() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        CampaignData data = new CampaignData();
        data.setId("o1");
        data.setCampaignName("winter");
        data.setTemplateType(1);
        data.setHeadLine("Half price");
        data.setExpiryDate(String.valueOf(System.currentTimeMillis() - 86400000L));
        data.setSeen(false);
        data.setTime(System.currentTimeMillis());
        CampaignRepository.Companion.insertCampaign(app, data);

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 tabs = activity.findViewById(R.id.viewPager);
        tabs.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        OfferNotificationFragment page = offerPage(activity.getSupportFragmentManager());
        assertNotNull(page);
        RecyclerView rows = page.requireView().findViewById(R.id.recyclerView);
        // The offers are read on a background thread; the list fills once they post back.
        for (int i = 0; i < 100 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        NotificationListAdapter.ViewHolder row = (NotificationListAdapter.ViewHolder) rows.findViewHolderForAdapterPosition(0);
        row.getBinding().contentLayout.performClick();
        assertEquals(app.getString(StringResources2.offer_expire_msg), ShadowToast.getTextOfLatestToast());
    }
}
