package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_youtube_control_overlay: the layout has no views that the code looks up or binds. */
public class ActivityYoutubeControlOverlayBinding extends RootOnlyBinding {
    public ActivityYoutubeControlOverlayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
