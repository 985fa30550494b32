/*
 * Wraps a message so that run() shows it through UiUtil.makeToast.
 */
package com.bratavio.platform.safebox.ui.fragments

import com.bratavio.core.UiUtil

internal class ToastRunnable(private val message: String) : Runnable {
    override fun run() {
        UiUtil.makeToast(message, 1000)
    }
}
