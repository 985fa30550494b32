package com.bratavio.core;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * A fragment's result passed back to its target: the source keeps a result code and data, and
 * perform hands them to the target, which receives them through finish when it is ready.
 */
public interface FragmentResultCallback {
    void perform(Fragment fragment, FragmentResultCallback source, FragmentResultCallback target);

    void finish(FragmentResultCallback callback);

    boolean isReady();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    int getResultCode();

    void setResult(int resultCode, Intent data);

    Intent getResultData();
}
