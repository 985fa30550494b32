package com.bratavio.platform.offer.ui;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.CampaignRepository;
import com.bratavio.core.NotificationListAdapter;
import com.bratavio.core.R;
import com.bratavio.platform.offer.backend.database.CampaignData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Message centre, "all" tab: a tapped entry without an offer leaves the list as it is. */
@RunWith(RobolectricTestRunner.class)
public class AllNotificationTabTest {
    @Test
    public void tappingANewsEntryKeepsTheListOpen() throws InterruptedException {
        CampaignData data = new CampaignData();
        data.setId("n1");
        data.setCampaignName("autumn");
        data.setTemplateType(2);
        data.setTitle("Tips");
        data.setSeen(false);
        data.setTime(System.currentTimeMillis());
        CampaignRepository.Companion.insertCampaign(RuntimeEnvironment.getApplication(), data);

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.rvAllNotification);
        for (int i = 0; i < 100 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        ((NotificationListAdapter.ViewHolder) rows.findViewHolderForAdapterPosition(0)).getBinding().subtitleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
