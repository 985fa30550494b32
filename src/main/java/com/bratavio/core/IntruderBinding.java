package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_intruder: the intruder detection switch, the attempt count, the card
 * that opens the attempts and the latest attempt's details.
 */
public final class IntruderBinding implements ViewBinding {
    private final View rootView;
    public final CompoundButton intruderSwitch;
    public final View countContainer;
    public final TextView countText;
    public final TextView statusLabel;
    public final View attemptsCard;
    public final View detailsLayout;
    public final TextView detailTitle;
    public final TextView detailDescription;

    private IntruderBinding(View rootView) {
        this.rootView = rootView;
        this.intruderSwitch = rootView.findViewById(R.id.intruderSwitch);
        this.countContainer = rootView.findViewById(R.id.countContainer);
        this.countText = rootView.findViewById(R.id.countText);
        this.statusLabel = rootView.findViewById(R.id.statusLabel);
        this.attemptsCard = rootView.findViewById(R.id.attemptsCard);
        this.detailsLayout = rootView.findViewById(R.id.detailsLayout);
        this.detailTitle = rootView.findViewById(R.id.detailTitle);
        this.detailDescription = rootView.findViewById(R.id.detailDescription);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IntruderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new IntruderBinding(inflater.inflate(R.layout.fragment_intruder, parent, attachToParent));
    }
}
