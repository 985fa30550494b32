package com.bratavio.platform.safepe.playintegrity

import androidx.annotation.Keep
import com.bratavio.core.AlternateName

/**
 * Every field is nullable, so a request can be built with any value absent.
 */
@Keep
data class VerifyUniqueTokenRequest(
    @AlternateName("packageName")
    val packageName: String?,

    @AlternateName("productKey")
    val productKey: String?,

    @AlternateName("token")
    val token: String?,
)
