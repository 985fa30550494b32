/*
 * Subclasses the charting Entry and overrides getFloatValue only to mark it deprecated while
 * returning the inherited value.
 */
package com.bratavio.core;

import com.github.mikephil.charting.data.Entry;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class ParcelFloatHolder extends Entry {
    @Deprecated
    @Override
    public float getFloatValue() {
        return super.getFloatValue();
    }
}
