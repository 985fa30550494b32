package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of anti_theft_view_pager, one page of the anti-theft intro: its icon, background
 * picture, title and description.
 */
public final class AntiTheftBinding implements ViewBinding {
    private final View rootView;
    public final ImageView icon;
    public final ImageView backgroundImage;
    public final TextView titleText;
    public final TextView descriptionText;

    private AntiTheftBinding(View rootView) {
        this.rootView = rootView;
        this.icon = rootView.findViewById(R.id.icon);
        this.backgroundImage = rootView.findViewById(R.id.backgroundImage);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AntiTheftBinding inflate(LayoutInflater inflater) {
        return new AntiTheftBinding(inflater.inflate(R.layout.anti_theft_view_pager, null, false));
    }
}
