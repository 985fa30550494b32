package com.bratavio.platform.mobile.libservice
import com.bratavio.core.FeatureFlags

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.bratavio.core.AppController
import com.bratavio.core.ContactDetails
import com.bratavio.core.ArrayResourceIds
import com.bratavio.core.DeviceScore
import com.bratavio.core.FeedbackSuggestion
import com.bratavio.core.HomeDataModel
import com.bratavio.core.HomeStatusModel
import com.bratavio.core.LicenseHelper
import com.bratavio.core.Library
import com.bratavio.core.NotificationModel2
import com.bratavio.core.RdmUtil
import com.bratavio.core.ResourceUtils2
import com.bratavio.core.ScanCacheManager
import com.bratavio.core.SecurityStatus
import com.bratavio.core.UiUtil
import com.bratavio.core.getString
import com.bratavio.platform.R
import com.bratavio.platform.mobile.data.DashboardStatus
import com.bratavio.platform.mobile.database.DashboardDatabaseHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Library of the app: every part reads and writes the preferences it is given, or asks the
 * device. The dashboard cards are kept in memory here (filled from the dashboard table by
 * initialize, then by DashboardStatusDbController as cards come and go).
 */
class MockServiceImpl(private val prefs: SharedPreferences) : Library {

    private val storage = object : Library.Storage {
        override fun getStatus(): String = prefs.getString(KEY_STATUS, "") ?: ""
        override fun setStatus(status: String?) {
            prefs.edit().putString(KEY_STATUS, status).apply()
        }
    }

    private val notifier = object : Library.Notifier {
        override fun setListener(listener: Runnable?) {
            Companion.listener = listener
        }

        override fun notifyChanged() {
            val l = Companion.listener ?: return
            Handler(Looper.getMainLooper()).post(l)
        }
    }

    private val dashboard = object : Library.Dashboard {
        override fun dashboardItems(): List<HomeStatusModel> = synchronized(items) {
            items.sortedBy { it.priority ?: Int.MAX_VALUE }.map {
                val identifier = it.identifier ?: ""
                HomeStatusModel(it.icon ?: 0, it.title ?: "", it.description ?: "", it.isPremium, it.btnText, identifier)
            }
        }

        override fun feedbackSuggestions(): List<FeedbackSuggestion> {
            val array = JSONArray(prefs.getString(KEY_SUGGESTIONS, "[]"))
            return (0 until array.length()).map {
                val o = array.getJSONObject(it)
                FeedbackSuggestion(o.getInt("id"), o.getString("text"), o.optInt("rating", 0))
            }
        }

        // One suggestion for each security feature that is off, worded as the score screen words it.
        override fun notificationList(): List<NotificationModel2> {
            val status = SecurityStatus.INSTANCE
            return (0..6).filter { !status.isFeatureEnabled(it) }.map {
                NotificationModel2(it.toString(), R.drawable.ic_sheld_not_secure,
                    status.getTitle(it), status.getSubtitle(it), null, null, status.getSubtitle(it))
            }
        }

        override fun deviceScore(): HomeDataModel {
            val score = SecurityStatus.INSTANCE.computeScore()
            val weights = ResourceUtils2.getIntArray2(
                if (FeatureFlags.isDisabledB()) ArrayResourceIds.security_score_weightage_for_mslite
                else ArrayResourceIds.security_score_weightage
            )
            val deviceScore = DeviceScore(score, weights.sum())
            // The same bound as the low-score dashboard card (NotificationReceiver.showSecurityCard).
            val low = score <= 250
            // The shield icons of the dashboard status (DashboardStatusHelper).
            return HomeDataModel(
                if (low) R.drawable.ic_sheld_not_secure else R.drawable.ic_dasboard_scan_shield,
                getString(R.string.security_score),
                getString(if (low) R.string.security_score_is_low else R.string.secure_score_desc),
                getString(R.string.view_details),
                deviceScore
            )
        }

        override fun rateSuggestion(suggestionId: Int) {
            val array = JSONArray(prefs.getString(KEY_SUGGESTIONS, "[]"))
            for (i in 0 until array.length()) {
                val o = array.getJSONObject(i)
                if (o.getInt("id") == suggestionId) o.put("rating", o.optInt("rating", 0) + 1)
            }
            prefs.edit().putString(KEY_SUGGESTIONS, array.toString()).apply()
        }

        override fun premiumState(): Library.PremiumState = object : Library.PremiumState {
            override fun isPremium(): Boolean = subscription.isPremium()
        }

        override fun sendSuggestion(suggestion: String) {
            val array = JSONArray(prefs.getString(KEY_SUGGESTIONS, "[]"))
            val id = if (array.length() == 0) 1 else array.getJSONObject(array.length() - 1).getInt("id") + 1
            array.put(JSONObject().put("id", id).put("text", suggestion).put("rating", 0))
            prefs.edit().putString(KEY_SUGGESTIONS, array.toString()).apply()
        }

        // The library keeps no info rows of its own for the about screen.
        override fun getInfoItems(): List<ScanCacheManager> = emptyList()
    }

