/*
 * Callback told of a fragment attaching, together with its FragmentManager.
 */
package com.bratavio.core;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
    void onFragmentAttached(androidx.fragment.app.FragmentManager source, Fragment fragment);
}
