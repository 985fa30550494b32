/*
 * Lets an object save its state as a Parcelable and restore from one.
 */
package com.bratavio.core;

import android.os.Parcelable;

public interface StateHolder {
    Parcelable saveState();
    void restoreState(Parcelable state);
}