    private val protection = object : Library.Protection {
        override fun isActive(): Boolean = SecurityStatus.INSTANCE.isFeatureEnabled(1)
    }

    private val session = object : Library.Session {
        override fun getToken(): String = prefs.getString(KEY_TOKEN, "") ?: ""
        override fun isLoggedIn(): Boolean = !prefs.getString(KEY_USER, "").isNullOrEmpty()
        override fun setUser(user: String?) {
            prefs.edit().putString(KEY_USER, user).apply()
        }

        override fun close() {
            prefs.edit().remove(KEY_SESSION).apply()
        }
    }

    private val store = object : Library.KeyStore {
        override fun getKey(): String = prefs.getString(KEY_LICENSE_KEY, "") ?: ""
        override fun setKey(key: String?) {
            prefs.edit().putString(KEY_LICENSE_KEY, key).apply()
        }
    }

    private val registrationInfo = object : Library.RegistrationInfo {
        override fun setSynced(synced: Boolean) {
            prefs.edit().putBoolean(KEY_SYNCED, synced).apply()
        }

        override fun isAlreadyRegistered(): Boolean = RdmUtil.isRegisteredOnServer()
    }

    private val premiumOptions = object : Library.PremiumOptions {
        override fun setRenewPending(pending: Boolean?) {
            if (pending == null) prefs.edit().remove(KEY_RENEW_PENDING).apply()
            else prefs.edit().putBoolean(KEY_RENEW_PENDING, pending).apply()
        }

        override fun isEnabled(): Boolean = prefs.getBoolean(KEY_PREMIUM_OPTIONS_ENABLED, false)

        override fun setEnabled(enabled: Boolean) {
            prefs.edit().putBoolean(KEY_PREMIUM_OPTIONS_ENABLED, enabled).apply()
        }

        override fun getSettingsMap(): HashMap<String, String> =
            HashMap(prefs.all.filterValues { it is String }.mapValues { it.value as String })
    }

    private val license = object : Library.License {
        override fun setLicenseKey(key: String?) = store.setKey(key)
        override fun getActivationResult(): String? = LicenseHelper.getActivationResult()?.toString()
    }

    private val userProfile = object : Library.UserProfile {
        // Unset reads as "": the screens take the e-mail as a non-null String.
        override fun getEmail(): String? = prefs.getString(KEY_EMAIL, "")
        override fun setEmail(email: String?) {
            prefs.edit().putString(KEY_EMAIL, email).apply()
        }
    }

    private val signInManager = object : Library.SignInManager {
        override fun setSignedInAccount(account: GoogleSignInAccount?) {
            userProfile.setEmail(account?.email ?: "")
            prefs.edit().putString(KEY_ACCOUNT_ID, account?.id).putString(KEY_ACCOUNT_NAME, account?.displayName).apply()
        }
    }

    private val account = object : Library.Account {
        override fun getId(): String? = prefs.getString(KEY_ACCOUNT_ID, null)
        override fun getName(): String? = prefs.getString(KEY_ACCOUNT_NAME, null)
        override fun getEmail(): String? = userProfile.getEmail()
        override fun setEmail(email: String?) = userProfile.setEmail(email)
        override fun isLoggedIn(): Boolean = session.isLoggedIn()
        override fun isBackendReady(): Boolean = session.getToken().isNotEmpty()
    }

    // The signed-up email becomes the account's email.
    private val accountStore = object : Library.AccountStore {
        override fun registerListener(details: ContactDetails) = userProfile.setEmail(details.email)
    }

