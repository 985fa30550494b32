package com.bratavio.mdrs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Shown by the legacy launcher when permission groups must be granted before the licence
 * agreement: it opens the app's permission list and closes the launcher.
 */
public class PermissionRequestScreen extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionChecker.showPermissionScreen();
        requireActivity().finish();
    }
}
