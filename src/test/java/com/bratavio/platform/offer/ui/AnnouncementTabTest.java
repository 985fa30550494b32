package com.bratavio.platform.offer.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bratavio.core.CampaignRepository;
import com.bratavio.core.R;
import com.bratavio.platform.offer.backend.database.CampaignData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Message centre: the announcement tab lists the stored announcement campaigns. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTabTest {
    @Test
    public void announcementTabListsTheStoredAnnouncement() {
        Application app = RuntimeEnvironment.getApplication();
        CampaignData data = new CampaignData();
        data.setId("a1");
        data.setCampaignName("spring");
        data.setTemplateType(3);
        data.setTitle("New feature");
        data.setSeen(false);
        data.setTime(System.currentTimeMillis());
        CampaignRepository.Companion.insertCampaign(app, data);

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 tabs = activity.findViewById(R.id.viewPager);
        tabs.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.rvAnnouncementList);
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
