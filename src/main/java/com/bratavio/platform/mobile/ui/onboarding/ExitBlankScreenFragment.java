/*
 * Closes the hosting activity two seconds after this fragment's view is created, while an inflated
 * blank layout is shown.
 */
package com.bratavio.platform.mobile.ui.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bratavio.core.LayoutIds;

public final class ExitBlankScreenFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Closes the hosting activity after two seconds.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onFinish() {
                // By the time the timer finishes the fragment may be detached, so getActivity()
                // returns null and nothing is finished. A fresh timer starts every time
                // onCreateView runs.
                Activity activity = ExitBlankScreenFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
        return layoutInflater.inflate(LayoutIds.fragment_exit_blank_screen, viewGroup, false);
    }
}