    // Premium as the what's-new antispyware page reads it (NewsArticlePagerAdapter.openFeature).
    private val subscription = object : Library.Subscription {
        override fun isActive(): Boolean = isPremium()
        override fun isPremium(): Boolean = !UiUtil.isAdsBlocked()
    }

    private val sessionStore = object : Library.SessionStore {
        override fun setSession(session: String?) {
            if (session == null) prefs.edit().remove(KEY_SESSION).apply()
            else prefs.edit().putString(KEY_SESSION, session).apply()
        }

        override fun getLicenseExpiry(): Library.LicenseExpiry = object : Library.LicenseExpiry {
            override fun getTimestampValue(): String = AppController.getInstance().formattedDuration
        }
    }

    private val libPrefs = object : Library.Prefs {
        override fun setToken(token: String?) {
            prefs.edit().putString(KEY_TOKEN, token).apply()
        }
    }

    private val idProvider = object : Library.IdProvider {
        override fun store(id: String?) {
            prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        }
    }

    override fun getStorage(): Library.Storage = storage
    override fun getNotifier(): Library.Notifier = notifier
    override fun getRdmUtil(): Library.Dashboard = dashboard
    override fun getProtection(): Library.Protection = protection
    override fun getSession(): Library.Session = session
    override fun getStore(): Library.KeyStore = store
    override fun getRegistrationInfo(): Library.RegistrationInfo = registrationInfo
    override fun getPremiumOptions(): Library.PremiumOptions = premiumOptions
    override fun getLicense(): Library.License = license
    override fun getUserProfile(): Library.UserProfile = userProfile
    override fun getSignInManager(): Library.SignInManager = signInManager
    override fun getSessionStore(): Library.SessionStore = sessionStore
    override fun getPrefs(): Library.Prefs = libPrefs
    override fun getAccount(): Library.Account = account
    override fun getAccountStore(): Library.AccountStore = accountStore
    override fun getSubscription(): Library.Subscription = subscription
    override fun getIdProvider(): Library.IdProvider = idProvider

    companion object {
        private const val KEY_STATUS = "LIB_STATUS"
        private const val KEY_SUGGESTIONS = "LIB_FEEDBACK_SUGGESTIONS"
        private const val KEY_TOKEN = "LIB_TOKEN"
        private const val KEY_USER = "LIB_USER"
        private const val KEY_SESSION = "LIB_SESSION"
        private const val KEY_LICENSE_KEY = "LIB_LICENSE_KEY"
        private const val KEY_SYNCED = "LIB_REGISTRATION_SYNCED"
        private const val KEY_RENEW_PENDING = "LIB_RENEW_PENDING"
        private const val KEY_PREMIUM_OPTIONS_ENABLED = "LIB_PREMIUM_OPTIONS_ENABLED"
        private const val KEY_EMAIL = "LIB_EMAIL"
        private const val KEY_ACCOUNT_ID = "LIB_ACCOUNT_ID"
        private const val KEY_ACCOUNT_NAME = "LIB_ACCOUNT_NAME"
        private const val KEY_DEVICE_ID = "LIB_DEVICE_ID"

        /** The dashboard cards as last stored; guarded by itself. */
        private val items = ArrayList<DashboardStatus>()
        private var listener: Runnable? = null

        /** Loads the stored dashboard cards, off the main thread, once the library is set. */
        @JvmStatic
        fun initialize() {
            Thread {
                val list = DashboardDatabaseHelper.getInstance(AppController.getAppContext())
                    ?.appDatabase?.dashboardStatusDao()?.all
                updateUi(list)
            }.start()
        }

        @JvmStatic
        fun add(status: DashboardStatus) {
            synchronized(items) {
                items.removeAll { it.identifier == status.identifier }
                items.add(status)
            }
        }

        @JvmStatic
        fun removeByIdentifier(identifier: String) {
            synchronized(items) { items.removeAll { it.identifier == identifier } }
        }

        /** Replaces the cards with the stored list (when there is one) and tells the listener. */
        @JvmStatic
        fun updateUi(list: List<DashboardStatus>?) {
            if (list != null) synchronized(items) {
                items.clear()
                items.addAll(list)
            }
            LibraryHolder.library.notifier.notifyChanged()
        }

        /** Re-reads the stored cards, as initialize does. */
        @JvmStatic
        fun triggerMockData() = initialize()
    }
}
