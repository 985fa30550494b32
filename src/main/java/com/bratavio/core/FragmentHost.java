/*
 * Abstract host whose subclasses supply view lookup by id and an attachment check; fragments are
 * created by Fragment.instantiate from a class name and argument bundle.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHost {
    public abstract View findViewById(int id);

    public abstract boolean isAttached();

    @Deprecated
    public Fragment instantiateFragment(Context context, String str, Bundle bundle) {
        return Fragment.instantiate(context, str, bundle);
    }
}
