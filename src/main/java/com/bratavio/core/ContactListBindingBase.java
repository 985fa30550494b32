package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the fragment_common_add_contact layout: a searchable contact list and its add button. */
public abstract class ContactListBindingBase extends ViewDataBinding {
    public final AppCompatButton addContactButton;
    public final ConstraintLayout buttonLayout;
    public final RecyclerView contactList;
    public final Guideline guideline;
    public final SearchView searchContact;
    public final TextView tvNoContactFound;

    protected ContactListBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton addContactButton, ConstraintLayout buttonLayout, RecyclerView contactList,
            Guideline guideline, SearchView searchContact, TextView tvNoContactFound) {
        super(bindingComponent, root, localFieldCount);
        this.addContactButton = addContactButton;
        this.buttonLayout = buttonLayout;
        this.contactList = contactList;
        this.guideline = guideline;
        this.searchContact = searchContact;
        this.tvNoContactFound = tvNoContactFound;
    }

    public static ContactListBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ContactListBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_add_contact,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
