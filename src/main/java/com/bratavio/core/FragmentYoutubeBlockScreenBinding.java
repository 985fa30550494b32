package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_youtube_block_screen: the layout has no views that the code looks up or binds. */
public class FragmentYoutubeBlockScreenBinding extends RootOnlyBinding {
    public FragmentYoutubeBlockScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
