package com.bratavio.platform.license.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base of the licence screens' fragments (registration, renewal, premium): the host asks it how
 * to handle back and whether an activated install goes on to onboarding.
 */
public class HomeFragment extends Fragment {

    /** Back closes the licence screen without a result. */
    public void handleBack() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Whether the host, once the install is activated, hands onboarding on to its caller. */
    public boolean shouldForwardToOnBoarding() {
        return false;
    }
}
