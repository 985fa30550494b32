/*
 * Keeps the parental-control block state for apps in three sets, each persisted through
 * AppCategorySettings: packages blocked one by one, locked category names, and packages blocked
 * because their category is locked. Categories come from an in-memory map of package to category,
 * read from CategoryStore. CategoryStore is filled by fetching each installed app's Play Store
 * page on a background thread and an IO coroutine, then matching the scraped value to a resource
 * string array. Locking a category expands it into package names through that map, and unlocking
 * removes them again. Until initialize, loadLockedPackages and loadCategoryBlocked run, the sets
 * are empty and excludedPackages is null.
 */
package com.bratavio.platform.parentalcontrol.backend

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.bratavio.mdrs.AppContextProvider
import com.bratavio.mdrs.CoroutineDispatchers
import com.bratavio.mdrs.CoroutineLauncher
import com.bratavio.mdrs.CategoryStore
import com.bratavio.mdrs.BlockedAppDetails
import com.bratavio.core.Logger2
import com.bratavio.mdrs.HttpConnector
import com.bratavio.mdrs.NetworkUtils
import com.bratavio.mdrs.PackageUtils
import com.bratavio.mdrs.PrefsHelper
import com.bratavio.mdrs.ResourceIds
import com.bratavio.platform.features.FeatureController
import com.bratavio.platform.parentalcontrol.backend.settings.AppCategorySettings
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel
import com.bratavio.platform.websecurity.backend.core.AppCategoryDetails
import kotlinx.coroutines.CoroutineScope

object AppCategoryController {

    /**
     * Packages blocked one by one through addBlockedPackage; the whole set is saved on every
     * change. It can be read from outside and written only here.
     */
    var blockedPackages: MutableSet<String>? = null
        private set
    /**
     * Holds category names the user has locked, not package names, although isLocked calls its
     * parameter packageName.
     */
    private var lockedCategories: MutableSet<String>? = null
    /**
     * Null until initialize runs; blockPackage and addAppBlockListByCategory dereference it with
     * !!, so initialize must come first.
     */
    private var excludedPackages: MutableSet<String>? = null
    /**
     * Packages derived from lockedCategories through packageCategories. Keeping them apart from
     * blockedPackages means unlocking a category never removes an individually blocked app.
     */
    private var categoryBlockedPackages: MutableSet<String>? = null

    init {
        blockedPackages = HashSet()
        lockedCategories = HashSet()
        categoryBlockedPackages = HashSet()
    }

    private const val PACKAGE_GOOGLE_SEARCH = "com.google.android.googlequicksearchbox"
    private const val PACKAGE_QUICK_MOBILE = "com.bratavio.platform"
    private const val PACKAGE_QUICK_TOTAL = "com.bratavio.platform.advance.blue.market"
    private const val PACKAGE_QUICK_OEM = "com.bratavio.oem"
    private const val PACKAGE_QUICK_FP = "com.bratavio.fonetastic.mdt"

    /**
     * getCategory appends the package name and an English language parameter to this prefix.
     */
    private const val APP_URL = "https://play.google.com/store/apps/details?id="

    /**
     * Set by attachCallback and notified only after a successful fetchAllCategories, on that
     * background thread.
     */
    private var viewModelCallback: ParentalControlViewModel.Callback? = null

    /**
     * Builds the set that blockPackage and addAppBlockListByCategory refuse to block: this app
     * itself, the search app and the listed constants. It replaces any earlier set, so repeated
     * initialize calls do not pile up entries.
     */
    private fun initExcludedPackages(context: Context) {
        excludedPackages = HashSet()
        excludedPackages?.add(context.applicationContext.packageName)
        excludedPackages?.add(PACKAGE_GOOGLE_SEARCH)
        excludedPackages?.add(PACKAGE_QUICK_MOBILE)
        excludedPackages?.add(PACKAGE_QUICK_TOTAL)
        excludedPackages?.add(PACKAGE_QUICK_OEM)
        excludedPackages?.add(PACKAGE_QUICK_FP)
    }

