/*
 * Backs the parental-control screens by reading and writing settings through the BlockedListStore
 * singleton and the library account and subscription objects. Load methods launch on
 * viewModelScope and set private MutableLiveData values, which observers see through read-only
 * mapped views. loadInstalledApps splits the device's launchable apps into system and user lists
 * and then republishes the allowed-app set. Filter selections bump an integer counter so observers
 * re-filter those lists. Account creation and product-key checks run their calls on the IO
 * dispatcher and then deliver the response to a ResultCallback4 on the main dispatcher.
 */
package com.bratavio.platform.parentalcontrol.viewmodel

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bratavio.core.AppConstants
import com.bratavio.core.AppController
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.AppInfoUtils
import com.bratavio.core.AppCategoryController
import com.bratavio.core.AppConstants6
import com.bratavio.core.AppWebListModel
import com.bratavio.core.BaseViewModel
import com.bratavio.core.BlockedListStore
import com.bratavio.core.BrowserDataItem
import com.bratavio.core.CoroutineDispatchers
import com.bratavio.core.DrawableResources
import com.bratavio.core.RdmUtil
import androidx.lifecycle.map
import com.bratavio.core.Logger2
import com.bratavio.core.ParentalControlSettings
import com.bratavio.core.PayloadCodec
import com.bratavio.core.ResultCallback4
import com.bratavio.core.ParentalControlListItem
import com.bratavio.core.StringResources
import com.bratavio.core.ValidationUtils
import com.bratavio.core.WebCategoryInfo
import com.bratavio.core.WebSecurityConfig
import com.bratavio.platform.features.AppPinUtil
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.mobile.libservice.LibraryHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ParentalControlViewModel is responsible for managing parental control logic,
 * including system & user apps, allowed/blocked lists and central console account actions.
 */
class ParentalControlViewModel(application: Application) : BaseViewModel(application) {
    // LiveData for reactive UI updates
    private val _parentalControlEnabled = MutableLiveData<Boolean>()
    /**
     * Each private MutableLiveData here is paired with a map { it } view, so observers get a
     * LiveData they cannot set and only this class writes values.
     */
    private val parentalControlEnabledLive: LiveData<Boolean> =
        _parentalControlEnabled.map { it }
    private val _settings = MutableLiveData<ParentalControlSettings>()
    private val settingsLive: LiveData<ParentalControlSettings> =
        _settings.map { it }
    private val _isPremium = MutableLiveData<Boolean>()
    private var isPremiumLive: LiveData<Boolean> =
        _isPremium.map { it }
    private val _showInformation = MutableLiveData<Boolean>()
    private val showInformationLive: LiveData<Boolean> =
        _showInformation.map { it }
    /**
     * Acts as a change counter, not a value: every filter selection adds one, so any emission
     * tells observers to re-apply isSystemAppsSelected, isDownloadedAppsSelected and filterString.
     */
    private val _filterUpdated = MutableLiveData<Int>()
    private val filterUpdatedLive: LiveData<Int> =
        _filterUpdated.map { it }
    private val _blockedDataList = MutableLiveData<Set<String>>()
    private val blockedDataListLive: LiveData<Set<String>> =
        _blockedDataList.map { it }
    /**
     * Prefix for the account-creation log line below.
     */
    private val tag = "ParentalControlViewModel"

    /**
     * True only when the store flag is on and feature check 7 passes; read synchronously on every
     * access, unlike isParentalControlOnLiveData, which holds the value from the last
     * loadParentalControlEnabled call.
     */
    val isParentalControlOn: Boolean
        get() = (BlockedListStore.getInstance()
            .isParentalControlEnabled()
                && FeatureChecker.isFeatureEnabled(7))

    // Listener interface
    interface SettingChangeListener {
        fun onSettingChanged(isEnabled: Boolean)
    }

    // State flags
    var isAccountLinked: Boolean = false
    var isSyncing: Boolean = false

