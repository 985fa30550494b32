package com.bratavio.platform.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bratavio.mdrs.ActivityNavigator;
import com.bratavio.mdrs.AdConfig;
import com.bratavio.mdrs.SettingsNavigator;
import com.bratavio.mdrs.ThreatsNavigator;
import com.bratavio.platform.ui.R;

/**
 * The dashboard's "More" button: the pages of the menu drawer (settings, activity log, threats,
 * about) in a list. Shown from ScrDialogHelperActivity, it closes that screen when dismissed.
 */
public class MoreOptionsDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] items = {getString(R.string.dashboard_menu_settings), getString(R.string.dashboard_menu_activity),
                getString(R.string.dashboard_menu_threats), getString(R.string.dashboard_menu_about)};
        return new AlertDialog.Builder(requireActivity()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        SettingsNavigator.openSettings(getActivity());
                        break;
                    case 1:
                        ActivityNavigator.openActivityLog(getActivity());
                        break;
                    case 2:
                        ThreatsNavigator.openThreats(getActivity());
                        break;
                    default:
                        AdConfig.openAbout(getActivity());
                        break;
                }
            }
        }).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof ScrDialogHelperActivity) {
            getActivity().finish();
        }
    }
}
