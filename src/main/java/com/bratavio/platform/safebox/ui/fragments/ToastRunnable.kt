package com.bratavio.platform.safebox.ui.fragments

import com.bratavio.platform.utils.ToastUtils

internal class ToastRunnable(private val message: String) : Runnable {
    override fun run() {
        ToastUtils.makeToast(message, 1000).show()
    }
}
