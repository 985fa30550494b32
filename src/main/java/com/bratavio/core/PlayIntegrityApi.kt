package com.bratavio.core

import com.bratavio.platform.safepe.playintegrity.GenerateUniqueKeyResponse
import com.bratavio.platform.safepe.playintegrity.VerifyUniqueTokenRequest
import com.bratavio.platform.safepe.playintegrity.VerifyUniqueTokenResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Backend calls of the SafePe Play Integrity check: the server hands out a one-time unique token
 * (used as the integrity nonce) and later verifies the integrity token Play returned for it.
 */
object PlayIntegrityApi {
    private const val TAG = "PlayIntegrityApi: "
    private const val URL_GENERATE_UNIQUE_KEY = "rsvc/deviceapi/playIntegrity/generateUniqueKey"
    private const val URL_VERIFY_UNIQUE_TOKEN = "rsvc/deviceapi/playIntegrity/verifyUniqueToken"

    /**
     * The server's unique token, or null when the call fails or the server does not answer
     * SUCCESS.
     */
    suspend fun getUniqueToken(): String? = withContext(Dispatchers.IO) {
        val response = post(URL_GENERATE_UNIQUE_KEY, VerifyUniqueTokenRequest(packageName(), productKey(), null))
            ?: return@withContext null
        try {
            val parsed = Gson().fromJson(response, GenerateUniqueKeyResponse::class.java)
            if (parsed != null && "SUCCESS".equals(parsed.status, ignoreCase = true)) parsed.uniqueToken else null
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) Logger2.logMessage("PLAY_INTEGRITY", 5, "${TAG}getUniqueToken: $e")
            null
        }
    }

    /**
     * The server's verdict on the integrity token, or null when the call fails.
     */
    suspend fun getIntegrityResponse(token: String): VerifyUniqueTokenResponse? = withContext(Dispatchers.IO) {
        val response = post(URL_VERIFY_UNIQUE_TOKEN, VerifyUniqueTokenRequest(packageName(), productKey(), token))
            ?: return@withContext null
        try {
            Gson().fromJson(response, VerifyUniqueTokenResponse::class.java)
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) Logger2.logMessage("PLAY_INTEGRITY", 5, "${TAG}getIntegrityResponse: $e")
            null
        }
    }

    private fun packageName(): String? = AppController.getAppContext()?.packageName

    private fun productKey(): String? = AppController.getInstance().getProductKey()

    private fun post(path: String, request: VerifyUniqueTokenRequest): String? {
        val url = HttpConstants.getBaseUrl() + path
        return try {
            val headers = HashMap<String, String>()
            headers["Accept"] = "application/json"
            headers["Content-Type"] = "application/json"
            val response = HttpCommunicationManager(true, 60000, 60000, 2).post(url, headers, Gson().toJson(request))
            if (Logger2.loggingEnabled) Logger2.logMessage("PLAY_INTEGRITY", 1, "$TAG$path response: $response")
            if (response.isNullOrEmpty()) null else response
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) Logger2.logMessage("PLAY_INTEGRITY", 5, "$TAG$path: $e")
            null
        }
    }
}
