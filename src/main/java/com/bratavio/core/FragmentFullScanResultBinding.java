package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_full_scan_result: the device status texts and banners for the safe and the
 * threats-found states, the threat summary and files cards (threat_data_card), the list of what
 * was scanned (resolvedList, expandable) and, for free users, the premium feature list with its
 * upgrade button. The layout declares no variables.
 */
public class FragmentFullScanResultBinding extends ViewDataBinding {
    public final ScrollView scrollView;
    public final TextView statusTitle;
    public final TextView messageText;
    public final View safeBanner;
    public final View threatAlert;
    public final View safeNote;
    public final View safeHint;
    public final View safeFooter;
    public final View threatsRow;
    public final View threatsBanner;
    public final View threatNote;
    public final View threatHint;
    public final ScreenContentBinding summary;
    public final ScreenContentBinding filesSummary;
    public final View expandButton;
    public final ImageView arrowIcon;
    public final View expandLayout;
    public final RecyclerView resolvedList;
    public final RecyclerView freeVersionList;
    public final View upgradeButton;

    public FragmentFullScanResultBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        scrollView = root.findViewById(R.id.scrollView);
        statusTitle = root.findViewById(R.id.statusTitle);
        messageText = root.findViewById(R.id.messageText);
        safeBanner = root.findViewById(R.id.safeBanner);
        threatAlert = root.findViewById(R.id.threatAlert);
        safeNote = root.findViewById(R.id.safeNote);
        safeHint = root.findViewById(R.id.safeHint);
        safeFooter = root.findViewById(R.id.safeFooter);
        threatsRow = root.findViewById(R.id.threatsRow);
        threatsBanner = root.findViewById(R.id.threatsBanner);
        threatNote = root.findViewById(R.id.threatNote);
        threatHint = root.findViewById(R.id.threatHint);
        summary = new ThreatDataCardBinding(component, root.findViewById(R.id.summary));
        filesSummary = new ThreatDataCardBinding(component, root.findViewById(R.id.filesSummary));
        expandButton = root.findViewById(R.id.expandButton);
        arrowIcon = root.findViewById(R.id.arrowIcon);
        expandLayout = root.findViewById(R.id.expandLayout);
        resolvedList = root.findViewById(R.id.resolvedList);
        freeVersionList = root.findViewById(R.id.freeVersionList);
        upgradeButton = root.findViewById(R.id.upgradeButton);
        root.setTag(null);
    }

    public static FragmentFullScanResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds6.fragment_full_scan_result, root, attachToRoot,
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
