package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_intruder_attempts: the count of recent intruders, their photos and the
 * select and delete buttons.
 */
public final class IntruderAttemptsBinding implements ViewBinding {
    private final View rootView;
    public final TextView recentCountText;
    public final RecyclerView recyclerView;
    public final Button selectAllButton;
    public final Button deleteButton;

    private IntruderAttemptsBinding(View rootView) {
        this.rootView = rootView;
        this.recentCountText = rootView.findViewById(R.id.recentCountText);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.selectAllButton = rootView.findViewById(R.id.selectAllButton);
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IntruderAttemptsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new IntruderAttemptsBinding(inflater.inflate(R.layout.fragment_intruder_attempts, parent, attachToParent));
    }
}
