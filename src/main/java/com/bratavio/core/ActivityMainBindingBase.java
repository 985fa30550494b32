package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/** Binding for the activity_main layout: the home screen with its drawer and bottom navigation. */
public abstract class ActivityMainBindingBase extends ViewDataBinding {
    public final BottomNavigationView bottomNav;
    public final DrawerLayout drawerLayout;
    public final ConstraintLayout container;
    public final NavigationView navView;

    protected ActivityMainBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bottomNav, DrawerLayout drawerLayout, ConstraintLayout container, NavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.drawerLayout = drawerLayout;
        this.container = container;
        this.navView = navView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityMainBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBindingBase inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityMainBindingBase>inflateInternal(inflater, LayoutIds.activity_main, null, false, component);
    }
}
