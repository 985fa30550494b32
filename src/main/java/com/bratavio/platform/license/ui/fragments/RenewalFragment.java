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

import com.bratavio.mdrs.LicenseState;
import com.bratavio.platform.PlatformContext;
import com.bratavio.platform.R;
import com.bratavio.platform.components.activities.ScrActivationHome;
import com.bratavio.platform.components.activities.ScrBuyRenewal;

/**
 * The renewal page of ScrRegistrationRenewal and ScrRenewalHome: "Renew" opens the activation
 * choices (ScrActivationHome: a renewal key, or a new key for a trial), whose OK closes the host
 * with OK; "Buy renewal" opens the ways to buy one (ScrBuyRenewal).
 */
public class RenewalFragment extends HomeFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        LicenseState state = PlatformContext.getInstance().getLicenseState();
        TextView message = new TextView(inflater.getContext());
        message.setId(R.id.tvTitle);
        message.setText(state != null && state.isExpired() ? R.string.phone_lbl_dash_status_expired : R.string.lbl_tap_here_to_renew);
        Button renew = new Button(inflater.getContext());
        renew.setId(R.id.renew_now_btn);
        renew.setText(R.string.phone_btn_renew);
        renew.setOnClickListener(v -> startActivityForResult(new Intent(requireActivity(), ScrActivationHome.class), 0));
        Button buy = new Button(inflater.getContext());
        buy.setId(R.id.rounded_button_1);
        buy.setText(R.string.title_buy_renewal);
        buy.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ScrBuyRenewal.class)));
        page.addView(message);
        page.addView(renew);
        page.addView(buy);
        return page;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
