/*
 * Single-method callback that receives one result of type O.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;

public interface Callback3<O> {
    void onResult(@SuppressLint({"UnknownNullness"}) O o);
}
