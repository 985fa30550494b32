package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base binding of R.layout.app_detail_list: an app row with its icon, name and permission card. */
public abstract class PermissionItemBinder extends ViewDataBinding {
    public final ImageView appIcon;
    public final TextView selectCheckBox;
    public final ConstraintLayout titleText;
    public final ImageView expandArrow;
    public final TextView permission1;
    public final CardView permissionCard;
    public final RecyclerView permissionList;
    public final TextView permissionsSize;
    public final TextView permissionsText;
    protected AppInformation viewModel;

    protected PermissionItemBinder(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView appIcon,
            TextView selectCheckBox, ConstraintLayout titleText, ImageView expandArrow, TextView permission1,
            CardView permissionCard, RecyclerView permissionList, TextView permissionsSize, TextView permissionsText) {
        super(bindingComponent, root, localFieldCount);
        this.appIcon = appIcon;
        this.selectCheckBox = selectCheckBox;
        this.titleText = titleText;
        this.expandArrow = expandArrow;
        this.permission1 = permission1;
        this.permissionCard = permissionCard;
        this.permissionList = permissionList;
        this.permissionsSize = permissionsSize;
        this.permissionsText = permissionsText;
    }

    public abstract void setViewModel(AppInformation viewModel);

    public static PermissionItemBinder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PermissionItemBinder) inflateInternal(inflater, ActivityLayoutIds.app_detail_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
