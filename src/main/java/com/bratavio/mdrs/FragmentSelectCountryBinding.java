package com.bratavio.mdrs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_select_country: the search field, the country list and the text shown
 * when no country matches.
 */
public final class FragmentSelectCountryBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatEditText searchCountryEditText;
    public final RecyclerView recyclerView;
    public final View emptyView;

    private FragmentSelectCountryBinding(View rootView) {
        this.rootView = rootView;
        this.searchCountryEditText = rootView.findViewById(R.id.searchCountryEditText);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentSelectCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentSelectCountryBinding(inflater.inflate(R.layout.fragment_select_country, parent, attachToParent));
    }
}
