package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_threat_report: the threat count banner, the list of threat cards and the
 * "new threats" button. The layout declares no variables.
 */
public class FragmentThreatReportBinding extends ViewDataBinding {
    public final View threatCountBackground;
    public final View threatCountBadge;
    public final TextView threatCountText;
    public final RecyclerView threatList;
    public final Button newThreatsButton;

    public FragmentThreatReportBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        threatCountBackground = root.findViewById(R.id.threatCountBackground);
        threatCountBadge = root.findViewById(R.id.threatCountBadge);
        threatCountText = root.findViewById(R.id.threatCountText);
        threatList = root.findViewById(R.id.threatList);
        newThreatsButton = root.findViewById(R.id.newThreatsButton);
        root.setTag(null);
    }

    public static FragmentThreatReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds6.fragment_threat_report, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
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