    /**
     * Persisted fetch progress. 0 is the default when nothing is stored and is also written after
     * a failed fetch, meaning fetch again. 2 means the fetch finished, and fetchCategories skips
     * when it reads 2.
     */
    var fetchState: Int
        get() {
            val state = PrefsHelper.getInt(
                AppContextProvider.getContext(),
                "Mobsec",
                "PREF_FETCH_CATEGORY",
                0
            )
            return state
        }
        set(state) {
            PrefsHelper.putInt(
                AppContextProvider.getContext(),
                "Mobsec",
                "PREF_FETCH_CATEGORY",
                state
            )
        }

    val lockedCount: Int
        get() = if (lockedCategories == null) 0 else lockedCategories!!.size

    /**
     * Cache of CategoryStore, keyed by package name. It is filled lazily when empty and only gains
     * missing keys, so a package's entry changes only after removeCategoryByPackage drops it.
     */
    private var packageCategories = HashMap<String, String>()

    /**
     * Replaces blockedPackages with the persisted set, or with an empty set when nothing is
     * stored.
     */
    fun initialize(context: Context) {
        initExcludedPackages(context)
        blockedPackages = AppCategorySettings.loadBlockedPackages()
        if (blockedPackages == null) {
            blockedPackages = HashSet()
        }
    }

