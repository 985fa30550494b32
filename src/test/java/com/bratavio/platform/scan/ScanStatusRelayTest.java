package com.bratavio.platform.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bratavio.core.ScanUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The relay reads the antivirus SDK's report; before the SDK is initialized there is nothing to show. */
@RunWith(RobolectricTestRunner.class)
public class ScanStatusRelayTest {
    @Test
    public void uninitializedSdkGivesNoProgress() {
        ScanUpdate update = ScanStatusRelay.readReport(true);
        assertEquals(-1, update.getProgress());
        assertNull(update.getThreatData());
    }
}
