package com.bratavio.platform.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bratavio.mdrs.AttentionDialogFragment;
import com.bratavio.platform.mobile.ui.feedback.FeedbackActivity;
import com.bratavio.platform.ui.R;

/** Asks for the user's feedback, offered once a few days after activation; yes opens the feedback screen. */
public class FeedbackDialogFragment extends AttentionDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putInt("TITLE_RES_ID", R.string.dashboard_menu_feedback);
        args.putInt("BUTTON_1_TEXT_RESOURCE_ID", R.string.phone_btn_cancel);
        args.putInt("BUTTON_2_TEXT_RESOURCE_ID", R.string.phone_btn_ok);
        setArguments(args);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
        }
    }
}
