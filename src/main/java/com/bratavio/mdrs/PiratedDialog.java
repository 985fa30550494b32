package com.bratavio.mdrs;

import android.app.Activity;

/** The dialog telling that this copy is pirated; its button 2 opens the uninstaller. */
public class PiratedDialog extends AttentionDialogFragment {

    @Override
    protected void onResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK && getActivity() != null) {
            AdConfig.openUninstall(getActivity());
        }
    }
}
