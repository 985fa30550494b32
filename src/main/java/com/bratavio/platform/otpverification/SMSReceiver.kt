/*
 * Turns SMS Retriever broadcasts into callbacks for a single SmsListener. The caller sets the
 * listener with setListener, and the system then delivers SMS_RETRIEVED_ACTION intents to
 * onReceive. onReceive reads the Status extra and branches on its code. A success result passes a
 * code taken from the message to the listener, and a timeout result calls onTimeout. Error codes
 * are only logged, and with no listener set, success and timeout results are dropped.
 */
package com.bratavio.platform.otpverification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.bratavio.core.Logger2

class SMSReceiver : BroadcastReceiver() {
    /**
     * Holds at most one listener; a later setListener call replaces it, and passing null detaches
     * it.
     */
    private var listener: SmsListener? = null

    interface SmsListener {
        fun onTimeout()
        fun onSmsReceived(message: String?)
    }

    fun setListener(listener: SmsListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Intents with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras: Bundle = intent.extras!!
            val status: Status = extras[SmsRetriever.EXTRA_STATUS] as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // For example, the message "4821 is your code" yields "4821", and a message
                    // with no space is passed on whole.
                    val message: String =
                        extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    // The OTP is the first word of the message
                    val otp = message.split(" ")[0]
                    if (listener != null) {
                        listener!!.onSmsReceived(otp)
                    }
                }

                CommonStatusCodes.TIMEOUT ->                     // Waiting for SMS timed out
                    if (listener != null) {
                        listener!!.onTimeout()
                    }

                // ERROR, API_NOT_CONNECTED and NETWORK_ERROR only write a log entry when logging
                // is enabled and never reach the listener; any other status code falls through
                // with no action.
                CommonStatusCodes.ERROR -> {
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage(
                            "LICENSE_MANAGER",
                            1,
                            "SMSReceiver:onReceive():ERROR"
                        )
                }

                CommonStatusCodes.API_NOT_CONNECTED -> if (Logger2.loggingEnabled) Logger2.logMessage(
                    "LICENSE_MANAGER",
                    1,
                    "SMSReceiver:onReceive():API_NOT_CONNECTED"
                )

                CommonStatusCodes.NETWORK_ERROR -> {
                    if (Logger2.loggingEnabled)
                        Logger2.logMessage(
                            "LICENSE_MANAGER",
                            1,
                            "SMSReceiver:onReceive():NETWORK_ERROR"
                        )
                }
            }
        }
    }
}
