package com.bratavio.platform.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bratavio.platform.activities.PhoneMenuActivity;
import com.bratavio.platform.ui.R;
import com.bratavio.platform.utils.ToastUtils;

/**
 * A page of the phone menu screens: it gets the results of the dialogs it shows (by their request
 * code) and gives the subtitle its screen shows.
 */
public abstract class BaseFragment extends Fragment {

    /** The result of a dialog this page showed: RESULT_OK for its action button, else RESULT_CANCELED. */
    public void handleDialogResult(int dialogId, int resultCode, Intent data) {
    }

    public String getSubtitle() {
        return null;
    }

    /** Shows the dialog under the tag "dialog", as the phone menu screens do. */
    protected void showDialogFragment(Fragment dialog) {
        if (getActivity() instanceof PhoneMenuActivity) {
            ((PhoneMenuActivity) getActivity()).showDialog(dialog);
        } else {
            getParentFragmentManager().beginTransaction().add(dialog, "dialog").commit();
        }
    }

    /** Runs the task on the screen's main thread; dropped once the page has left its screen. */
    protected void runOnUiThread(Runnable task) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(task);
        }
    }

    /** Starts the screen, with a message instead of a crash when nothing on the device handles it. */
    protected void startActivitySafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(getString(R.string.phone_msg_unable_to_open_link), Toast.LENGTH_SHORT);
        }
    }
}