    /**
     * Fills the details in place and returns the same verdict. An individual block wins: such an
     * app gets blockedCategory null. A category-blocked app gets its category name, or an empty
     * string when the map has no entry for it. A null package name returns false and writes
     * nothing.
     */
    fun isAppBlockedInParentalControl(bBlockedAppDetails: BlockedAppDetails): Boolean {
        val packageName = bBlockedAppDetails.packageName ?: return false

        if (isPackageBlocked(packageName)) {
            bBlockedAppDetails.isBlocked = true
            bBlockedAppDetails.blockedCategory = null
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "AppCategoryController: isAppBlockedInParentalControl 1 : $packageName "
                )
            }
            return true
        } else if (isBlockedByCategory(packageName)) {
            // Loading only when the map is empty keeps the store from being read on every check.
            if (packageCategories.isEmpty()) {
                loadPackageCategories()
            }
            var matchingCategory = ""
            for ((key, value) in packageCategories) {
                if (key == packageName) {
                    matchingCategory = value
                    break
                }
            }
            bBlockedAppDetails.isBlocked = true
            bBlockedAppDetails.blockedCategory = matchingCategory
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "AppCategoryController: isAppBlockedInParentalControl : $packageName : $matchingCategory"
                )
            }
            return true
        }
        bBlockedAppDetails.isBlocked = false
        bBlockedAppDetails.blockedCategory = null
        return false
    }

    /**
     * Merges every stored AppCategoryDetails into packageCategories without overwriting keys that
     * already exist. A null list leaves the map as it is, and an entry with a null package name or
     * category throws through the !!.
     */
    fun loadPackageCategories() {
        val reportList: List<AppCategoryDetails>? =
            CategoryStore.getAllCategories(AppContextProvider.getContext())
        if (reportList != null) {
            for (reportEl in reportList) {
                if (!packageCategories.containsKey(reportEl.packageName!!)) {
                    packageCategories.put(
                        reportEl.packageName!!,
                        reportEl.category!!
                    )
                }
            }
        }
    }

    /**
     * Returns 0 when there is no context or when the store lookup throws, including a null id
     * hitting the !!. The exception is only logged.
     */
    fun getCategoryIdByPackageName(packgName: String): Int {
        var id = 0
        try {
            if (AppContextProvider.getContext() != null) {
                id = CategoryStore.getCategoryId(
                    AppContextProvider.getContext(),
                    packgName
                )!!
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING", 1,
                        "AppCategoryController: getCategoryIdBypackageName : $id : $packgName"
                    )
                }
            }
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "AppCategoryController: getCategoryIdBypackageName exception : $e"
                )
            }
        }
        return id
    }

    /**
     * Returns false when the category is already locked. Otherwise it adds the category, saves the
     * locked set, and then expands the category into categoryBlockedPackages.
     */
    private fun lockCategory(category: String): Boolean {
        if (lockedCategories!!.contains(category)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SAFE BROWSING", 1, "Controller: addAppToLockList() : return as Excluded")
            }
            return false
        }
        if (lockedCategories!!.add(category)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "Controller: addAppToLockList() : added: $category"
                )
            }
            AppCategorySettings.saveLockedPackages(lockedCategories)
            addAppBlockListByCategory(category)
            return true
        } else {
            return lockedCategories!!.contains(category)
        }
    }

    /**
     * Replaces lockedCategories with the persisted set, or with an empty set when none is stored.
     */
    fun loadLockedPackages() {
        lockedCategories = AppCategorySettings.loadLockedPackages()
        if (lockedCategories == null) {
            lockedCategories = HashSet()
        }
    }

    /**
     * Throws through the !! when the store has no name for the package.
     */
    fun getAppNameFromPackageName(packgName: String): String {
        val appName = CategoryStore.getAppName(AppContextProvider.getContext(), packgName)!!
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "AppCategoryController: getAppNameFromPackageName : $appName : $appName"
            )
        }
        return appName
    }

    /**
     * Checks the argument against locked category names; getCategory passes a matched category
     * here. Null gives false.
     */
    fun isLocked(packageName: String?): Boolean {
        if (packageName != null) {
            if (lockedCategories!!.contains(packageName)) {
                return true
            }
        }
        return false
    }

    /**
     * True only for packages put into categoryBlockedPackages by addAppBlockListByCategory or
     * loadCategoryBlocked.
     */
    fun isBlockedByCategory(packageName: String?): Boolean {
        if (packageName != null) {
            if (categoryBlockedPackages!!.contains(packageName)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false and changes nothing when the category was not locked. Otherwise it saves the
     * smaller set and removes that category's packages from categoryBlockedPackages.
     */
    private fun unlockCategory(category: String): Boolean {
        if (lockedCategories!!.remove(category)) {
            AppCategorySettings.saveLockedPackages(lockedCategories)
            removeBlockedAppByCategory(category)
            return true
        }
        return false
    }

    /**
     * Removes from categoryBlockedPackages every package whose mapped category equals the
     * argument, then saves the set. Returns true even when nothing matched.
     */
    private fun removeBlockedAppByCategoryFromList(category: String): Boolean {
        if (packageCategories.isEmpty()) {
            loadPackageCategories()
        }
        for ((key, value) in packageCategories) {
            if (value == category) {
                categoryBlockedPackages!!.remove(key)
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING", 1,
                        "AppCategoryController: addAppBlockListByCategory removed from block list $category: $key "
                    )
                }
            }
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "AppCategoryController: removeBlockedAppByCategoryFromList : " + categoryBlockedPackages + " "
            )
        }
        AppCategorySettings.saveCategoryBlockedPackages(categoryBlockedPackages)
        return true
    }

    /**
     * unlockCategory already runs the same removal through removeBlockedAppByCategory. The second
     * pass here finds those packages already gone and saves the same set again. Returns false only
     * when the category was not locked.
     */
    @Synchronized
    fun unlockCategoryAndClearBlocks(category: String): Boolean {
        if (unlockCategory(category)) {
            removeBlockedAppByCategoryFromList(category)
            return true
        }
        return false
    }

    /**
     * The lock covers only starting the thread. The fetch itself runs unsynchronized, and
     * getCategory hands the request to a coroutine, so the thread ends soon after launching it.
     */
    @Synchronized
    fun fetchCategoryInBackground(packgName: String, appName: String) {
        val thread = Thread { fetchAppCategory(packgName, appName) }
        thread.start()
    }

    /**
     * The outer catch covers getting the context and the inner one covers getCategory; both only
     * log.
     */
    private fun fetchAppCategory(packgName: String, appName: String) {
        try {
            val context = AppContextProvider.getContext()
            try {
                getCategory(context, appName, packgName, true)
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING", 1,
                        "AppCategoryController: fetchCategory Catch: " + e.printStackTrace()
                    )
                }
            }
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 5,
                    "AppCategoryController: fetchCategory Catch1: " + e.printStackTrace()
                )
            }
        }
    }

    // Reads the app's category from its Play Store page in the background.
    private fun getCategory(
        context: Context,
        appName: String,
        packgName: String,
        addToListInBackground: Boolean
    ): String {
        // Callers in this object ignore the return value; the result reaches them through
        // CategoryStore and, when addToListInBackground is set, through packageCategories.
        var category = "default"
        val getUrl = APP_URL + packgName + "&hl=en"
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "AppCategoryController: getCategory :GOOGLE_URL:$getUrl "
            )
        }
        // Launches the request on an IO-dispatched scope and returns without waiting, so category
        // is usually still at its starting value when the function returns.
        CoroutineLauncher.launch(
            CoroutineScope(
                CoroutineDispatchers.io()
            )
        ) {
            try {
                // A desktop browser user agent replaces the generic one set above. Any failure,
                // including the 40 second timeout, lands in the empty catch below, so nothing is
                // stored for that package.
                val con = HttpConnector.connect(getUrl)
                    .header("User-Agent", "Mozilla/5.0")
                    .header("Accept", "text/html")
                    .header("Accept-Encoding", "gzip, deflate")
                    .header("Connection", "keep-alive")
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36")
                    .timeout(40000)
                    .followRedirects(true)
                val doc = con.get()

                val body = doc.z0().data()
                val index = body.indexOf("applicationCategory")
                // A match at position 0 counts as absent. For text such as
                // applicationCategory":"GAME_PUZZLE","x", splitting on ':' puts "GAME_PUZZLE","x"
                // in part 1, and splitting that on ',' leaves "GAME_PUZZLE" with its quotes, which
                // matchCategoryName strips. If fewer than 100 characters follow the match,
                // subSequence throws and the result is dropped.
                if (index > 0) {
                    // Value after the first ':' up to the next ','
                    val arist =
                        doc.z0().data().subSequence(index, index + 100).split(":")[1].split(",")[0]
                    if (!arist.isEmpty()) {
                        category = arist
                    }
                    // matchCategoryName only returns entries of the resource array, so
                    // addCategoryToDb always finds an index for it.
                    val matchedCategory = matchCategoryName(context, category, packgName)
                    // The result is written to CategoryStore in both modes. Only when
                    // addToListInBackground is set does it reload the map and block the app right
                    // away if its category is locked.
                    addCategoryToDb(appName, matchedCategory, packgName)
                    if (addToListInBackground) {
                        // Holding the object lock keeps the map reload and block-list update from
                        // interleaving with the synchronized public methods on other threads.
                        synchronized(AppCategoryController) {
                            loadPackageCategories()
                            if (isLocked(matchedCategory)) {
                                addAppBlockListByCategory(matchedCategory)
                            }
                        }
                    }
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING", 1,
                            "AppCategoryController: getCategory :data:" + arist + " " + packgName
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
        return category
    }

    /**
     * Maps a scraped category to an entry of the resource array, one entry at a time. For each
     * entry it tries the name with '&' turned into 'and', then the whole name ignoring case, then,
     * for names containing '_', each part except 'and' and parts containing 'AND'. For example,
     * MUSIC_AND_AUDIO against a hypothetical entry Music fails as a whole, AND is skipped, and
     * MUSIC returns Music. The fallback needs at least two entries.
     */
    @Synchronized
    fun matchCategoryName(
        context: Context,
        categoryName: String,
        packageName: String
    ): String {
        var categoryName = categoryName
        val categoryArray = AppContextProvider.getContext().resources.getStringArray(
            ResourceIds.phone_lbl_pc_app_categories_arr
        )
        val len = categoryArray.size
        for (iCnt in 0 until len) {
            val matchStrArist = categoryArray[iCnt]
            var matchStr = matchStrArist
            if (categoryName.contains('&')) {
                val replacedName = categoryName.replace("&", "and")
                if (replacedName.equals(matchStr, ignoreCase = true)) {
                    return matchStr
                }
            }
            // Because categoryName is reassigned, the quotes are stripped the first time this runs
            // and stay stripped for later entries. Only the '&' comparison against the first entry
            // still sees them.
            if (categoryName.contains('"')) {
                categoryName = categoryName.replace("\"", "")
            }
            if (categoryName.equals(matchStr, ignoreCase = true)) {
                return matchStr
            } else {
                val splt = categoryName.split("_")
                if (splt.size > 1) {
                    for (jCnt in splt) {
                        matchStr = jCnt
                        if (matchStr == "and") {
                            continue
                        } else if (matchStr.contains("AND")) {
                            continue
                        }
                        if (matchStrArist.equals(matchStr, ignoreCase = true)) {
                            return matchStrArist
                        }
                    }
                }
            }
        }
        // No match: last entry for system apps, the one before it otherwise
        if (PackageUtils.isSystemPackage(context, packageName)) {
            categoryName = categoryArray[categoryArray.size - 1]
        } else {
            categoryName = categoryArray[categoryArray.size - 2]
        }
        return categoryName
    }

    /**
     * Runs on the thread started by fetchCategories. It scans installed apps that have a launch
     * intent, skips those already in CategoryStore or packageCategories, and requests a category
     * for each. getCategory only launches its request, so the loop can end while requests are
     * still running. Each request then reloads the map and applies locked categories itself when
     * it finishes.
     */
    private fun fetchAllCategories(context: Context) {
        try {
            // Marked as running in memory before any work, so a concurrent fetchCategories call
            // returns early. The stored state is reset to 0 on any exception so a later call can
            // retry.
            fetchRunning = true
            val packageManager = context.packageManager
            val list =
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            val reportList: MutableList<String?>? =
                CategoryStore.getStoredPackageNames(AppContextProvider.getContext())
            for (app in list) {
                if (packageManager.getLaunchIntentForPackage(app.packageName) != null) {
                    val appName = packageManager.getApplicationLabel(app).toString()
                    val pckName = app.packageName
                    if (reportList != null && reportList.contains(pckName)) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "SAFE BROWSING", 1,
                                "AppCategoryController: fetchCategory : already present $appName"
                            )
                        }
                        continue
                    }

                    if (!packageCategories.containsKey(pckName)) {
                        try {
                            getCategory(context, appName, pckName!!, true)
                        } catch (e: Exception) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage(
                                    "SAFE BROWSING", 1,
                                    "AppCategoryController: fetchCategory Catch: " + e.printStackTrace()
                                )
                            }
                        }
                    }
                }
            }
            loadPackageCategories()
            this.fetchState = 2
            fetchRunning = false
            FeatureController.refreshFeatures()
            if (viewModelCallback != null) {
                viewModelCallback!!.onCategoriesLoaded(true)
            }
        } catch (e: Exception) {
            // A failure resets the persisted state so the next fetchCategories call starts over,
            // and the callback is not notified.
            this.fetchState = 0
            fetchRunning = false
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "AppCategoryController: fetchCategory Catch1: " + e.printStackTrace()
                )
            }
        }
    }

    /**
     * Stores the app with categoryId set to the 1-based position of category in the resource
     * array. The first entry gets 1, and a name not in the array gets 0 from indexOf's -1.
     * Exceptions are only logged and leave the app unstored.
     */
    private fun addCategoryToDb(appName: String, category: String, pckName: String) {
        try {
            val context = AppContextProvider.getContext()
            val categoryArray = context.resources.getStringArray(
                ResourceIds.phone_lbl_pc_app_categories_arr
            )
            val catInd = categoryArray.indexOf(category)
            val isSystemApp = PackageUtils.isSystemPackage(
                AppContextProvider.getContext(),
                pckName
            )
            val cate = AppCategoryDetails()
            cate.appName = appName
            cate.category = category
            cate.categoryId = catInd + 1
            cate.isSystemApp = isSystemApp
            cate.packageName = pckName
            CategoryStore.addCategory(AppContextProvider.getContext(), cate)
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SAFE BROWSING", 5, "AppCategoryController: addCategoryToDb : Exception $e")
            }
        }
    }

    /**
     * A null name throws on the !!, and that exception, like any from blockPackage, is swallowed,
     * so the call just returns.
     */
    @Synchronized
    fun addBlockedPackage(packageName: String?) {
        try {
            blockPackage(packageName!!)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns false only for excluded packages. An already blocked package returns true without
     * saving again.
     */
    private fun blockPackage(packgName: String): Boolean {
        if (excludedPackages!!.contains(packgName)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SAFE BROWSING", 1, "Controller: addAppToLockList() : return as Excluded")
            }
            return false
        }
        if (blockedPackages!!.add(packgName)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "Controller: addAppToLockList() : added: $packgName"
                )
            }
            AppCategorySettings.saveBlockedPackages(blockedPackages)
            return true
        } else {
            return true
        }
    }

    /**
     * Returns false when the package was not individually blocked; category blocks are unaffected.
     */
    private fun unblockPackage(packgName: String): Boolean {
        if (blockedPackages!!.remove(packgName)) {
            AppCategorySettings.saveBlockedPackages(blockedPackages)
            return true
        }
        return false
    }


    /**
     * The callback replaces any earlier one, and a fetch starts only under the conditions checked
     * in fetchCategories.
     */
    fun attachCallback(
        context: Context,
        callback: ParentalControlViewModel.Callback?
    ) {
        viewModelCallback = callback
        fetchCategories(context)
    }

    /**
     * Volatile so the fetch thread's reset to false is seen by later fetchCategories calls on
     * other threads.
     */
    @Volatile
    private var fetchRunning = false

    @Synchronized
    fun fetchCategories(context: Context) {
        // A running fetch (tracked in memory) and a finished one (2) both skip. Otherwise (never
        // run, or failed in fetchAllCategories) a new fetch starts. The finished state is
        // persisted through PrefsHelper, so it outlives this object.
        if (this.fetchState == 2 || fetchRunning) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SAFE BROWSING", 1, "AppCategoryController: fetching Category already done")
            }
            return
        }
        if (!NetworkUtils.isNetworkAvailable(AppContextProvider.getContext())) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "AppCategoryController: fetching Category No network available"
                )
            }
            return
        }

        // Setting the flag here, not only inside fetchAllCategories, makes it true before this
        // synchronized method returns and before the new thread has run.
        fetchRunning = true
        val thread = Thread { fetchAllCategories(context) }
        thread.start()
    }

    /**
     * The store removal and map update run on a new thread without holding the object lock.
     */
    fun removeCategoryInBackground(packageName: String) {
        val thread = Thread { removeCategoryByPackage(packageName) }
        thread.start()
    }

    /**
     * Drops the package from the store and the map, so a later load or fetch can record a new
     * category for it. A package already in categoryBlockedPackages stays there.
     */
    private fun removeCategoryByPackage(pckgName: String) {
        val context = AppContextProvider.getContext()
        CategoryStore.removeCategory(context, pckgName)
        if (packageCategories != null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING", 1,
                    "AppCategoryController: removeCategoryByPack : " + packageCategories.size
                )
            }
            packageCategories.remove(pckgName)
        }
    }

    /**
     * Adds every non-excluded package mapped to the category into categoryBlockedPackages and
     * saves the full set. It is not synchronized itself; here it is called from lockCategory under
     * the lock, from getCategory inside a synchronized block, and from outside.
     */
    fun addAppBlockListByCategory(category: String) {
        if (packageCategories.isEmpty()) {
            loadPackageCategories()
        }
        for ((key, value) in packageCategories) {
            if (value == category) {
                if (!excludedPackages!!.contains(key)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING", 1,
                            "Controller: addAppToLockList() : return as Excluded"
                        )
                    }
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING", 1,
                            "AppCategoryController: addAppBlockListByCategory added to block list $category: $key "
                        )
                    }
                    categoryBlockedPackages!!.add(key)
                }
            }
        }
        AppCategorySettings.saveCategoryBlockedPackages(categoryBlockedPackages)
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "AppCategoryController: addAppBlockListByCategory $category: $categoryBlockedPackages "
            )
        }
    }

    /**
     * Always returns true, since removeBlockedAppByCategoryFromList does.
     */
    fun removeBlockedAppByCategory(category: String): Boolean {
        synchronized(this) {
            if (!removeBlockedAppByCategoryFromList(category)) {
                return false
            }
        }
        return true
    }

    /**
     * Clears locked categories and category blocks both in memory and in settings; individually
     * blocked packages and the category map stay.
     */
    fun clearAllCategoryData() {
        clearLists()
        AppCategorySettings.clearLockedPackages()
        AppCategorySettings.clearCategoryBlockedPackages()
    }

    private fun clearLists() {
        lockedCategories!!.clear()
        categoryBlockedPackages!!.clear()
        AppCategorySettings.saveLockedPackages(HashSet())
        AppCategorySettings.saveCategoryBlockedPackages(HashSet())
    }

    /**
     * Replaces categoryBlockedPackages with the persisted set, or with an empty one. The set is
     * not rebuilt from lockedCategories here.
     */
    fun loadCategoryBlocked() {
        categoryBlockedPackages = AppCategorySettings.loadCategoryBlockedPackages()
        if (categoryBlockedPackages == null) {
            categoryBlockedPackages = HashSet()
        }
    }

    /**
     * Checks only individual blocks; isAppBlockedInParentalControl combines this with
     * isBlockedByCategory.
     */
    fun isPackageBlocked(packageName: String?): Boolean {
        if (packageName != null) {
            if (blockedPackages!!.contains(packageName)) {
                return true
            }
        }
        return false
    }

    /**
     * Runs unblockPackage under the object lock and returns its result.
     */
    fun removeBlockedPackage(packageName: String): Boolean {
        synchronized(this) {
            if (unblockPackage(packageName)) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Returns false before initialize has built the set.
     */
    fun isExcluded(packageName: String): Boolean {
        if (excludedPackages == null) {
            return false
        }
        return excludedPackages!!.contains(packageName)
    }

    /**
     * A null category, or any exception while locking, is swallowed, so the call just returns.
     */
    @Synchronized
    fun lockCategoryQuietly(category: String?) {
        try {
            lockCategory(category!!)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the label of the first launcher activity whose package equals the argument. It
     * returns an empty string when none matches, including when the argument is null.
     */
    fun getLauncherLabel(packgName: String?): String {
        try {
            val packageManager =
                AppContextProvider.getContext().packageManager
            val mainIntent = Intent(
                Intent.ACTION_MAIN,
                null
            )
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val pkgAppsList =
                packageManager.queryIntentActivities(mainIntent, 0)
            if (!pkgAppsList.isEmpty()) {
                for (pack in pkgAppsList) {
                    val pkgName = pack.activityInfo.packageName
                    if (pkgName != null) {
                        if (pkgName == packgName) {
                            return pack.activityInfo.loadLabel(packageManager).toString()
                        }
                    }
                }
            }
            return ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Returns an empty string when the package is not installed.
     */
    fun getAppLabel(packagename: String): String {
        val pm = AppContextProvider.getContext().packageManager
        var appname = ""
        try {
            val ai = pm.getApplicationInfo(packagename, PackageManager.GET_META_DATA)
            appname = pm.getApplicationLabel(ai).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appname
    }
}
