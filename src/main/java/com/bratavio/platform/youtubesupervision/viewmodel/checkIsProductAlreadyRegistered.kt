package com.bratavio.platform.youtubesupervision.viewmodel

import com.bratavio.core.AppController
import com.bratavio.core.Base64Codec
import com.bratavio.core.CoroutineDispatchers
import com.bratavio.core.Logger2
import com.bratavio.core.ResultCallback4
import com.bratavio.core.TextValue
import kotlinx.coroutines.withContext

/**
 * Reads the license product key, decodes it with Base64Codec and passes the decoded value to the
 * callback.
 */
suspend fun checkIsProductAlreadyRegistered(callback: ResultCallback4) {
    var checkProductKeyResponse: TextValue? = null
    withContext(CoroutineDispatchers.getMainDispatcher()) {
        val productKey = AppController.getInstance().licenseInfo.productKey
        checkProductKeyResponse = Base64Codec.decode(productKey)
    }

    withContext(CoroutineDispatchers.getMainDispatcher()) {

        Logger2.logMessage(
            "CAT_YOUTUBE_SUPERVISION",
            1,
            "AntithetController checkIsProductAlreadyRegistered : checkProductKeyResponse: $checkProductKeyResponse"
        )

        // The callback gets null whenever the decode step yields null.
        callback.onResult(checkProductKeyResponse)
    }
}
