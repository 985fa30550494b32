package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Binding base of fragment_block_channel_and_videos: the search field, the tabs and their pages. */
public abstract class SearchScreenBindingBase extends ViewDataBinding {
    public final View emptyView;
    public final Guideline guideline;
    public final LinearLayout llSearch;
    public final RelativeLayout rlLayout;
    public final SearchView searchView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected SearchScreenBindingBase(Object bindingComponent, View root, int localFieldCount, View emptyView,
                                      Guideline guideline, LinearLayout llSearch, RelativeLayout rlLayout,
                                      SearchView searchView, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.guideline = guideline;
        this.llSearch = llSearch;
        this.rlLayout = rlLayout;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static SearchScreenBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SearchScreenBindingBase) ViewDataBinding.inflateInternal(inflater,
                LayoutIds9.fragment_block_channel_and_videos, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
