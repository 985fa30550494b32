package com.bratavio.platform.youtubesupervision.viewmodel

import com.bratavio.core.AppController
import com.bratavio.core.CoroutineDispatchers
import com.bratavio.core.Logger2
import com.bratavio.core.PayloadCodec
import com.bratavio.core.ResultCallback4
import com.bratavio.core.TextValue
import kotlinx.coroutines.withContext

/**
 * Reads the license product key, asks the console whether it is already registered
 * (PayloadCodec.checkProductKey) and passes the answer, null when there is none, to the callback.
 */
suspend fun checkIsProductAlreadyRegistered(callback: ResultCallback4) {
    var checkProductKeyResponse: TextValue? = null
    withContext(CoroutineDispatchers.getMainDispatcher()) {
        val productKey = AppController.getInstance().productKey
        checkProductKeyResponse = productKey?.let { PayloadCodec.checkProductKey(it) }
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
