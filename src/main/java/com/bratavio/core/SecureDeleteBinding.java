package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_secure_delete: the list of data kinds to delete and the delete button. */
public final class SecureDeleteBinding implements ViewBinding {
    private final View root;
    public final RecyclerView recyclerView;
    public final Button deleteButton;

    private SecureDeleteBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.deleteButton = root.findViewById(R.id.deleteButton);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SecureDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(SecureDeleteLayouts.fragment_secure_delete, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new SecureDeleteBinding(view);
    }
}
