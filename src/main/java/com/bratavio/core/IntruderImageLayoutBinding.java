package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of intruder_image_page, one page of the intruder photo pager: the photo and the
 * date, time and place of the attempt.
 */
public final class IntruderImageLayoutBinding implements ViewBinding {
    private final View rootView;
    public final ImageView intruderImage;
    public final TextView dateView;
    public final TextView timeView;
    public final TextView addressView;

    private IntruderImageLayoutBinding(View rootView) {
        this.rootView = rootView;
        this.intruderImage = rootView.findViewById(R.id.image);
        this.dateView = rootView.findViewById(R.id.intruderDate);
        this.timeView = rootView.findViewById(R.id.intruderTime);
        this.addressView = rootView.findViewById(R.id.intruderAddress);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IntruderImageLayoutBinding inflate(LayoutInflater inflater) {
        return new IntruderImageLayoutBinding(inflater.inflate(R.layout.intruder_image_page, null, false));
    }
}
