package com.bratavio.platform.offer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bratavio.core.AppController;
import com.bratavio.core.CampaignRepository;
import com.bratavio.core.IdResources;
import com.bratavio.core.PurchaseParams;
import com.bratavio.platform.offer.backend.database.CampaignData;
import com.bratavio.platform.offer.ui.model.NotificationModel;
import com.bratavio.platform.offer.viewmodel.NotificationViewModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notification centre: its screen, its lists and the purchase of an offer. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {

    private static List<NotificationModel> await(androidx.lifecycle.LiveData<List<NotificationModel>> data) throws InterruptedException {
        for (int i = 0; i < 100 && data.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void screenOpensOnTheTabbedList() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(IdResources.notificationFragment);
        NavController nav = host.getNavController();
        assertEquals(IdResources.notificationFragment, nav.getCurrentDestination().getId());
        ViewPager2 pager = activity.findViewById(com.bratavio.platform.R.id.viewPager);
        assertNotNull(pager);
        assertEquals(5, pager.getAdapter().getItemCount());
    }

    @Test
    public void storedOfferIsListedUnderOffersAndAll() throws InterruptedException {
        CampaignData data = new CampaignData();
        data.setId("offer-1");
        data.setCampaignName("spring");
        data.setTemplateType(1);
        data.setHeadLine("Spring offer");
        data.setTime(System.currentTimeMillis());
        data.setSeen(false);
        CampaignRepository.Companion.insertCampaign(AppController.getAppContext(), data);

        NotificationViewModel viewModel = new NotificationViewModel();
        viewModel.refresh();
        List<NotificationModel> offers = await(viewModel.getOffers());
        assertNotNull(offers);
        boolean listed = false;
        for (NotificationModel m : offers) listed |= "Spring offer".equals(m.getTitle()) && m.getType() == 1;
        assertTrue(listed);
        assertTrue(viewModel.getSurveys().getValue().isEmpty());
        boolean inAll = false;
        for (NotificationModel m : viewModel.getMessages().getValue()) inAll |= "offer-1".equals(m.getId());
        assertTrue(inAll);
    }

    @Test
    public void buyingAnOfferWithoutAStoreIsNotPaid() {
        Activity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        NotificationViewModel viewModel = new NotificationViewModel();
        AtomicBoolean paid = new AtomicBoolean(true);
        AtomicInteger calls = new AtomicInteger();
        NotificationViewModel.PurchaseCallback callback = new NotificationViewModel.PurchaseCallback() {
            @Override public void onPurchaseResult(boolean success, int code, PurchaseParams response) {
                paid.set(success);
                calls.incrementAndGet();
            }
            @Override public void onLoadingChanged(boolean loading) { }
        };
        viewModel.selectOffer("r_a_12");
        viewModel.startPurchase(activity, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.get());
        assertFalse(paid.get());

        // Without a selected product nothing is bought either.
        viewModel.selectOffer(null);
        viewModel.startPurchase(activity, callback);
        assertEquals(2, calls.get());
        assertFalse(paid.get());
    }

    @Test
    public void allTabShowsTheStoredOffer() throws InterruptedException {
        CampaignData data = new CampaignData();
        data.setId("offer-2");
        data.setCampaignName("summer");
        data.setTemplateType(1);
        data.setHeadLine("Summer offer");
        data.setTime(System.currentTimeMillis());
        data.setSeen(false);
        CampaignRepository.Companion.insertCampaign(AppController.getAppContext(), data);

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = null;
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(com.bratavio.platform.R.id.rvAllNotification);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) break;
        }
        assertNotNull(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        boolean shown = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView heading = list.getChildAt(i).findViewById(com.bratavio.platform.R.id.footerText);
            shown |= "Summer offer".equals(heading.getText().toString());
        }
        assertTrue(shown);
        assertEquals(android.view.View.GONE, activity.findViewById(com.bratavio.platform.R.id.tvNoDataFound).getVisibility());
    }
}
