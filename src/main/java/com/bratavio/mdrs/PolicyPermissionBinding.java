package com.bratavio.mdrs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.activity_policy_permission, the layout both console policy screens
 * show: the feature list with next/cancel, and the permission list with grant/close.
 */
public final class PolicyPermissionBinding implements ViewBinding {
    private final View root;
    public final Toolbar toolbar;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView featureCountText;
    public final RecyclerView recyclerView;
    public final Button nextButton;
    public final Button cancelButton;
    public final ImageView illustration;
    public final TextView antiTheftTitle;
    public final TextView permissionSubtitle;
    public final TextView permissionsSubtitle;
    public final RecyclerView permissionsList;
    public final Button grantButton;
    public final Button closeButton;

    private PolicyPermissionBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        iconImage = root.findViewById(R.id.iconImage);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        featureCountText = root.findViewById(R.id.featureCountText);
        recyclerView = root.findViewById(R.id.recyclerView);
        nextButton = root.findViewById(R.id.nextButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        illustration = root.findViewById(R.id.illustration);
        antiTheftTitle = root.findViewById(R.id.antiTheftTitle);
        permissionSubtitle = root.findViewById(R.id.permissionSubtitle);
        permissionsSubtitle = root.findViewById(R.id.permissionsSubtitle);
        permissionsList = root.findViewById(R.id.permissionsList);
        grantButton = root.findViewById(R.id.grantButton);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static PolicyPermissionBinding inflate(LayoutInflater inflater) {
        return new PolicyPermissionBinding(inflater.inflate(R.layout.activity_policy_permission, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
