/*
 * An abstract callback over a typed input. onSuccess forwards the input to onResult with null
 * options, and subclasses supply onResult and reset.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;

public abstract class ResultCallback15<I> {
    public abstract void onResult(@SuppressLint("UnknownNullness") I i, androidx.core.app.ActivityOptionsCompat options);

    public abstract void reset();

    public void onSuccess(@SuppressLint("UnknownNullness") I i) {
        onResult(i, null);
    }
}
