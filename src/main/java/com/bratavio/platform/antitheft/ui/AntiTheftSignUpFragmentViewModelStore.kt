/*
 * Returns the host activity's ViewModelStore, so view models are shared across that activity.
 */
package com.bratavio.platform.antitheft.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class AntiTheftSignUpFragmentViewModelStore(private val fragment: Fragment)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
