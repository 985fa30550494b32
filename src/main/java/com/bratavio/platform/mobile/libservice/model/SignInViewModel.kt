package com.bratavio.platform.mobile.libservice.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.bratavio.core.LicenseHelper
import com.bratavio.platform.mobile.libservice.LibraryHolder

/**
 * State of the Google sign-in screen, shared by the sign-in activity and its fragment: the account
 * chosen on the device (kept in the library's user profile) and the licence check run for it.
 */
class SignInViewModel : ViewModel() {

    /** Told the outcome of the licence (FDN) check that registerListener starts. */
    interface Listener {
        fun onFdnResult(status: Boolean)
    }

    /** The email of the signed-in account; null or empty while none is chosen. */
    val cipherTransformation: String?
        get() = LibraryHolder.getLibrary().getUserProfile().getEmail()

    /** Set while the sign-in is part of a variant (plan) selection. */
    var variantSelection: Boolean = false

    fun selectAccount(email: String) {
        LibraryHolder.getLibrary().getUserProfile().setEmail(email)
    }

    /**
     * Runs the licence check for the selected account off the main thread and reports its
     * outcome to the listener on the main thread.
     */
    fun registerListener(listener: Listener) {
        Thread {
            val status = LicenseHelper.callCheckFdnApi(0, false)
            Handler(Looper.getMainLooper()).post { listener.onFdnResult(status) }
        }.start()
    }
}
