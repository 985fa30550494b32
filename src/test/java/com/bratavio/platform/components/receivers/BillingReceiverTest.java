package com.bratavio.platform.components.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.bratavio.core.EventListener3;
import com.bratavio.platform.billing.BillingManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store's billing broadcasts reach BillingManager's listeners with their event numbers. */
@RunWith(RobolectricTestRunner.class)
public class BillingReceiverTest {

    @Test
    public void billingBroadcastsAreNumberedAndCarryTheirExtras() {
        final List<Integer> events = new ArrayList<>();
        final List<Object> data = new ArrayList<>();
        EventListener3 listener = new EventListener3() {
            @Override
            public int onEvent(int eventType, Object eventData) {
                events.add(eventType);
                data.add(eventData);
                return 0;
            }
        };
        BillingManager.getInstance().addListener(listener);
        try {
            BillingReceiver receiver = new BillingReceiver();
            String[] actions = {"com.android.vending.billing.IN_APP_NOTIFY",
                    "com.android.vending.billing.RESPONSE_CODE",
                    "com.android.vending.billing.PURCHASE_STATE_CHANGED",
                    "some.other.ACTION"};
            for (String action : actions) {
                Intent intent = new Intent(action).putExtra("notification_id", "n1");
                receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
            }
        } finally {
            BillingManager.getInstance().removeListener(listener);
        }
        assertEquals(3, events.size());
        assertEquals(Integer.valueOf(1), events.get(0));
        assertEquals(Integer.valueOf(2), events.get(1));
        assertEquals(Integer.valueOf(3), events.get(2));
        assertTrue(data.get(0) instanceof Bundle);
        assertEquals("n1", ((Bundle) data.get(0)).getString("notification_id"));
    }
}