    /**
     * Reads isAccountRegistered, which comes from the store's first-time-open flag, so the prompt
     * depends on that flag being false as well as on the PIN utility asking for it.
     */
    val shouldShowPermissionPrompt: Boolean
        get() = !isAccountRegistered && AppPinUtil.INSTANCE.needsPinPrompt()


    /**
     * launch on viewModelScope runs on the main dispatcher by default, which LiveData.value
     * assignment requires; the result reaches observers through isPremium.
     */
    fun refreshPremiumStatus() {
        viewModelScope.launch {
            _isPremium.value =
                LibraryHolder.getLibrary().getSubscription().isPremium()
        }
    }

    /**
     * Queried on each access rather than cached, and reads isActive, not the isPremium value that
     * refreshPremiumStatus publishes.
     */
    val isPurchased: Boolean
        get() {
            return LibraryHolder.getLibrary().getSubscription()
                .isActive()
        }

    /**
     * A new list is built on each read, so callers may change it freely. Each title and subtitle
     * falls back to the English literal when the controller has no context, e.g. the first item
     * gets "Whitelisted URLs" if context is null.
     */
    val whitelistItems: MutableList<ParentalControlListItem>
        get() = mutableListOf<ParentalControlListItem>(
            ParentalControlListItem(
                "WhiteListed",
                DrawableResources.whitelisted_url_categories_icon,
                AppController.getInstance().context?.getString(StringResources.whitelisted_url_title)
                    ?:"Whitelisted URLs",
                AppController.getInstance().context?.getString(StringResources.whitelisted_url_subtitle)
                    ?: "Allowed websites will not be blocked by the Smart Parenting feature"
            ),
            ParentalControlListItem(
                "AllowedApps",
                DrawableResources.whitelisted_apps_icon,
                AppController.getInstance().context?.getString(StringResources.allowed_app_title)?:"Whitelisted Apps",
                AppController.getInstance().context?.getString(StringResources.allowed_app_subtitle) ?:
                        "Allow certain apps even from the blocked categories"
            )
        )

    /**
     * Same shape as whitelistItems: three fresh items keyed "BlockedWebCategory", "BlockedUrl" and
     * "BlockedAppCategory", each with a literal fallback when context is null.
     */
    fun getBlockedCategoryItems(): MutableList<ParentalControlListItem> {
        return mutableListOf<ParentalControlListItem>(
            ParentalControlListItem(
                "BlockedWebCategory",
                DrawableResources.blocked_web_icon,
                AppController.getInstance().context?.getString(StringResources.blocked_web_title)?:
                "Blocked Web Categories",
                AppController.getInstance().context?.getString(StringResources.blocked_web_subtitle)
                    ?:"Block all websites under specific categories"
            ),
            ParentalControlListItem(
                "BlockedUrl",
                DrawableResources.ic_blocked_url_categories_icon,
                AppController.getInstance().context?.getString(StringResources.blocked_url_title)?:"Blocked URLs",
                AppController.getInstance().context?.getString(StringResources.blocked_url_subtitle)?:
                "Select any website to block "
            ),
            ParentalControlListItem(
                "BlockedAppCategory",
                DrawableResources.blocked_app_icon,
                AppController.getInstance().context?.getString(StringResources.blocked_app_title)?: "Blocked App Categories",
                AppController.getInstance().context?.getString(StringResources.blocked_app_subtitle)?: "Block all apps under specific categories"
            )
        )
    }

    val isParentalControlOnLiveData: LiveData<Boolean>
        get() = parentalControlEnabledLive

    /**
     * Applies the same two-part condition as isParentalControlOn but publishes it, so
     * isParentalControlOnLiveData only changes when this is called.
     */
    fun loadParentalControlEnabled() {
        viewModelScope.launch {
            _parentalControlEnabled.value = BlockedListStore.getInstance().isParentalControlEnabled()
                    && FeatureChecker.isFeatureEnabled(7)
        }
    }

