/*
 * Creates four-digit one-time codes and checks whether the latest is older than ten minutes.
 * generateOTP first stamps the time in PreferenceStore, and isOtpExpired later compares that stamp
 * with the clock.
 */
package com.bratavio.platform.otpverification.otphelper

import android.content.Context
import com.bratavio.core.AppController
import com.bratavio.core.PreferenceStore
import com.bratavio.platform.datastore.DataStoreController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.security.SecureRandom

object OTPHelper {
    private const val PREFERENCE_NAME_DEFAULT = "Seqrite"
    private const val KEY_OTP_TS: String = "TS_VALUE"
    const val KEY_OTP = "OTP_VALUE"
    private const val KEY_OTP_RESEND_COUNT = "OTP_RESEND_COUNT"
    /**
     * Expired once more than 600,000 ms have passed; with no stamp stored, the default 0 makes any
     * current time expired.
     */
    fun isOtpExpired(context: Context) = System.currentTimeMillis() -
            PreferenceStore.getLong(
                context,
                PREFERENCE_NAME_DEFAULT,
                "PREF_OTP_GENERATED_TIME",
                0L
            ) > 10 * 60 * 1000

    fun generateOTP(): String {
        saveGenerationTime()
        // Four-digit OTP in the range 1000..9999
        val otp = SecureRandom().nextInt(9000) + 1000
        // The write is launched asynchronously, so the code is returned before it is stored.
        CoroutineScope(Dispatchers.Main).launch {
            DataStoreController
                .setString(AppController.getAppContext(), KEY_OTP, otp.toString())
        }
        return otp.toString()

    }

    private fun saveGenerationTime() {
        PreferenceStore.putLong(
            AppController.getAppContext(),
            PREFERENCE_NAME_DEFAULT,
            "PREF_OTP_GENERATED_TIME",
            System.currentTimeMillis()
        )

    }
}
