/*
 * Supplies CreationExtras from the given producer when one exists, otherwise from the host
 * activity's default extras.
 */
package com.bratavio.platform.antitheft.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class AntiTheftSignUpFragmentCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val extras: CreationExtras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }

        // requireActivity throws unless the fragment is attached, so invoke only after attachment.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
