package com.bratavio.platform.license.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratavio.platform.Main;
import com.bratavio.platform.components.activities.ScrAgreement;

/**
 * The licence agreement step of the legacy launcher: shows the agreement (ScrAgreement); an
 * acceptance is stored and the host returns OK, anything else returns cancelled.
 */
public class LicenseAgreementFragment extends Fragment {
    private static final int REQUEST_AGREEMENT = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(requireContext(), ScrAgreement.class), REQUEST_AGREEMENT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_AGREEMENT) {
            return;
        }
        Activity host = requireActivity();
        if (resultCode == Activity.RESULT_OK) {
            Main.setPreference("PREF_LICENSE_AGREED", true);
            host.setResult(Activity.RESULT_OK);
        } else {
            host.setResult(Activity.RESULT_CANCELED);
        }
        host.finish();
    }
}
