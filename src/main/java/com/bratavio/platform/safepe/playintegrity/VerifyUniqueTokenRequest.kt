/*
 * Request body carrying a package name, product key and token, each nullable, serialized by Gson
 * under camelCase keys.
 */
package com.bratavio.platform.safepe.playintegrity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyUniqueTokenRequest(
    @SerializedName("packageName")
    val packageName: String?,

    @SerializedName("productKey")
    val productKey: String?,

    @SerializedName("token")
    val token: String?,
)
