package com.bratavio.platform.scan.ui;

import android.os.Bundle;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.bratavio.core.PinProtectedActivity;
import com.bratavio.platform.R;
import com.bratavio.platform.scan.viewmodel.ScanViewModel;

/**
 * Hosts the scan screens (res/xml/scan_navigation: scan info, scan, quick and full results, full-scan
 * settings), which share the activity-scoped ScanViewModel. Opened from the status list, the scan
 * notifications and ScanUtil.launchScanSettings.
 */
public class ScanActivity extends PinProtectedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starters' extras set up the shared view model before the first screen reads it:
        // IsFullScan picks the full scan, SCAN_IMMEDIATE starts it without the info page, and
        // calledForScanSetting opens the full-scan settings.
        Intent intent = getIntent();
        ScanViewModel viewModel = new ViewModelProvider(this).get(ScanViewModel.class);
        viewModel.setScanStarted(intent.getBooleanExtra("IsFullScan", false));
        viewModel.setScanPending(intent.getBooleanExtra("IsFullScan", false));
        viewModel.setScanImmediately(intent.getBooleanExtra("SCAN_IMMEDIATE", false));
        viewModel.setScanNeeded(intent.getBooleanExtra("calledForScanSetting", false));
        viewModel.setScanAborted(intent.getBooleanExtra("calledForScanSetting", false));
        setContentView(R.layout.activity_scan);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The action bar title and up arrow follow the current destination.
        NavigationUI.setupActionBarWithNavController(this, navHostFragment.getNavController());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as Back.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
