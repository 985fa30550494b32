package com.bratavio.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of R.layout.score_task_list_item, whose views and variables nothing binds. */
public class ScoreTaskListItemBinding extends RootOnlyBinding {
    public ScoreTaskListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
