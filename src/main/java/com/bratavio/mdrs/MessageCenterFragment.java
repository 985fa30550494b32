package com.bratavio.mdrs;

import android.app.PendingIntent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratavio.core.DashboardCard;
import com.bratavio.core.Logger2;
import com.bratavio.core.NotificationCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The message center page: the messages NotificationCenter holds, newest first, each with its
 * title and text. A tap sends the message's content intent. The list follows the center's changes.
 */
public class MessageCenterFragment extends Fragment implements Observer {
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(requireContext());
        this.list = new LinearLayout(requireContext());
        this.list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(this.list);
        return scroll;
    }

    @Override
    public void onStart() {
        super.onStart();
        NotificationCenter.getInstance().getChangeObservable().addObserver(this);
        showMessages();
    }

    @Override
    public void onStop() {
        NotificationCenter.getInstance().getChangeObservable().deleteObserver(this);
        super.onStop();
    }

    @Override
    public void update(Observable observable, Object data) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MessageCenterFragment.this.list != null) {
                        showMessages();
                    }
                }
            });
        }
    }

    private void showMessages() {
        this.list.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        List<DashboardCard> messages = new ArrayList<>(NotificationCenter.getInstance().getElements());
        for (final DashboardCard message : messages) {
            TextView row = new TextView(requireContext());
            row.setPadding(pad, pad, pad, pad);
            row.setText(message.getTitle2(requireContext()) + "\n" + message.getDescription(requireContext()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PendingIntent intent = message.getContentIntent(v.getContext());
                    if (intent == null) {
                        return;
                    }
                    try {
                        intent.send();
                    } catch (PendingIntent.CanceledException e) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("DASHBOARD_UI", 5, "message center: " + e);
                        }
                    }
                }
            });
            this.list.addView(row);
        }
    }
}
