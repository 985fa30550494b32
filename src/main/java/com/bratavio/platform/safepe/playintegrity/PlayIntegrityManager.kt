/*
 * Requests a Play Integrity token for a caller-supplied nonce and delivers it asynchronously
 * through a callback, while the function itself returns null. The nonce is base64url-encoded
 * before the request is built. Three listeners are attached to the same task. The failure listener
 * only logs. The success listener logs when logging is on, then invokes the callback. The
 * completion listener logs the result of successful tasks. requestTimeMillis is companion state
 * shared by all calls, so each new request overwrites it.
 */
package com.bratavio.platform.safepe.playintegrity

import android.content.Context
import android.util.Base64
import android.util.Log
import com.bratavio.core.Logger2
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import java.util.Calendar

class PlayIntegrityManager {
    companion object {
        private var requestTimeMillis: Long = 0
        private var token: String? = null
        fun checkAppIntegrity(
            context: Context,
            nonce: String,
            callback: (String) -> Unit
        ): String? {

            // The nonce is encoded as UTF-8 bytes, then as URL-safe base64 with no line breaks and
            // no trailing '='. For example, a 5-byte nonce becomes 7 characters instead of the
            // padded 8.
            val base64Nonce =
                Base64.encodeToString(
                    nonce.toByteArray(),
                    Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                )
            val integrityManager = IntegrityManagerFactory.create(context)
            var integrityTokenResponse = integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder()
                    .setNonce(base64Nonce)
                    .build()
            )
            // Records the moment the request was issued, not when it completes.
            requestTimeMillis = Calendar.getInstance().timeInMillis
            integrityTokenResponse
                .addOnFailureListener { e -> onIntegrityFailure(e) }
            integrityTokenResponse
                .addOnSuccessListener { response ->

                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "PLAY_INTEGRITY",
                            Log.DEBUG, "integrityTokenResponse.OnSuccessListener  " + response.token()
                        )
                    }
                    // The callback runs only on success, so on failure the caller is never
                    // notified.
                    callback(
                        response.token()
                    )
                }
            integrityTokenResponse
                .addOnCompleteListener {
                    onIntegrityComplete(it)
                }

            // The token arrives only through the callback, so this return value carries nothing.
            return null
        }

        /**
         * Runs after both success and failure, but logs only successful results.
         */
        private fun onIntegrityComplete(it: Task<IntegrityTokenResponse>) {
            // A failed task has no result (reading it throws); its failure listener logs it.
            if (!it.isSuccessful) {
                return
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "PLAY_INTEGRITY",
                    Log.DEBUG,
                    "integrityTokenResponse.OnCompleteListener  " + it.result
                )
            }
        }

        /**
         * Reports the error only to the log, and only when logging is enabled.
         */
        private fun onIntegrityFailure(e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "PLAY_INTEGRITY",
                    Log.DEBUG,
                    "integrityTokenResponse.OnFailureListener  " + e.message
                )
            }

        }
    }
}
