/*
 * Supplies the host activity's default ViewModel factory. requireActivity throws if the fragment
 * is not attached.
 */
package com.bratavio.platform.scan.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FullScanSettingFactoryProducer(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
