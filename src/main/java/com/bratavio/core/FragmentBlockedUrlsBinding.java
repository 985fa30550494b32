package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_blocked_u_r_ls (blocked and whitelisted URL lists). */
public final class FragmentBlockedUrlsBinding {
    private final View root;
    public final EditText urlEditText;
    public final Button addButton;
    public final ImageView emptyImage;
    public final TextView emptyView;
    public final RecyclerView blockedUrlList;

    private FragmentBlockedUrlsBinding(View root) {
        this.root = root;
        urlEditText = root.findViewById(R.id.urlEditText);
        addButton = root.findViewById(R.id.addButton);
        emptyImage = root.findViewById(R.id.emptyImage);
        emptyView = root.findViewById(R.id.emptyView);
        blockedUrlList = root.findViewById(R.id.blockedUrlList);
    }

    public static FragmentBlockedUrlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentBlockedUrlsBinding(inflater.inflate(R.layout.fragment_blocked_u_r_ls, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