    /**
     * Writes the store's first-time-open flag, the one isAccountRegistered reads back; the stored
     * blocking flag is written by setBlockingEnabled instead.
     */
    fun setParentalControlEnabled(isEnabled: Boolean) {
        BlockedListStore.getInstance().setFirstTimeOpen(isEnabled)
    }

    /**
     * Snapshot of the store's settings, published on the main thread; saveSettings writes them
     * back but does not refresh this LiveData.
     */
    fun loadParentalControlSettings() {
        viewModelScope.launch {
            _settings.value =
                BlockedListStore.getInstance().getParentalControlSettings()
        }
    }

    /**
     * Writes the flag that isParentalControlEnabled, isParentalControlOn and
     * loadParentalControlEnabled read.
     */
    fun setBlockingEnabled(isEnabled: Boolean) {
        BlockedListStore.getInstance().setParentalControlEnabled(isEnabled)
    }

    /**
     * Replaced by selectAccFilter, which also bumps the filter counter.
     */
    var filterString: String = ""
    val filterLevel = 2

    /**
     * Filled only by loadInstalledApps and exposed as-is through systemApps and downloadedApps, so
     * readers hold the same list objects that a reload clears.
     */
    private var systemAppList: MutableList<AppWebListModel> = mutableListOf<AppWebListModel>()
    private var userAppList = mutableListOf<AppWebListModel>()

    var isSystemAppsSelected: Boolean = true
    var isDownloadedAppsSelected: Boolean = true


    /**
     * Starts the counter at 0 because the select methods use _filterUpdated.value?.plus(1); with a
     * null value the result would stay null and the counter would never advance.
     */
    init {
        _filterUpdated.value= 0
    }

    val showInformationLiveData: LiveData<Boolean>
        get() = showInformationLive


    val settingsData: LiveData<ParentalControlSettings>
        get() = settingsLive

    fun showInformation(info: Boolean) {
        viewModelScope.launch {
            _showInformation.value = info
        }
    }

