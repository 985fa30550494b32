package com.bratavio.mdrs;

import android.app.Activity;

/**
 * A yes/no confirmation built like AttentionDialogFragment from its arguments (button 1 no, button
 * 2 yes). With no target page, yes closes the screen that shows it (ScrOnBoarding's quit
 * question).
 */
public class ConfirmDialogFragment extends AttentionDialogFragment {

    @Override
    protected void onResult(int resultCode) {
        if (getTargetFragment() != null) {
            super.onResult(resultCode);
        } else if (resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().finish();
        }
    }
}
