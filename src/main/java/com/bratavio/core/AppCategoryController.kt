/*
 * Keeps three lists for parental control: single locked apps, locked categories, and the packages
 * blocked because their category is locked. Categories come from the store details page of each
 * launchable app. Jsoup scrapes the page, resolveCategoryName maps the raw value onto the app's
 * label array, and the result is saved to the database and cached in packageCategories. The cache
 * feeds blockAppsByCategory, removeBlockedByCategory and isAppBlockedInParentalControl. initLists
 * must run before any call that reads excludedPackages with !!, because that set is null until
 * then. Fetches run on new threads, and the lists are kept in step with AppCategorySettings after
 * each change.
 */
package com.bratavio.core

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.bratavio.platform.features.FeatureUpdateNotifier
import com.bratavio.platform.parentalcontrol.backend.settings.AppCategorySettings
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel
import com.bratavio.platform.websecurity.backend.core.AppCategoryDetails
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

object AppCategoryController {

    /**
     * Apps locked one by one. They are checked first in isAppBlockedInParentalControl, and no
     * category change adds or removes them.
     */
    var lockedApps: MutableSet<String> = HashSet()
        private set

    /**
     * Holds locked category names, not package names: isPackageLocked and removeLockedPackage
     * compare its entries against category values in packageCategories.
     */
    private var lockedPackages: MutableSet<String> = HashSet()
    /**
     * Packages blocked because their cached category is in lockedPackages. Every change is written
     * back through AppCategorySettings.setBlockedAppsByCategory.
     */
    private var blockedPackages: MutableSet<String> = HashSet()

    /**
     * The package name and an English-language parameter are appended to this prefix to build the
     * details page address.
     */
    private const val APP_URL = "https://play.google.com/store/apps/details?id="
    /**
     * In-memory cache of package name to resolved category label, filled from the database by
     * loadPackageCategories. An empty map is reloaded lazily before a block or lookup.
     */
    private var packageCategories = hashMapOf<String, String>()
    /**
     * Set by startCategoryFetch and told once a full fetch has finished.
     */
    private var parentalControlListener: ParentalControlViewModel.SettingChangeListener? = null
    /**
     * Set on the calling thread before the fetch thread starts, and cleared in fetchAllCategories'
     * finally block. Volatile so the flag written by the worker is seen by later callers.
     */
    @Volatile
    private var fetchInProgress = false
    /**
     * Null until initLists runs. addToLockedApps and blockAppsByCategory dereference it with !!,
     * so they throw before that.
     */
    private var excludedPackages: MutableSet<String>? = null

    private const val PACKAGE_GOOGLE_SEARCH =
        "com.google.android.googlequicksearchbox"
    private const val PACKAGE_QUICK_MOBILE = "com.bratavio.platform"
    private const val PACKAGE_QUICK_TOTAL =
        "com.bratavio.platform.advance.blue.market"
    private const val PACKAGE_QUICK_OEM = "com.bratavio.oem"
    private const val PACKAGE_QUICK_FP = "com.bratavio.fonetastic.mdt"

