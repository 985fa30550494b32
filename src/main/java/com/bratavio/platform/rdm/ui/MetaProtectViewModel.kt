/*
 * Backs the antitheft and central-console account screens by forwarding checks and settings to
 * validation helpers, the push helper and the shared library's account and prefs. The product-key
 * check and the account creation each run on their own IO coroutine and log their result before
 * handing it to a ResultCallback4 on a worker thread. The token and e-mail written here live in
 * the library's shared stores, so other screens read the same values.
 */
package com.bratavio.platform.rdm.ui

import android.app.Activity
import android.app.Application
import com.bratavio.core.AppController
import com.bratavio.core.BaseViewModel
import com.bratavio.core.PayloadCodec
import com.bratavio.core.PushHelper
import com.bratavio.core.CentralConsoleResponse
import com.bratavio.core.ResultCallback4
import com.bratavio.core.TextValue
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.Logger2
import com.bratavio.core.StringUtils
import com.bratavio.core.ValidationUtils
import com.bratavio.platform.mobile.libservice.LibraryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MetaProtectViewModel(application: Application) : BaseViewModel(application) {

    private val protectionLevel = 2

    private fun checkProductKeyForConfig() {
        NotificationReceiver.removeCard("ConfigMetaProtect")
    }

    /**
     * Removes the "ConfigMetaProtect" card on a new plain thread and returns at once, without
     * waiting for it.
     */
    fun startConfigThread() {
        Thread {
            checkProductKeyForConfig()
        }.start()
    }

    fun getStatusText(activity: Activity, errorCode: Int): String {
        return ValidationUtils.getResponseMessage(activity, errorCode)
    }

    /**
     * The push state is set before the token is touched, and disabling leaves the stored token as
     * it is.
     */
    fun setAntitheftEnabled(enabled: Boolean) {
        PushHelper.setAntitheftEnabled(enabled)
        // Enabling clears the stored token
        if (enabled) LibraryHolder.getLibrary().getPrefs().setToken(null)
    }

    /**
     * Each call builds a fresh scope with a SupervisorJob, and the callback runs on an IO thread,
     * so callers that touch views must switch to the main thread themselves.
     */
    fun checkIsProductAlreadyRegistered(callback: ResultCallback4) {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            var checkProductKeyResponse: TextValue? = null
            withContext(Dispatchers.IO) {
                // Without a product key (an unregistered install) the server is not asked, as on
                // the YouTube page: the null answer puts up the sign-up form.
                val firstLicense = AppController.getInstance().productKey
                // checkProductKey is reached only with a non-null key, so the response stays null
                // when no key exists.
                checkProductKeyResponse = firstLicense?.let { PayloadCodec.checkProductKey(it) }
            }
            withContext(Dispatchers.IO) {
                Logger2.logMessage(
                    "CAT_YOUTUBE_SUPERVISION",
                    1,
                    "AntithetController checkIsProductAlreadyRegistered : checkProductKeyResponse: $checkProductKeyResponse"
                )
                // Runs after logging, so the logged value is exactly what the callback receives.
                callback.onResult(checkProductKeyResponse)
            }
        }
    }

    fun passwordsMatch(password: String, confirmPassword: String): Boolean {
        // Exact, case-sensitive comparison with no trimming: "Abc" and "abc" do not match.
        return password == confirmPassword
    }

    fun isPasswordValid(password: String): Boolean {
        return ValidationUtils.isValidPassword(password)
    }

    fun isEmailValid(email: String): Boolean {
        return ValidationUtils.isValidEmail(email)
    }


    fun createCentralConsoleAccount(
        callback: ResultCallback4,
        userName: String,
        password: String
    ) {
        // Follows the same scope and threading pattern as checkIsProductAlreadyRegistered.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            var response: CentralConsoleResponse? = null
            withContext(Dispatchers.IO) {
                val firstLicense = AppController.getInstance().productKey
                // An unregistered install has no product key; the form goes with an empty one.
                response =
                    PayloadCodec.createUserAccount(userName, password, firstLicense ?: "")
            }
            withContext(Dispatchers.IO) {
                Logger2.logMessage(
                    "ANTITHEFT",
                    1,
                    "MetaProtectViewModel createCentralConsoleAccount responsre: $response"
                )
                callback.onResult(response)
            }
        }
    }


    // Pending while not logged in or no e-mail is stored
    fun isAccountSetupPending(): Boolean {
        // Only a logged-in account with a non-empty e-mail gives false; logged in with an empty
        // e-mail gives true.
        return !LibraryHolder.getLibrary().getAccount().isLoggedIn() || StringUtils.isEmpty(LibraryHolder.getLibrary().getAccount().getEmail())
    }

    fun setAccountEmail(email: String) {
        LibraryHolder.getLibrary().getAccount().setEmail(email)
    }

    fun setAntitheftState(state: Boolean) {
        // Unlike setAntitheftEnabled, this never clears the stored token.
        PushHelper.setAntitheftEnabled(state)
    }

    fun setAccountToken(token: String?) {
        // Accepts null, which is the value written when antitheft is enabled.
        LibraryHolder.getLibrary().getPrefs().setToken(token)
    }

    fun isAccountLoggedIn(): Boolean {
        return LibraryHolder.getLibrary().getAccount().isLoggedIn()
    }

    fun getAccountEmail(): String {
        return LibraryHolder.getLibrary().getAccount().getEmail()
    }
}
