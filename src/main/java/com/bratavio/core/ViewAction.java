/*
 * Single-method callback that receives a non-null View on attachment.
 */
package com.bratavio.core;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewAction {
    void onViewAttached(@NonNull View view);
}
