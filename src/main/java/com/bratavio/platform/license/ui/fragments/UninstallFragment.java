package com.bratavio.platform.license.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratavio.platform.components.activities.ScrUninstaller;

/**
 * The uninstall step of ScrUninstallApplication: hands this app's package to ScrUninstaller, which
 * asks the system to remove it, and closes the screen.
 */
public class UninstallFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(requireActivity(), ScrUninstaller.class)
                .setData(Uri.parse(requireActivity().getPackageName())));
        requireActivity().finish();
    }
}
