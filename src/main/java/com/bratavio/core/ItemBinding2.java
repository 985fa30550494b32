package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base binding of R.layout.threat_detected_list: one detected threat with its details and actions. */
public abstract class ItemBinding2 extends ViewDataBinding {
    public final View horizontalLine;
    public final AppCompatCheckBox itemCheckBox;
    public final RecyclerView threatDataActionRecyclerView;
    public final RecyclerView threatDataRecyclerView;
    public final ImageView threatImg;
    public final TextView threatSubtitle;
    public final TextView threatTitle;
    protected ThreatListUiModel mViewModel;

    protected ItemBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, View horizontalLine,
            AppCompatCheckBox itemCheckBox, RecyclerView threatDataActionRecyclerView, RecyclerView threatDataRecyclerView,
            ImageView threatImg, TextView threatSubtitle, TextView threatTitle) {
        super(bindingComponent, root, localFieldCount);
        this.horizontalLine = horizontalLine;
        this.itemCheckBox = itemCheckBox;
        this.threatDataActionRecyclerView = threatDataActionRecyclerView;
        this.threatDataRecyclerView = threatDataRecyclerView;
        this.threatImg = threatImg;
        this.threatSubtitle = threatSubtitle;
        this.threatTitle = threatTitle;
    }

    public abstract void setViewModel(ThreatListUiModel viewModel);

    public static ItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ItemBinding2) inflateInternal(inflater, LayoutIds6.threat_detected_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
