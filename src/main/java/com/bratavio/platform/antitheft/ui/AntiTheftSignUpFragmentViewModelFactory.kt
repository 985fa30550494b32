/*
 * Returns the host activity's default ViewModelProvider.Factory; it throws if the fragment is not
 * attached.
 */
package com.bratavio.platform.antitheft.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class AntiTheftSignUpFragmentViewModelFactory(private val fragment: Fragment)
    : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