    /*
    * Fetches the Play Store category of every launchable installed app
    * that is not cached yet and saves it in the database.
    * */
    private fun fetchAllCategories(context: Context) {
        // The loop below visits only packages that have a launch intent, so services and libraries
        // without a launcher entry get no category.
        var appName: String
        var packageName: String
        try {
            // Status 1 is stored while the fetch runs. Repeated calls in this process are held off
            // by fetchInProgress. The outer catch puts it back to 0 so a later call can retry. When
            // single pages failed, 0 is stored instead of 2 so a later call fetches the missing ones.
            setFetchStatus(1)
            val pm: PackageManager = context.getPackageManager()
            val packages: List<ApplicationInfo> =
                pm.getInstalledApplications(PackageManager.GET_META_DATA)
            // The package name is checked against this list, so apps that already have a stored
            // row are skipped and not fetched again.
            val list = AppCategoryManager.getAllCategoryNames(AppController.getAppContext())
            var doc: Document
            var html: String
            var category1: String
            var categoryName: String
            var pageFailed = false
            for (applicationInfo in packages) {

                if (pm.getLaunchIntentForPackage(applicationInfo.packageName) != null) {
                    appName = pm.getApplicationLabel(applicationInfo).toString()
                    packageName = applicationInfo.packageName
                    if (list != null && list.contains(packageName)) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "SAFE BROWSING",
                                1,
                                "AppCategoryController: fetchCategory : already present $appName"
                            )
                        }
                    } else {
                        // The in-memory cache is a second skip check, for packages loaded earlier
                        // but missing from the list above.
                        if (!packageCategories.containsKey(packageName)) {
                            val PLAY_APP = "$APP_URL$packageName&hl=en"
                            try {
                                // Assumed markup: the page script holds
                                // "applicationCategory":"GAME_ACTION",. Cutting 100 chars from the
                                // key and splitting gives "GAME_ACTION" with its quotes.
                                // resolveCategoryName removes the quotes later. If fewer than 100
                                // chars follow the key, subSequence throws and the catch marks the
                                // page as failed.
                                doc = Jsoup.connect(PLAY_APP)
                                    .ignoreHttpErrors(true)
                                    .timeout(60 * 1000)
                                    .get()
                                html = doc.body().data()
                                val index = html.indexOf("applicationCategory")
                                if (index > 0) {
                                    category1 = doc.body().data().subSequence(index, index + 100)
                                        .toString()
                                    category1 = category1.split(":")[1].split(",")[0]
                                } else {
                                    // No key on the page falls through to the fallback label in
                                    // resolveCategoryName, unless a label happens to equal
                                    // "default".
                                    category1 = "default"
                                }
                                categoryName = resolveCategoryName(context, category1, packageName)
                                saveAppCategory(appName, categoryName, packageName)
                                if (Logger2.loggingEnabled) {
                                    Logger2.logMessage(
                                        "SAFE BROWSING",
                                        1,
                                        "AppCategoryController: fetchCategory : " + packageName + " : " + categoryName + " : " + category1
                                    )
                                }
                            } catch (e: Exception) {
                                // Only this package is lost. The loop goes on, and the stored
                                // status becomes 0 so the package is tried again on a later fetch.
                                pageFailed = true
                                if (Logger2.loggingEnabled) {
                                    e.printStackTrace()
                                    Logger2.logMessage(
                                        "SAFE BROWSING",
                                        1,
                                        "AppCategoryController: fetchCategory Catch: " + Unit
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Adds only new keys to the cache, so packages saved in this pass become visible
            // without replacing existing entries.
            loadPackageCategories()
            setFetchStatus(if (pageFailed) 0 else 2)
            FeatureUpdateNotifier.notifyUpdate()
            if (parentalControlListener != null) {
                // Listeners are told only after the map has been reloaded and the status has been
                // stored.
                parentalControlListener!!.onSettingChanged(true)
            }
        } catch (e: Exception) {
            setFetchStatus(0)
            if (Logger2.loggingEnabled) {
                e.printStackTrace()
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "AppCategoryController: fetchCategory Catch1: " + Unit
                )
            }
        } finally {
            fetchInProgress = false
        }
    }

    /**
     * Fetches and stores the category for one package. It reloads the cache, and if that category
     * is locked it extends the block list so the new package is blocked right away. Errors are
     * logged and swallowed.
     */
    private fun fetchCategoryForPackage(packgName: String, appName: String) {
        try {
            val context = AppController.getAppContext()
            val playAppUrl = "$APP_URL$packgName&hl=en"
            try {
                val doc: Document = Jsoup.connect(playAppUrl)
                    .ignoreHttpErrors(true)
                    .timeout(60 * 1000)
                    .get()
                val html = doc.body().data()
                val index = html.indexOf("applicationCategory")
                var category1 = "default"
                if (index > 0) {
                    // Same parse as in fetchAllCategories, but it defaults to "default" when the
                    // key is missing.
                    category1 = doc.body().data().subSequence(index, index + 100)
                        .split(":")[1].split(",")[0]
                }
                val categoryName = resolveCategoryName(context, category1, packgName)
                saveAppCategory(appName, categoryName, packgName)
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING",
                        1,
                        "AppCategoryController: addCategoryByPack :$appName : $packgName : $categoryName : $category1"
                    )
                }
                loadPackageCategories()
                // lockedPackages holds category names, so this tests whether the resolved category
                // is locked.
                if (isPackageLocked(categoryName)) {
                    blockAppsByCategory(categoryName)
                }
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    e.printStackTrace()
                    Logger2.logMessage(
                        "SAFE BROWSING",
                        1,
                        "AppCategoryController: fetchCategory Catch: " + Unit
                    )
                }
            }
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                e.printStackTrace()
                Logger2.logMessage(
                    "SAFE BROWSING",
                    5,
                    "AppCategoryController: fetchCategory Catch1: " + Unit
                )
            }
        }
    }

    @Synchronized
    private fun removeCategoryByPackage(packageName: String) {
        AppCategoryManager.deleteAppCategory(AppController.getAppContext(), packageName)
        if (packageCategories != null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "AppCategoryController: removeCategoryByPack : " + packageCategories.size
                )
            }
            packageCategories.remove(packageName)
        }
    }

    @Synchronized
    fun loadPackageCategories() {
        val l_categories =
            AppCategoryManager.getAllAppCategories(
                AppController.getAppContext()
            )
        if (l_categories != null) {
            for (category in l_categories) {
                val pkg = category.packageName!!
                if (!packageCategories.containsKey(pkg)) {
                    packageCategories.put(category.packageName!!, category.categoryName!!)
                }
            }
        }
    }

    /**
     * Locks a category name and blocks every cached package of that category. It returns false if
     * the name was already locked, and true after adding and saving it.
     */
    private fun addToLockedPackages(packageName: String): Boolean {
        if (lockedPackages.contains(packageName)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "Controller: addAppToLockList() : return as Excluded"
                )
            }
            return false
        } else {
            if (lockedPackages.add(packageName)) {

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING",
                        1,
                        "Controller: addAppToLockList() : added: $packageName"
                    )
                }
                AppCategorySettings.setAppCategoryLockList(lockedPackages)
                // The argument is a category name here, so every cached package with that
                // category, apart from excluded ones, joins the blocked set.
                blockAppsByCategory(packageName)
                return true
            }
        }
        return lockedPackages.contains(packageName)
    }


    /**
     * Returns false only for excluded packages. Otherwise it returns true whether or not the
     * package was new, and saves the set only when it changed.
     */
    private fun addToLockedApps(packageName: String): Boolean {
        if (excludedPackages!!.contains(packageName)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "Controller: addAppToLockList() : return as Excluded"
                )
            }
            return false
        } else {
            if (lockedApps.add(packageName)) {

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING",
                        1,
                        "Controller: addAppToLockList() : added: $packageName"
                    )
                }
                AppCategorySettings.setAppLockList(lockedApps)
            }
            return true
        }
    }

    val lockedPackageCount: Int
        get() = lockedPackages.size

    fun loadLockedPackages() {
        // A null stored set becomes a new empty set, so later contains and add calls never meet
        // null.
        lockedPackages = AppCategorySettings.getAppCategoryLockList() as MutableSet<String>? ?: HashSet<String>()
    }

    fun loadBlockedPackages() {
        blockedPackages = AppCategorySettings.getBlockedAppsByCategory() as MutableSet<String>? ?: HashSet<String>()
    }

    fun isPackageBlocked(packageName: String?): Boolean {
        if (packageName != null) {
            if (blockedPackages.contains(packageName)) {

                return true
            }
        }
        return false
    }


    /**
     * Removes from the blocked set every cached package whose category equals type, then saves the
     * set. It always returns true, even when nothing matched. Packages that are missing from the
     * cache stay blocked.
     */
    private fun removeBlockedByCategory(type: String): Boolean {
        if (packageCategories.isEmpty()) {
            loadPackageCategories()
        }
        for ((key, value) in packageCategories) {
            if (value == type) {
                blockedPackages.remove(key)
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING", 1,
                        "AppCategoryController: addAppBlockListByCategory " +
                                "removed from block list " + type + ": " + key + " "
                    )
                }
            }
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "AppCategoryController: removeBlockedAppByCategoryFromList : " + blockedPackages + " "
            )
        }
        AppCategorySettings.setBlockedAppsByCategory(blockedPackages)
        return true
    }

    /**
     * Clears locked categories and category blocks in memory and in settings. lockedApps and the
     * category cache are left untouched.
     */
    private fun deleteAllCategoryCache() {
        lockedPackages.clear()
        blockedPackages.clear()

        AppCategorySettings.setAppCategoryLockList(HashSet<String>())
        AppCategorySettings.setBlockedAppsByCategory(HashSet<String>())
    }

    private fun saveAppCategory(appName: String, categoryName: String, packageName: String) {
        try {
            // The label's 1-based position becomes the stored id: the first label gives 1, and a
            // name that is not in the array gives indexOf -1 + 1 = 0.
            val category_arr = AppController.getAppContext().getResources().getStringArray(R.array.phone_lbl_pc_app_categories_arr)
            val categoryId = listOf(*category_arr)
                .indexOf(categoryName)
            val isSystem =
                AppInfoUtils.isSystemApp(AppController.getAppContext(), packageName)
            val categoryDetails = AppCategoryDetails()
            categoryDetails.appName = appName
            categoryDetails.categoryName = categoryName
            categoryDetails.categoryId = categoryId + 1
            categoryDetails.isSystemApp = isSystem
            categoryDetails.packageName = packageName
            AppCategoryManager.insertAppCategory(AppController.getAppContext(), categoryDetails)
        } catch (ex: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    5,
                    "AppCategoryController: addCategoryToDB : Exception $ex"
                )
            }
        }
    }

    @Synchronized
    fun addLockedPackage(packageName: String?) {

        try {
            addToLockedPackages(packageName!!)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns 0 when the context is null, when the lookup returns null (the !! throws and is
     * caught), or on any other exception.
     */
    fun getCategoryIdByName(catName: String): Int {
        var catId: Int = 0
        try {
            if (AppController.getAppContext() != null) {
                catId = AppCategoryManager.getCategoryIdForPackage(AppController.getAppContext(), catName)!!
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING", 1,
                        "AppCategoryController: getCategoryIdBypackageName : $catId : $catName"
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
        return catId
    }

    @Synchronized
    fun fetchCategoryIfNeeded(context: Context) {
        // A fetch starts unless status 2 is stored or a fetch is already running in this process.
        // Status 1 left over from an earlier run of the process does not prevent a new fetch.
        if (getFetchStatus() != 2 && !fetchInProgress) {
            if (!NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING", 1,
                        "AppCategoryController: fetching Category No network available"
                    )
                }
                return
            }
            // Set before the thread starts and while the lock is held, so a second synchronized
            // call sees the flag even before the worker has run.
            fetchInProgress = true
            Thread {
                fetchAllCategories(context)
            }.start()
        } else if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "AppCategoryController: fetching Category already done"
            )
        }
    }

    /*
    * Maps a Play Store category to one of the app's category labels.
    * Falls back to the last label for system apps and the second-last otherwise.
    * */
    @Synchronized
    fun resolveCategoryName(
        context: Context,
        categoryName: String,
        packageName: String
    ): String {
        // The outer loop goes over labels in array order, so the first label that matches the
        // whole name or any underscore part wins. Example: "GAME_ACTION" splits into GAME and
        // ACTION and returns the first label equal to either, ignoring case.
        var catName: String = categoryName
        var subStr = ""
        val category_arr = AppController.getAppContext().getResources().getStringArray(R.array.phone_lbl_pc_app_categories_arr)
        for (category in category_arr) {
            // A name such as "Art & Design" is compared as "Art and Design". Quotes are removed
            // only in the else branch, so on the first pass a quoted name with & is still compared
            // with its quotes.
            if (catName.contains("&") &&
                catName.replace("&", "and").equals(category, ignoreCase = true)
            ) {
                return category
            } else if (catName.contains("\"")) {
                catName = catName.replace("\"", "")
            }

            if (catName.equals(category, ignoreCase = true)) {
                return category
            }
            val subCategoryString: List<String> = catName.split("_")
            if (subCategoryString.size > 1) {
                for (subCategory in subCategoryString) {
                    // The part "and" and any part containing uppercase "AND" are skipped, so
                    // "ART_AND_DESIGN" can match Art or Design but never a label named And.
                    if (!subCategory.equals("and")
                        && !subCategory.contains("AND")
                        && category.equals(subCategory, ignoreCase = true)
                    ) {
                        return category
                    }
                }
            }
        }
        // The label array needs at least two entries: system apps get the last label and all
        // others the second-last.
        subStr = if (AppInfoUtils.isSystemApp(
                context,
                packageName
            )
        ) category_arr[category_arr.size - 1] else category_arr[category_arr.size - 2]


        return subStr
    }


    /**
     * Returns "" when the package is not installed. The exception is printed and not rethrown.
     */
    fun getAppLabel(packagename: String): String {
        val pm = AppController.getAppContext().getPackageManager()
        var ai: ApplicationInfo? = null
        var name = ""
        try {
            ai = pm.getApplicationInfo(packagename, PackageManager.GET_META_DATA)
            name = pm.getApplicationLabel(ai).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return name
    }

    /**
     * Looks only at launcher activities and returns the label of the first one from appPkg. It
     * returns "" when none matches, including for a null appPkg.
     */
    fun getLabelFromLauncher(appPkg: String?): String {
        try {
            val pm = AppController.getAppContext().getPackageManager()
            val launchItem = Intent(Intent.ACTION_MAIN, null)
            launchItem.addCategory(Intent.CATEGORY_LAUNCHER)
            val appsList = pm.queryIntentActivities(launchItem, 0)
            if (!appsList.isEmpty()) {
                for (item in appsList) {
                    val pkgName = item.activityInfo.packageName
                    if (pkgName != null) {
                        if (pkgName != null && pkgName == appPkg) {
                            return item.activityInfo.loadLabel(pm).toString()
                        }
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    // 0: not fetched, 1: fetching, 2: fetched
    fun getFetchStatus(): Int {
        // Status is kept in preferences, so it survives restarts. That is why status 2 stops every
        // later fetch until setFetchStatus changes it.
        return PreferenceStore.getInteger(
            AppController.getAppContext(),
            "Mobsec",
            "PREF_FETCH_CATEGORY",
            0
        )
    }

    fun setFetchStatus(status: Int) {
        PreferenceStore.putInt2(
            AppController.getAppContext(),
            "Mobsec",
            "PREF_FETCH_CATEGORY",
            status
        )
    }

    /**
     * Null returns false. Only single app locks count here, not category blocks.
     */
    fun isAppLocked(packageName: String?): Boolean {
        if (packageName != null) {
            if (lockedApps.contains(packageName)) {
                return true
            }
        }
        return false
    }

    /**
     * Despite the parameter name, callers pass category names. Null returns false.
     */
    fun isPackageLocked(packageName: String?): Boolean {
        if (packageName != null) {
            if (lockedPackages.contains(packageName)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false before initLists has run, instead of throwing like addToLockedApps.
     */
    fun isExcludedPackage(packageName: String): Boolean {
        if (excludedPackages == null) {
            return false
        }
        return excludedPackages!!.contains(packageName)
    }

    fun startCategoryFetch(
        context: Context,
        parentalControlListener: ParentalControlViewModel.SettingChangeListener?
    ) {
        // Replaces any earlier listener, and null removes it, before the fetch that may notify it.
        this.parentalControlListener = parentalControlListener
        fetchCategoryIfNeeded(context)
    }

    @Synchronized
    fun addLockedApp(packageName: String?) {
        try {
            addToLockedApps(packageName!!)
        } catch (e: Exception) {
        }
    }

    /*
    * This function is responsible to give the app name from the package name
    * */
    fun getAppNameFromPackageName(packageName: String): String {
        var name = "" as String
        // Throws if the package has no stored row or no stored name.
        name = AppCategoryManager.getAllAppCategories(AppController.getAppContext()).first { it.packageName == packageName }.appName!!
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING",
                1,
                "AppCategoryController: getAppNameFromPackageName : $name : $name"
            )
        }
        return name
    }

    @Synchronized
    fun isAppBlockedInParentalControl(blockedAppDetails: BlockedAppDetails): Boolean {
        val packageName = blockedAppDetails.packageName
        if (packageName != null) {

            if (isAppLocked(packageName)) {
                blockedAppDetails.isBlocked = true
                blockedAppDetails.categoryName = null

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING",
                        1,
                        "AppCategoryController: isAppBlockedInParentalControl 1 : $packageName "
                    )
                }
                return true
            } else if (isPackageBlocked(packageName)) {
                var appCategory: String = ""
                if (packageCategories.isEmpty()) {
                    loadPackageCategories()
                }
                // The search stops at the first matching key. Map keys are unique, so this gives
                // the same entry as a direct lookup.
                for ((key, value) in packageCategories) {
                    if (key == packageName) {
                        appCategory = value
                        break
                    }
                }

                blockedAppDetails.isBlocked = true
                blockedAppDetails.categoryName = appCategory

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "SAFE BROWSING",
                        1,
                        "AppCategoryController: isAppBlockedInParentalControl : $packageName : $appCategory"
                    )
                }
                return true
            } else {
                blockedAppDetails.isBlocked = false
                blockedAppDetails.categoryName = null


                return false
            }
        }
        return false
    }

    @Synchronized
    fun blockAppsByCategory(category: String) {
        if (packageCategories.isEmpty()) {
            loadPackageCategories()
        }
        for ((key, value) in packageCategories) {
            if (value == category) {

                if (!excludedPackages!!.contains(key)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING",
                            1,
                            "Controller: addAppToLockList() : return as Excluded"
                        )
                    }

                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "SAFE BROWSING", 1,
                            "AppCategoryController: addAppBlockListByCategory " +
                                    "added to block list " + category + ": " + key + " "
                        )
                    }
                    blockedPackages.add(key)
                }
            }
        }

        AppCategorySettings.setBlockedAppsByCategory(blockedPackages)

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                "SAFE BROWSING", 1,
                "AppCategoryController: addAppBlockListByCategory " + category + ": " + blockedPackages + " "
            )
        }
    }

    /**
     * The in-memory lists are cleared first, then the remaining lock and category settings are
     * reset through AppCategorySettings.
     */
    fun resetLockListData() {
        deleteAllCategoryCache()
        AppCategorySettings.resetLockSettings()
        AppCategorySettings.resetCategorySettings()
    }

    /**
     * Must run before addLockedApp or blockAppsByCategory. A null stored lock list becomes an
     * empty set.
     */
    fun initLists(context: Context) {
        initExcludedPackages(context)
        lockedApps = AppCategorySettings.getAppLockList() as MutableSet<String>? ?: HashSet<String>()
    }

    /**
     * Rebuilt from scratch on each call: the app's own package plus the five listed constants,
     * which are never locked or category-blocked.
     */
    private fun initExcludedPackages(context: Context) {
        excludedPackages = HashSet<String>()
        excludedPackages?.add(context.getApplicationContext().getPackageName())
        excludedPackages?.add(PACKAGE_GOOGLE_SEARCH)
        excludedPackages?.add(PACKAGE_QUICK_MOBILE)
        excludedPackages?.add(PACKAGE_QUICK_TOTAL)
        excludedPackages?.add(PACKAGE_QUICK_OEM)
        excludedPackages?.add(PACKAGE_QUICK_FP)
    }

    fun removePackageCategoryAsync(packageName: String) {
        // Each call starts its own thread. The @Synchronized remove still runs one removal at a
        // time.
        Thread {
            removeCategoryByPackage(packageName)
        }.start()
    }

    @Synchronized
    fun fetchCategoryForPackageAsync(packgName: String, appName: String) {
        Thread {
            fetchCategoryForPackage(packgName, appName)
        }.start()
    }

    @Synchronized
    fun removeLockedApp(packageName: String): Boolean {
        if (removeFromLockedApps(packageName)) {
            return true
        }
        return false
    }

    private fun removeFromLockedApps(packageName: String): Boolean {
        return if (lockedApps.remove(packageName)) {
            AppCategorySettings.setAppLockList(lockedApps)
            true
        } else false
    }

    @Synchronized
    fun removeLockedPackage(type: String): Boolean {
        if (removeFromLockedPackages(type)) {
            removeBlockedByCategory(type)
            return true
        }
        return false
    }

    private fun removeFromLockedPackages(packageName: String): Boolean {
        // Saving the category list comes before unblocking, so both settings are written even if
        // the category has no cached packages.
        if (lockedPackages.remove(packageName)) {

            AppCategorySettings.setAppCategoryLockList(lockedPackages)
            removeBlockedPackage(packageName)
            return true
        }
        return false
    }

    @Synchronized
    fun removeBlockedPackage(type: String): Boolean {
        if (removeBlockedByCategory(type)) {
            return true
        }
        return false
    }
}
