package com.bratavio.core;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of fragment_block_search_history_video_tab: the same views as the video list. */
public abstract class FragmentBlockSearchHistoryVideoTabBinding extends BaseBinding {
    protected FragmentBlockSearchHistoryVideoTabBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, Guideline guideline, RelativeLayout container, TextView titleText) {
        super(bindingComponent, root, localFieldCount, recyclerView, guideline, container, titleText);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
