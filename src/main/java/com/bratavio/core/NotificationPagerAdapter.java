/*
 * Supplies five pages of notification fragments to a ViewPager2, creating a new fragment for each
 * position on demand.
 */
package com.bratavio.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bratavio.platform.offer.ui.AllNotificationFragment;
import com.bratavio.platform.offer.ui.AnnouncementNotificationFragment;
import com.bratavio.platform.offer.ui.NewsNotificationFragment;
import com.bratavio.platform.offer.ui.OfferNotificationFragment;
import com.bratavio.platform.offer.ui.SurveyNotificationFragment;

public final class NotificationPagerAdapter extends FragmentStateAdapter {
    public NotificationPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int i) {
        // Position 0 is the all list, 1 surveys, 2 offers, 3 news and 4 announcements; any other
        // index also falls back to the all list, though getItemCount keeps positions within 0 to
        // 4.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? new AllNotificationFragment() : new AnnouncementNotificationFragment() : new NewsNotificationFragment() : new OfferNotificationFragment() : new SurveyNotificationFragment() : new AllNotificationFragment();
    }

    @Override
    public int getItemCount() {
        return 5;
    }
}
