package com.bratavio.platform.license.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratavio.platform.R;
import com.bratavio.platform.components.activities.ScrActivation1;

/**
 * The registration page of ScrRegistationHome: the install is not registered; "Register" opens the
 * product-key activation (ScrActivation1), whose result the host hands back here.
 */
public class RegistrationFragment extends HomeFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        TextView message = new TextView(inflater.getContext());
        message.setText(R.string.product_is_not_registered);
        Button register = new Button(inflater.getContext());
        register.setText(R.string.register);
        register.setOnClickListener(v -> requireActivity().startActivityForResult(
                new Intent(requireActivity(), ScrActivation1.class), 0));
        page.addView(message);
        page.addView(register);
        return page;
    }

    /** The activation's result: OK leaves the host to close on its resume; otherwise the page stays. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    /** A registration done here goes on to onboarding, which shows the activation status. */
    @Override
    public boolean shouldForwardToOnBoarding() {
        return true;
    }
}
