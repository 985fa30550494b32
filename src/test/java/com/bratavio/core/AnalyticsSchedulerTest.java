package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Analytics: events are stored once per label, empty ones dropped, and the upload empties the store. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsSchedulerTest {
    @Test
    public void eventsAreStoredOncePerLabelAndUploaded() {
        AnalyticsScheduler scheduler = AnalyticsScheduler.INSTANCE;
        scheduler.trackEvent("Scan", "QuickScan");
        scheduler.trackEvent("Scan", "QuickScan");
        scheduler.trackEvent("", "NoCategory");
        scheduler.trackEvent("Scan", "");
        scheduler.trackEvent("Boost", "PhoneBoost");
        assertEquals(2, scheduler.getPendingAnalytics().size());

        AnalyticsScheduler.uploadPendingAnalytics();
        assertTrue(scheduler.getPendingAnalytics().isEmpty());
    }
}
