/*
 * Supplies the host activity's ViewModelStore, so ViewModels are shared across that activity's
 * fragments.
 */
package com.bratavio.platform.scan.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FullScanSettingViewModelStoreProducer(private val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
