package com.bratavio.platform.scan.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratavio.core.AppController;
import com.bratavio.core.StatusResult2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The quick scan's view model: starting a scan registers it for ScanController's status events
 * (event 10, app 56); the completion event ends the run and marks the result ready.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {
    @Test
    public void completionEventEndsTheRunAndReadiesTheResult() {
        ScanViewModel viewModel = new ScanViewModel(RuntimeEnvironment.getApplication());
        viewModel.getScanRunning().observeForever(v -> { });
        viewModel.getResultReady().observeForever(v -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.getScanRunning().getValue());

        viewModel.startScan();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.getScanRunning().getValue());

        AppController.getInstance().notifyEventFor(10, new StatusResult2(5), 56);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(viewModel.getScanRunning().getValue());
        assertTrue(viewModel.getResultReady().getValue());
        // Counts of the results the antivirus SDK holds: none on a fresh device.
        assertEquals(0, viewModel.getSecondScheduleOption());
        assertEquals(0, viewModel.getQuarantineCount());
    }

    @Test
    public void stopScanEndsTheRun() {
        ScanViewModel viewModel = new ScanViewModel(RuntimeEnvironment.getApplication());
        viewModel.getScanRunning().observeForever(v -> { });
        viewModel.startScan();
        shadowOf(Looper.getMainLooper()).idle();
        viewModel.stopScan();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.getScanRunning().getValue());
    }
}
