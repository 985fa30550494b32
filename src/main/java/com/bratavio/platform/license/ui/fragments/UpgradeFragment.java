package com.bratavio.platform.license.ui.fragments;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratavio.platform.license.services.LicenseInitializeService;

/**
 * The upgrade step of the legacy launcher: the upgrade steps ran at the app's start
 * (AppController.onProgress); this records the new version as initialised and returns OK, so the
 * launcher routes on.
 */
public class UpgradeFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LicenseInitializeService.markInitialized();
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }
}
