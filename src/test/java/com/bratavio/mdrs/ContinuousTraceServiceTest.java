package com.bratavio.mdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratavio.platform.features.AntitheftUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Continuous trace (module 17): start marks the device blocked, stop clears it; action 38 turns the trace off. */
@RunWith(RobolectricTestRunner.class)
public class ContinuousTraceServiceTest {
    @Test
    public void startBlocksAndStopUnblocks() {
        ContinuousTraceService service = new ContinuousTraceService();
        service.start();
        assertTrue(AntitheftUtil.isDeviceBlocked());
        service.stop();
        assertFalse(AntitheftUtil.isDeviceBlocked());
    }

    @Test
    public void onlyTraceOffIsHandled() {
        ContinuousTraceService service = new ContinuousTraceService();
        assertEquals(3, service.onEvent(1, null));
        // With no location trace running, turning it off still stops the service: status 2.
        AntitheftUtil.setDeviceBlocked(true);
        assertEquals(2, service.onEvent(38, null));
        assertFalse(AntitheftUtil.isDeviceBlocked());
    }
}
