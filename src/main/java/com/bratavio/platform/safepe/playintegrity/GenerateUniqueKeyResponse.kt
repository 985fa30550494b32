/*
 * Holds a status and unique token that Gson reads from the STATUS and uniqueToken JSON keys.
 */
package com.bratavio.platform.safepe.playintegrity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GenerateUniqueKeyResponse(
    @SerializedName("STATUS")
    val status: String,
    @SerializedName("uniqueToken")
    val uniqueToken: String
)
