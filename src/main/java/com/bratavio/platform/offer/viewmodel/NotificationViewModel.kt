package com.bratavio.platform.offer.viewmodel

import android.app.Activity
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratavio.core.AppController
import com.bratavio.core.Logger2
import com.bratavio.core.NotificationRepository
import com.bratavio.core.PlayBillingManager
import com.bratavio.core.PurchaseData
import com.bratavio.core.PurchaseParams
import com.bratavio.core.PurchaseRecord
import com.bratavio.core.SchemeDetails
import com.bratavio.platform.R
import com.bratavio.platform.offer.ui.model.NotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists of the notification centre, shared by the tabs of NotificationActivity, and the purchase
 * of an offer through Play billing.
 */
class NotificationViewModel : ViewModel() {

    interface PurchaseCallback {
        fun onPurchaseResult(success: Boolean, code: Int, response: PurchaseParams?)
        fun onLoadingChanged(loading: Boolean)
    }

    val messages = MutableLiveData<List<NotificationModel>>()
    val surveys = MutableLiveData<List<NotificationModel>>()
    val offers = MutableLiveData<List<NotificationModel>>()
    val news = MutableLiveData<List<NotificationModel>>()
    val announcements = MutableLiveData<List<NotificationModel>>()

    private var selectedProductId: String? = null
    private var billing: PlayBillingManager? = null

    /** Reloads every list from the stored campaigns and the message centre. */
    fun refresh() {
        viewModelScope.launch {
            try {
                val source = NotificationRepository.companion.getInstance()
                val lists = withContext(Dispatchers.IO) {
                    listOf(
                        source.getActiveNotifications(), source.getPendingNotifications(),
                        source.getReadNotifications(), source.getExpiredNotifications(),
                        source.getDismissedNotifications()
                    )
                }
                messages.value = lists[0]
                surveys.value = lists[1]
                offers.value = lists[2]
                news.value = lists[3]
                announcements.value = lists[4]
            } catch (e: Exception) {
                Logger2.logMessage("CAT_OFFERS", 1, "NotificationViewModel refresh: Exception: $e")
            }
        }
    }

    /** Tab labels in NotificationPagerAdapter order: all, survey, offer, news, announcement. */
    fun getTabTitles(): Array<String> {
        val ctx = AppController.getAppContext()
        return arrayOf(R.string.all, R.string.survey, R.string.offer, R.string.news, R.string.announcement)
            .map { ctx.getString(it) }.toTypedArray()
    }

    /** The tab label matching the given tab text, or null for a text that is no tab label. */
    fun getTabLabel(text: String): String? = getTabTitles().firstOrNull { it.equals(text.trim(), true) }

    fun currentTime(): Long = System.currentTimeMillis()

    /** An expiry in milliseconds as dd/MM/yyyy; an unreadable value is returned as given. */
    fun formatExpiryDate(expiry: String): String =
        expiry.toLongOrNull()?.let { DateFormat.format("dd/MM/yyyy", it).toString() } ?: expiry

    fun selectOffer(productId: String?) {
        selectedProductId = productId
    }

    fun purchaseSuccessCode(): Int = PURCHASE_OK

    fun purchaseFailCode(): Int = PURCHASE_FAILED

    /**
     * Buys the selected offer's product. The result comes from Play billing: a purchase reports
     * success with PURCHASE_OK, anything else failure with billing's error code.
     */
    fun startPurchase(activity: Activity, callback: PurchaseCallback) {
        val productId = selectedProductId
        if (productId.isNullOrEmpty()) {
            callback.onPurchaseResult(false, PURCHASE_FAILED, null)
            return
        }
        callback.onLoadingChanged(true)
        billing?.release()
        val manager = PlayBillingManager(activity, "", "", object : PlayBillingManager.BillingCallback {
            override fun onError(i: Int, th: Throwable?) {
                callback.onLoadingChanged(false)
                callback.onPurchaseResult(false, i, null)
            }

            override fun onProductsLoaded(arrayList: ArrayList<SchemeDetails>?) {}

            override fun onPurchaseHistoryFailed(exc: Exception?) {}

            override fun onConsumeStatus(i: Int) {}

            override fun onPurchaseUpdated(purchaseParams: PurchaseParams?) {
                callback.onLoadingChanged(false)
                callback.onPurchaseResult(purchaseParams != null, PURCHASE_OK, purchaseParams)
            }

            override fun onPurchaseDetails(arrayList: ArrayList<PurchaseRecord>?, str: String?, purchaseData: PurchaseData?) {}
        })
        billing = manager
        manager.purchase2(activity, productId)
    }

    override fun onCleared() {
        billing?.release()
        billing = null
    }

    companion object {
        const val PURCHASE_OK = 0
        /** PlayBillingManager's code for a purchase flow that could not be started. */
        const val PURCHASE_FAILED = 110
    }
}
