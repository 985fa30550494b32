package com.bratavio.core;

/** Told which row of the Privacy Advisor app list was tapped. */
public interface PermissionClickListener {
    void onPermissionClick(int position);
}
