/*
 * Verification reply with a nullable status, error code and message, which Gson reads from the
 * STATUS, ERRORCODE and MESSAGE keys.
 */
package com.bratavio.platform.safepe.playintegrity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyUniqueTokenResponse(
    @SerializedName("STATUS")
    val status: String?,

    @SerializedName("ERRORCODE")
    val errorCode: String?,

    @SerializedName("MESSAGE")
    val message: String?
)
