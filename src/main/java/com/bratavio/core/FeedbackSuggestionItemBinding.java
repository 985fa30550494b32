package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.feedback_suggestion_item, which binds no views or variables. */
public class FeedbackSuggestionItemBinding extends RootOnlyBinding {
    public FeedbackSuggestionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
