package com.bratavio.platform.safepe.playintegrity

import androidx.annotation.Keep
import com.bratavio.core.AlternateName

/**
 * Every field is nullable, so readers must handle any key being absent.
 */
@Keep
data class VerifyUniqueTokenResponse(
    @AlternateName("STATUS")
    val status: String?,

    @AlternateName("ERRORCODE")
    val errorCode: String?,

    @AlternateName("MESSAGE")
    val message: String?
)
