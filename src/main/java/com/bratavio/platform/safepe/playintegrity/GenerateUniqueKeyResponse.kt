package com.bratavio.platform.safepe.playintegrity

import androidx.annotation.Keep
import com.bratavio.core.AlternateName

@Keep
data class GenerateUniqueKeyResponse(
    @AlternateName("STATUS")
    val status: String,
    @AlternateName("uniqueToken")
    val uniqueToken: String
)