    /**
     * Runs synchronously on the caller's thread. It clears both lists first so repeated calls
     * rebuild them rather than append duplicates.
     */
    fun loadInstalledApps(context: Context) {
        systemAppList.clear()
        userAppList.clear()
        val packageInfoList = context.packageManager
            .getInstalledPackages(PackageManager.GET_META_DATA)
        val allowed =
            BlockedListStore.getInstance()
                .getBlockedData("AllowedAppList")

        // An app is skipped if it has no launcher entry, is the Play Store package, is excluded by
        // AppCategoryController, or if its display label appears in the stored AllowedAppList set;
        // everything else is listed.
        for (packageInfo in packageInfoList) {
            if (!AppInfoUtils.isLauncherApp(
                    context,
                    packageInfo.packageName
                ) ||
                packageInfo.packageName == AppConstants6.PLAY_STORE_PACKAGE_NAME ||
                AppCategoryController
                    .isExcludedPackage(packageInfo.packageName) ||
                allowed.contains(
                    packageInfo.applicationInfo!!.loadLabel(context.packageManager)
                )
            ) {
                // Skip
            } else {
                // Masks the flags with FLAG_SYSTEM to decide the list: a set bit sends the app to
                // systemAppList, otherwise it goes to userAppList.
                val isSystemApp =
                    (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 1

                val appModel = AppWebListModel(
                    packageInfo.applicationInfo!!.loadIcon(context.packageManager),
                    null,
                    packageInfo.applicationInfo!!.loadLabel(context.packageManager)
                        .toString(),
                    false,
                    isSystemApp,
                    true,
                    false,
                    packageInfo.packageName
                )

                if (isSystemApp) {
                    systemAppList.add(appModel)
                } else {
                    userAppList.add(appModel)
                }
            }
        }
        // Publishes the same AllowedAppList set used to skip apps above, so the screen can show
        // what was left out.
        this.loadBlockedData("AllowedAppList")
    }



    val filterUpdatedLiveData: LiveData<Int>
        get() = filterUpdatedLive

    fun createCentralConsoleAccount(
        resultCallback: ResultCallback4,
        userName: String,
        password: String
    ) {
        // This runs on viewModelScope. Clearing the ViewModel cancels it,
        // so onResult is not delivered after the screen has gone.
        val scope = viewModelScope

        scope.launch {
            // The account request runs off the main thread; the coroutine suspends here until
            // PayloadCodec returns.
            val response= withContext(Dispatchers.IO) {
                PayloadCodec.createUserAccount(
                    userName,
                    password, AppController.getInstance().productKey
                )
            }
            // Logging and the callback run on the main dispatcher, so onResult may update views
            // directly.
            withContext(CoroutineDispatchers.mainDispatcher) {
                Logger2.logMessage(
                    "ANTITHEFT",
                    1,
                    "$tag createCentralConsoleAccount responsre: $response"
                )
                resultCallback.onResult(response)
            }
        }
    }

    /**
     * Plain string equality, so case and whitespace must match exactly.
     */
    fun isPasswordMatch(password: String, confirmPassword: String): Boolean {
        return password == confirmPassword
    }

    fun isValidEmail(email: String): Boolean {
        return ValidationUtils.isValidEmail(email)
    }

    fun isValidPassword(password: String): Boolean {
        return ValidationUtils.isValidPassword(password)
    }

    /**
     * Loads the string set stored under key and replaces the published value, so a later call with
     * a different key overwrites what getBlockedDataList observers see.
     */
    fun loadBlockedData(key: String) {
        viewModelScope.launch {
            _blockedDataList.value = BlockedListStore.getInstance().getBlockedData(key)
        }
    }

    fun getBlockedDataList(): LiveData<Set<String>> {
        return blockedDataListLive
    }

    /**
     * A fresh list on every read, with the same icon ids repeated in a fixed cycle so that each
     * position in a long list gets an icon.
     */
    val appIcons: MutableList<Int>
        get() = mutableListOf<Int>(
            AppDrawableIds.ic_app_icon_1, AppDrawableIds.ic_app_icon_2, AppDrawableIds.ic_app_icon_3, AppDrawableIds.ic_app_icon_4,
            AppDrawableIds.ic_app_icon_5, AppDrawableIds.ic_app_icon_6, AppDrawableIds.ic_app_icon_7, AppDrawableIds.ic_app_icon_8,
            AppDrawableIds.ic_app_icon_9, AppDrawableIds.ic_app_icon_5, AppDrawableIds.ic_app_icon_10,
            AppDrawableIds.ic_app_icon_1, AppDrawableIds.ic_app_icon_2, AppDrawableIds.ic_app_icon_3, AppDrawableIds.ic_app_icon_4,
            AppDrawableIds.ic_app_icon_5, AppDrawableIds.ic_app_icon_6, AppDrawableIds.ic_app_icon_7, AppDrawableIds.ic_app_icon_8,
            AppDrawableIds.ic_app_icon_9, AppDrawableIds.ic_app_icon_5, AppDrawableIds.ic_app_icon_10,
            AppDrawableIds.ic_app_icon_1, AppDrawableIds.ic_app_icon_2, AppDrawableIds.ic_app_icon_3, AppDrawableIds.ic_app_icon_4,
            AppDrawableIds.ic_app_icon_5, AppDrawableIds.ic_app_icon_6, AppDrawableIds.ic_app_icon_7, AppDrawableIds.ic_app_icon_8,
            AppDrawableIds.ic_app_icon_9, AppDrawableIds.ic_app_icon_5, AppDrawableIds.ic_app_icon_10,
            AppDrawableIds.ic_app_icon_1, AppDrawableIds.ic_app_icon_2, AppDrawableIds.ic_app_icon_3, AppDrawableIds.ic_app_icon_4,
            AppDrawableIds.ic_app_icon_5, AppDrawableIds.ic_app_icon_6, AppDrawableIds.ic_app_icon_7, AppDrawableIds.ic_app_icon_8,
            AppDrawableIds.ic_app_icon_9
        )

    /**
     * Sets the flag and bumps the counter inside one main-thread coroutine, so observers reacting
     * to the new count already see the updated flag.
     */
    fun selectSystemApps(isChecked: Boolean) {
        viewModelScope.launch {
            isSystemAppsSelected = isChecked
            _filterUpdated.value = _filterUpdated.value?.plus(1)
        }
    }

    /**
     * Returns the backing list itself, not a copy, so its contents change when loadInstalledApps
     * runs again.
     */
    val downloadedApps: List<AppWebListModel>
        get() = userAppList

    fun selectDownloadedApps(isChecked: Boolean) {
        viewModelScope.launch {
            isDownloadedAppsSelected = isChecked
            _filterUpdated.value = _filterUpdated.value?.plus(1)
        }
    }

    val systemApps: List<AppWebListModel>
        get() = systemAppList

    val isPremium: LiveData<Boolean>
        get() = isPremiumLive

    /**
     * Linear search of the web categories for the first one whose name equals title, skipping null
     * entries. For example, a title with no match, or a null category list, gives 0.
     */
    fun getIdByTitle(title: String): Int {
        val categoryInfo = WebSecurityConfig.getWebCategories()
            ?.firstOrNull { it != null && it.getCategoryName() == title }
        return categoryInfo?.getCategoryId() ?: 0
    }

    /**
     * Same lookup as getIdByTitle but over the app categories, again with 0 when nothing matches.
     */
    fun getCategoryIdByTitle(title: String): Int {
        val categoryInfo = WebSecurityConfig.getAppCategories()
            ?.firstOrNull { it != null && it.getCategoryName() == title }
        return categoryInfo?.getCategoryId() ?: 0
    }

    /**
     * Stores the operation string, then bumps the counter so observers re-filter with it.
     */
    fun selectAccFilter(operation: String) {
        viewModelScope.launch {
            filterString = operation
            _filterUpdated.value = _filterUpdated.value?.plus(1)
        }
    }

    fun saveSettings(settings: ParentalControlSettings) {
        BlockedListStore.getInstance().setParentalControlSettings(settings)
    }

    /**
     * Comes from RdmUtil, while recoveryEmail below reads and writes the library account, so the
     * two can differ.
     */
    val accountEmail: String
        get() = RdmUtil.getAccountEmail()

    val recoveryEmail: String
        get() = LibraryHolder.getLibrary().getAccount()
            .getEmail()

    fun setRecoveryEmail(email: String) {
        LibraryHolder.getLibrary().getAccount()
            .setEmail(email)
    }

    /**
     * This getter and those below read BlockedListStore on each access without caching, so values
     * reflect the latest store writes.
     */
    val allowedUrls: List<String>
        get() = BlockedListStore.getInstance()
            .getWebCategoryList()

    val blockedUrls: List<String>
        get() = BlockedListStore.getInstance()
            .getDefaultBlockedWebCategories()

    val blockedApps: List<String>
        get() = BlockedListStore.getInstance()
            .getAppCategoryList()

    /**
     * Reads the store's first-time-open flag, which setParentalControlEnabled writes.
     */
    val isAccountRegistered: Boolean
        get() = BlockedListStore.getInstance()
            .isFirstTimeOpen()

    /**
     * Store flag only; unlike isParentalControlOn it does not apply feature check 7.
     */
    val isParentalControlEnabled: Boolean
        get() = BlockedListStore.getInstance()
            .isParentalControlEnabled()

    val allowedApps: List<String>
        get() = BlockedListStore.getInstance()
            .getAllowedAppList()

    /**
     * Same viewModelScope pattern as createCentralConsoleAccount. The product key from
     * licenseInfo is what gets checked; without one nothing is asked and the callback gets null.
     */
    fun checkProductRegistration(resultCallback: ResultCallback4) {
        val scope = viewModelScope
        scope.launch {
            val checkProductKeyResponse = AppController.getInstance().productKey
                ?.let { key ->
                    withContext(Dispatchers.IO) { PayloadCodec.checkProductKey(key) }
                }

            // Logs and delivers on the main dispatcher whether or not a check was made, so the
            // callback runs exactly once per call.
            withContext(CoroutineDispatchers.mainDispatcher) {
                Logger2.logMessage(
                    "ANTITHEFT",
                    1,
                    "AntithetController checkIsProductAlreadyRegistered : checkProductKeyResponse: $checkProductKeyResponse"
                )
                resultCallback.onResult(checkProductKeyResponse)
            }
        }
    }

    /**
     * Hands the key, value and allow flag to the store; lists already published through
     * loadBlockedData are not refreshed until it is called again.
     */
    fun saveData(key: String, value: String, allow: Boolean) {
        BlockedListStore.getInstance()
            .setBlockedData(key, value, allow)
    }

    /**
     * Always sets the retry flag, but clears entries only when enabling; disabling leaves existing
     * entries in place.
     */
    fun updateAccountLock(enabled: Boolean) {
        RdmUtil.setRetryEnabled(enabled)
        if (enabled) {
            RdmUtil.clearEntries(null)
        }
    }

    val appProtectionRules: List<BrowserDataItem>
        get() = BlockedListStore.getInstance()
            .getBrowserData()

    /**
     * Built anew on each read: eleven category icons in a fixed order, repeated so that a list of
     * up to forty positions each gets an icon.
     */
    val categoryIcons: MutableList<Int>
        get() = mutableListOf<Int>(
            DrawableResources.ic_adult_category_icon,
            DrawableResources.ic_anonymizers_category_icon,
            DrawableResources.ic_business_category_icon,
            DrawableResources.ic_child_abuse_category_icon,
            DrawableResources.ic_computer_and_technology_category,
            DrawableResources.ic_crime_and_violence_category_icon,
            DrawableResources.ic_download_and_sharing_category_icon,
            DrawableResources.ic_education_category_icon,
            DrawableResources.ic_fashion_and_beauty_category_icon,
            DrawableResources.ic_forums_and_news_groups_category_icon,
            DrawableResources.ic_gambling_category_icon,
            DrawableResources.ic_adult_category_icon,
            DrawableResources.ic_anonymizers_category_icon,
            DrawableResources.ic_business_category_icon,
            DrawableResources.ic_child_abuse_category_icon,
            DrawableResources.ic_computer_and_technology_category,
            DrawableResources.ic_crime_and_violence_category_icon,
            DrawableResources.ic_download_and_sharing_category_icon,
            DrawableResources.ic_education_category_icon,
            DrawableResources.ic_fashion_and_beauty_category_icon,
            DrawableResources.ic_forums_and_news_groups_category_icon,
            DrawableResources.ic_gambling_category_icon,
            DrawableResources.ic_adult_category_icon,
            DrawableResources.ic_anonymizers_category_icon,
            DrawableResources.ic_business_category_icon,
            DrawableResources.ic_child_abuse_category_icon,
            DrawableResources.ic_computer_and_technology_category,
            DrawableResources.ic_crime_and_violence_category_icon,
            DrawableResources.ic_download_and_sharing_category_icon,
            DrawableResources.ic_education_category_icon,
            DrawableResources.ic_fashion_and_beauty_category_icon,
            DrawableResources.ic_forums_and_news_groups_category_icon,
            DrawableResources.ic_gambling_category_icon,
            DrawableResources.ic_adult_category_icon,
            DrawableResources.ic_anonymizers_category_icon,
            DrawableResources.ic_business_category_icon,
            DrawableResources.ic_child_abuse_category_icon,
            DrawableResources.ic_computer_and_technology_category,
            DrawableResources.ic_crime_and_violence_category_icon,
            DrawableResources.ic_download_and_sharing_category_icon
        )
}
