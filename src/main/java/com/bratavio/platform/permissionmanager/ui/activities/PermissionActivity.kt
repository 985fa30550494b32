/*
 * Walks the user through granting a requested set of permissions, received as a PermissionItemList
 * extra, on one of two screens. onCreate splits the request: names found in the view model's
 * permission groups go to specialPermissionItems and appear as a list whose proceed button fires
 * one runtime request. The rest go to unresolvedPermissions and are shown one step at a time, each
 * step launching an intent. currentIndex is the shared cursor for the step screen; button handlers
 * and result callbacks move it and call showCurrentPermission, which ends the flow once the cursor
 * leaves the list. The exit most paths share is savePermissionsAndFinish.
 */
package com.bratavio.platform.permissionmanager.ui.activities
import com.bratavio.core.ResourceUtils2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratavio.core.AccessibilityHelper
import com.bratavio.core.AltStringRes
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.CommonUtil
import com.bratavio.core.FeatureGate
import com.bratavio.core.DialogLauncher
import com.bratavio.core.DrawableIds9
import com.bratavio.core.FeatureFlags
import com.bratavio.core.IdRes
import com.bratavio.core.IdRes3
import com.bratavio.core.IntruderStrings
import com.bratavio.core.LayoutRes2
import com.bratavio.core.Logger2
import com.bratavio.core.PermissionAdapter2
import com.bratavio.core.PermissionDetailModel
import com.bratavio.core.PermissionItem
import com.bratavio.core.PermissionModel
import com.bratavio.core.PermissionItemList
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.PermissionViewModel
import com.bratavio.core.PermissionsActivityBinding
import com.bratavio.core.PermissionsViewAdapter
import com.bratavio.core.PinProtectedActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.bratavio.core.NewsFile
import com.bratavio.core.StringIds9
import com.bratavio.core.StringRes2
import com.bratavio.core.StringUtils3
import com.bratavio.core.SystemSettingPermissionsBinding
import com.bratavio.core.UiUtil
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel
import com.bratavio.platform.permissionmanager.backend.PermissionController

class PermissionActivity : PinProtectedActivity(), DefaultLifecycleObserver {

    private var permissionDenied = false
    private var allPermissionsChecked = false

    companion object {
        val REQUESTING_FEATURE = "REQUESTING_FEATURE"
        /**
         * Held in the companion, so it is shared by every instance and outlives any single
         * activity. savePermissionsAndFinish forwards the request to the view model only while
         * this is non-null, so setListener must be called before starting the activity for the
         * request to be passed on.
         */
        var permissionListener: PermissionResultListener? = null

        fun setListener(listener: PermissionResultListener) {
            permissionListener = listener
        }
    }

    private val activity = this
    private var permissionType = 0
    /**
     * Permission name of the step at currentIndex. showCurrentPermission sets it, and the header
     * dialog asserts it non-null, so the dialog works only after a step has been rendered.
     */
    private var currentPermission: String? = null
    /**
     * Cursor into unresolvedPermissions. It is -1 while the list screen is showing, and
     * showPermissionScreen sets it to 0. A value outside 0 until size makes showCurrentPermission
     * and the primary button save and finish.
     */
    private var currentIndex = -1
    /**
     * pendingPermissions and allPermissionNames both start as the full request and are split in
     * onCreate. Their contents decide whether each item lands in specialPermissionItems for the
     * list screen or in unresolvedPermissions for the step screen.
     */
    private val pendingPermissions = ArrayList<String>()
    private var allPermissionNames = ArrayList<String>()
    private var unresolvedPermissions = ArrayList<PermissionItem>()
    private var specialPermissionItems = ArrayList<PermissionItem>()
    /**
     * Deduplicated rows backing the list adapter. refreshPermissionStates removes rows as they
     * become checked, so the visible list shrinks to what is still outstanding.
     */
    private var displayedPermissions: MutableList<PermissionModel>? = ArrayList()
    private var requestedFeature = ""
    /**
     * Request code used only for the direct background location request in the primary button
     * handler.
     */
    private val requestCode = 201
    /**
     * Steps with these names always show the image from their permission state, whatever the
     * branding flags say in showCurrentPermission.
     */
    private val specialPermissionNames = arrayOf(
        "ACCESSIBILITY_SERVICE",
        "PERMISSION_DEVICE_ADMIN",
        Manifest.permission.WRITE_SETTINGS,
        "android.permission.MANAGE_EXTERNAL_STORAGE",
        "android.permission.ACCESS_NOTIFICATION_POLICY"
    )
    /**
     * String form of the current permission. onBackPressed compares it with the fine and coarse
     * location names.
     */
    private var currentPermissionId = ""
    private lateinit var permissionViewModel: PermissionViewModel
    private lateinit var allPermissions: PermissionItemList
    /**
     * Every row built by setupPermissionList, including duplicates and rows already dropped from
     * displayedPermissions. refreshPermissionStates counts over this list, and it is assigned only
     * on the list-screen path.
     */
    private lateinit var permissionList: MutableList<PermissionModel>
    private lateinit var adapter: BaseExpandableListAdapter
    private var toast: Toast? = null
    private var stepAdapter: PermissionAdapter2? = null
    private lateinit var binding: PermissionsActivityBinding
    lateinit var bindingSystemPermissions: SystemSettingPermissionsBinding
    /**
     * Whether the step screen's footer is open. showCurrentPermission resets it for each new step,
     * and a click on the content layout toggles it.
     */
    private var expanded = false
    /**
     * Time of the last proceed click. The runtime request callback compares it with the arrival
     * time of the result.
     */
    private var lastRequestTime = 0L
    /**
     * These launchers are registered in setupPermissionList and onCreate, both during creation.
     * requestMPermissions and requestMPermissionsFromAppInfoScreen are assigned only when the list
     * screen was set up.
     */
    private lateinit var requestMPermissionsFromAppInfoScreen: ActivityResultLauncher<Intent>
    private lateinit var requestMPermissions: ActivityResultLauncher<Array<String>>
    private lateinit var getSetupDevicePermissionIntent: ActivityResultLauncher<Intent>
    /**
     * Common prefix of the external storage paths. It is captured when the SD card step's primary
     * button is pressed and compared with the folder the user picks in sdCardLauncher's callback.
     */
    private var sdCardPath: String? = null

    /**
     * Launches the view model's settings intent through requestMPermissionsFromAppInfoScreen, so
     * returning from that screen reruns the state check in that launcher's callback.
     */
    private fun launchAppInfoPermission(context: Context) {
        permissionViewModel.settingsIntent().let {
            requestMPermissionsFromAppInfoScreen.launch(it)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. It receives the result of every step intent the primary button
     * launches, not only the SD card one, and decides whether the cursor moves.
     */
    private val sdCardLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        cancelToast()
        // Read when the result arrives, so currentIndex must still point at the step that launched
        // the intent.
        val currentPermission = unresolvedPermissions[currentIndex].permission
        if (currentPermission.contains("L_WRITE_SD_CARD") && result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val treeUri = data.data
                var fullPath = NewsFile.getPathFromTreeUri(AppController.getAppContext(), treeUri)
                // Both paths get a trailing slash so the prefix test matches whole folder names.
                // With sdCardPath /storage/X and a picked tree resolving to /storage/X, both
                // become /storage/X/ and match. A deeper pick such as /storage/X/DCIM/ is not a
                // prefix of sdCardPath, so it is logged as denied.
                if (fullPath != null && !fullPath.endsWith("/")) fullPath += "/"
                if (sdCardPath != null && !sdCardPath!!.endsWith("/")) sdCardPath += "/"

                if (sdCardPath != null && fullPath != null && sdCardPath!!.startsWith(fullPath)) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PERMISSION", 1, "onActivityResult() : SD card permission granted")
                    }
                    AppController.getInstance().updatePermission(56, "L_WRITE_SD_CARD", 111)
                } else {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PERMISSION", 1, "onActivityResult() : SD card permission denied")
                    }
                }
                // The tree URI permission is persisted whether or not the picked folder matched.
                NewsFile.persistUriPermission(AppController.getAppContext(), treeUri)
            } else {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("PERMISSION", 1, "onActivityResult() : SD card permission operation canceled")
                }
            }
        }

        // Accessibility results go to handleAccessibilityResult, which decides by the feature
        // check alone and ignores the required flag.
        if (currentPermission.contains("ACCESSIBILITY_SERVICE")) {
            handleAccessibilityResult()
        } else {
            // A required step advances only when its feature is enabled and it is not the SD card
            // step. Otherwise currentIndex stays put and the same step is shown again. An optional
            // step always advances.
            if (unresolvedPermissions[currentIndex].required) {
                if (FeatureChecker.isEnabled(currentPermission) && !currentPermission.contains("L_WRITE_SD_CARD")) {
                    currentIndex++
                }
            } else {
                currentIndex++
            }
            if (currentIndex >= unresolvedPermissions.size) {
                savePermissionsAndFinish()
            } else {
                // A lone step that did not advance is pushed past the end here, so
                // showCurrentPermission saves and finishes instead of showing it again. With size
                // 1, index 0 and a required step whose feature is disabled, the index becomes 1
                // and the flow ends.
                if (currentIndex == 0 && unresolvedPermissions.size == 1) {
                    currentIndex++
                }
                showCurrentPermission()
            }
        }
    }

    /**
     * Applies expanded to the arrow icon and footer, scrolling to the bottom after layout when
     * opening, then repeats the same work through setExpandedState. It uses
     * bindingSystemPermissions, so it is valid only after showPermissionScreen has inflated that
     * layout.
     */
    private fun refreshExpandState() {
        if (expanded) {
            bindingSystemPermissions.iconImage.setImageResource(AppDrawableIds.arrow_up_for_permission)
            bindingSystemPermissions.footerLayout.visibility = android.view.View.VISIBLE
            bindingSystemPermissions.scrollView.post {
                bindingSystemPermissions.scrollView.fullScroll(android.view.View.FOCUS_DOWN)
            }
        } else {
            bindingSystemPermissions.iconImage.setImageResource(AppDrawableIds.arrow_down_for_permission)
            bindingSystemPermissions.footerLayout.visibility = android.view.View.GONE
        }
        setExpandedState(expanded)
    }

    @SuppressLint("SetTextI18n")
    private fun setupPermissionList() {
        permissionViewModel.setTrackingEnabled(true)
        permissionList = ArrayList()
        binding.arrow.setImageDrawable(getDrawable(UiUtil.getAppIcon()))

        if (specialPermissionItems.isNotEmpty()) {
            for (jc in specialPermissionItems) {
                val pj = permissionViewModel.createPermissionState(jc.permission, requestedFeature)
                if (pj != null) {
                    binding.totalApps.text = pj.title
                    binding.appName.text = pj.subtitle
                    permissionType = pj.flags
                    currentPermissionId = jc.permission.toString()

                    // Flag value 14 hides up navigation and shows linearLayout2 with the app name.
                    // Any other value shows up navigation titled with the feature name.
                    if (pj.flags != 14) {
                        val actionBar = supportActionBar!!
                        actionBar.setDisplayHomeAsUpEnabled(true)
                        actionBar.setDisplayShowHomeEnabled(true)
                        binding.linearLayout2.visibility = android.view.View.GONE
                        actionBar.title = pj.featureName
                        val customToolbar = findViewById<Toolbar>(IdRes3.toolbar)
                        customToolbar.setTitle(pj.featureName)
                    } else {
                        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
                        binding.linearLayout2.visibility = android.view.View.VISIBLE
                        binding.subText.text = UiUtil.getAppName()
                    }

                    val desc = pj.permissionDescription ?: ""
                    val need = pj.permissionNeed ?: ""
                    // Header text and illustration follow the branding flags, and isDisabledB
                    // takes priority over isDisabledD.
                    if (FeatureFlags.isDisabledB()) {
                        binding.headerText.text = getString(StringIds9.allow_permissions_to_qhlite)
                    } else {
                        binding.headerText.text = getString(StringIds9.allow_permissions_to_qh)
                    }
                    if (FeatureFlags.isDisabledB()) {
                        binding.appIcon.setImageResource(DrawableIds9.permission_mobismart)
                    } else if (FeatureFlags.isDisabledD()) {
                        binding.appIcon.setImageResource(DrawableIds9.permission_mobismart_pro)
                    } else {
                        binding.appIcon.setImageResource(DrawableIds9.permission_illustrations)
                    }

                    // The row icon defaults to the app icon and is replaced by the state's
                    // secondary image when one exists. Each row carries a single unchecked detail
                    // holding the permission's need text.
                    var icon = getDrawable(UiUtil.getAppIcon())!!
                    if (pj.secondaryImage != null) {
                        icon = pj.secondaryImage!!
                    }
                    val items = listOf(PermissionDetailModel(icon, need, false))
                    permissionList.add(
                        PermissionModel(jc.permission.toString(), desc, need, jc.required, false, items)
                    )
                }
            }

            binding.proceedButton.setOnClickListener {
                val permissionsToRequest = ArrayList<String>()

                if (specialPermissionItems.isNotEmpty()) {
                    // Stamped just before launching, so the result callback can measure how
                    // quickly the answer came back.
                    lastRequestTime = System.currentTimeMillis()

                    for (jc in specialPermissionItems) {
                        permissionDenied = false
                        // Only permissions the view model reports as not yet held go into the
                        // request array.
                        if (!permissionViewModel.hasPermissions(jc.permission!!)) {
                            permissionsToRequest.add(jc.permission!!)
                        }
                    }
                    requestMPermissions.launch(permissionsToRequest.toTypedArray())
                } else {
                    Toast.makeText(this, getString(StringIds9.permissions_not_found), Toast.LENGTH_SHORT).show()
                }
            }

            // Runs when the app-info settings screen returns. Once every row is checked, it
            // finishes if no step-screen permissions remain, or else switches to the step screen.
            // If some rows are still unchecked, the list stays for another try.
            requestMPermissionsFromAppInfoScreen = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                refreshPermissionStates()
                if (!allPermissionsChecked || unresolvedPermissions.isEmpty()) {
                    if (allPermissionsChecked) {
                        savePermissionsAndFinish()
                    }
                } else {
                    showPermissionScreen()
                }
            }

            requestMPermissions = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                val elapsedTime = System.currentTimeMillis() - lastRequestTime
                // A result under 200 ms after the click is treated as answered without a dialog.
                // The app-info settings screen is then opened with a hint toast instead of
                // refreshing, and that launcher's callback does the recheck.
                if (elapsedTime < 200) {
                    val context = AppController.getAppContext()
                    launchAppInfoPermission(context)
                    Toast.makeText(this, getString(StringIds9.lbl_permission_app_info_msg), Toast.LENGTH_SHORT).show()
                    return@registerForActivityResult
                }

                refreshPermissionStates()
                // If either location permission is held but the GPS provider is off, the location
                // source settings open on top. The flow below still continues regardless.
                if (permissionViewModel.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION) || permissionViewModel.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    val locationManager = AppController.getAppContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }

                // If not every row is checked, the list screen stays in place. Otherwise the flow
                // finishes or continues with the step screen.
                if (allPermissionsChecked) {
                    if (unresolvedPermissions.isEmpty()) {
                        savePermissionsAndFinish()
                    } else {
                        showPermissionScreen()
                    }
                }
            }

            // Keeps the first row for each permission name, so a name requested twice is shown
            // once; permissionList still holds both rows.
            val seen = HashSet<String>()
            val distinct = ArrayList<PermissionModel>()
            for (o in permissionList) {
                if (seen.add(o.permission)) distinct.add(o)
            }
            this.displayedPermissions = distinct

            this.adapter = PermissionsViewAdapter(this, displayedPermissions!!)
            binding.categoryList.setAdapter(adapter)
        }
    }

    /**
     * Swaps the content to the step layout, resets the cursor to 0 and renders the first step
     * before wiring the buttons. Calling it again, as onBackPressed and the list callbacks may,
     * re-inflates the layout and restarts from the first step. The skip handler advances without
     * checking the required flag and relies on showCurrentPermission hiding the button on required
     * steps.
     */
    private fun showPermissionScreen() {
        permissionViewModel.setTrackingEnabled(true)
        bindingSystemPermissions = SystemSettingPermissionsBinding.inflate(layoutInflater)
        setContentView(bindingSystemPermissions.root)
        currentIndex = 0
        showCurrentPermission()

        bindingSystemPermissions.closeImage.setImageDrawable(getDrawable(UiUtil.getAppIcon()))
        bindingSystemPermissions.secondaryButton.setOnClickListener {
            currentIndex++
            showCurrentPermission()
        }

        bindingSystemPermissions.primaryButton.setOnClickListener {
            var intent: Intent?
            var permission: String
            var launchedForResult = false
            intent = Intent()
            // Guards the cursor, which the skip button or a callback may have moved past the end.
            if (currentIndex < 0 || currentIndex >= unresolvedPermissions.size) {
                savePermissionsAndFinish()
                return@setOnClickListener
            }
            intent = permissionViewModel.getPermissionIntent(unresolvedPermissions[currentIndex].permission!!)!!
            if (intent != null) {
                permission = unresolvedPermissions[currentIndex].permission
                // Background location with a pending rationale is requested directly through
                // requestPermissions with requestCode. Every other step launches its intent
                // through sdCardLauncher, whose callback then moves the cursor.
                if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION &&
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                ) {
                    requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), requestCode)
                } else {
                    sdCardLauncher.launch(intent)
                    launchedForResult = true
                }
            }

            // These per-permission extras run right after the launch, while the launched screen's
            // result arrives later. Values set here, such as sdCardPath, are therefore ready when
            // sdCardLauncher's callback reads them.
            when (unresolvedPermissions[currentIndex].permission) {
                Manifest.permission.WRITE_SETTINGS -> {
                    // The write-settings hint appears only on API 23 when FeatureGate reports OS
                    // version 6.0.
                    if (Build.VERSION.SDK_INT == 23) {
                        val osVersion = FeatureGate.getOsVersion()
                        if (!StringUtils3.isEmpty(osVersion) && osVersion == "6.0") {
                            UiUtil.showToastMessage(ResourceUtils2.getString2(StringIds9.lbl_permission_write_system_setting_info), Toast.LENGTH_SHORT)
                        }
                    }
                }

                Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                    // On Xiaomi devices with MIUI 11 or later, the view model's own permission
                    // screen is opened as well, followed by a delayed explanatory toast.
                    if (CommonUtil.isXiaomiDevice() && CommonUtil.getMiuiVersion() >= 11) {
                        permissionViewModel.openPermissionScreen(this)
                        val message = ResourceUtils2.getFormattedString(StringIds9.lbl_overlay_permission_details, ResourceUtils2.getString2(StringRes2.qh_app_name))
                        showDelayedToast(message)
                    }
                }

                "L_WRITE_SD_CARD" -> {
                    val storagePaths = PermissionController.getExternalStoragePaths(AppController.getAppContext())
                    sdCardPath = NewsFile.commonPrefix(storagePaths)
                }

                "ACCESSIBILITY_SERVICE" -> {
                    if (AccessibilityHelper.isServiceMismatched(AppController.getAppContext())) {
                        UiUtil.showToastMessage(ResourceUtils2.getFormattedString(StringIds9.lbl_permission_accessibility_setting_mismatch_help, ResourceUtils2.getString2(StringRes2.qh_app_name)), Toast.LENGTH_SHORT)
                    } else {
                        UiUtil.showToastMessage(ResourceUtils2.getFormattedString(StringIds9.lbl_permission_accessibility_help, ResourceUtils2.getString2(StringRes2.qh_app_name)), Toast.LENGTH_SHORT)
                    }
                }

                Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                    // The toast needs an API above Q and the permission still in
                    // allPermissionNames. On API 29, onCreate moves background location to the
                    // list screen, so that level never reaches this branch.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && allPermissionNames.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        val message = ResourceUtils2.getFormattedString(StringIds9.lbl_background_location_permission_details, ResourceUtils2.getString2(StringRes2.qh_app_name))
                        showDelayedToast(message)
                    }
                    // When sdCardLauncher was used, its callback advances the steps.
                    if (launchedForResult) return@setOnClickListener
                    // Optional background location advances here. Required background location
                    // stays on the same index.
                    if (!unresolvedPermissions[currentIndex].required) {
                        currentIndex++
                    }
                    if (currentIndex >= unresolvedPermissions.size) {
                        // Running past the end from the third or fourth step with permissionType 2
                        // calls finish directly. That skips savePermissionsAndFinish, so the
                        // request is not handed to the view model.
                        if ((currentIndex == 2 || currentIndex == 3) && permissionType == 2) {
                            finish()
                        } else {
                            savePermissionsAndFinish()
                        }
                    } else {
                        if (currentIndex == 0 && unresolvedPermissions.size == 1) {
                            currentIndex++
                        }
                        showCurrentPermission()
                    }
                }
            }
        }

        // Tapping the header opens a non-cancelable dialog showing the current permission's need
        // text; only its cancel button closes it.
        bindingSystemPermissions.headerText.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val secondaryPopup = LayoutRes2.secondary_popup
            val dialogView = inflater.inflate(secondaryPopup, null)
            builder.setView(dialogView)

            val titleTextView = dialogView.findViewById<View>(IdRes.titleText) as TextView
            titleTextView.text = getString(StringIds9.why_needs_these_permissions)
            val permissionByName = permissionViewModel.createPermissionState(currentPermission!!, requestedFeature)
            val descriptionTextView = dialogView.findViewById<View>(IdRes.descriptionText) as TextView
            descriptionTextView.text = permissionByName?.permissionNeed
            val cancelButton = dialogView.findViewById<View>(IdRes.button) as Button
            cancelButton.text = getString(IntruderStrings.cancel)
            builder.setCancelable(false)
            val dialog = builder.create()
            val win = dialog.window
            if (win != null) {
                val backgroundDrawable = AppDrawableIds.popup_background
                win.setBackgroundDrawableResource(backgroundDrawable)
            }
            cancelButton.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    @SuppressLint("StringFormatInvalid", "SetTextI18n")
    private fun showCurrentPermission() {
        expanded = false
        refreshExpandState()
        if (unresolvedPermissions.isEmpty()) finish()
        if (currentIndex < 0 || currentIndex >= unresolvedPermissions.size) {
            savePermissionsAndFinish()
            return
        }
        if (currentIndex >= 0) {
            currentPermission = unresolvedPermissions[currentIndex].permission
            currentPermissionId = currentPermission.toString()

            // The empty branch means render normally. The SD card step is shown only while
            // WRITE_EXTERNAL_STORAGE is held and L_WRITE_SD_CARD is not; in any other state it is
            // passed over.
            if (currentPermission == "L_WRITE_SD_CARD" &&
                permissionViewModel.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                !permissionViewModel.hasPermissions("L_WRITE_SD_CARD")
            ) {
            } else if (currentPermission == "L_WRITE_SD_CARD") {
                currentIndex++
                if (currentIndex >= unresolvedPermissions.size) {
                    savePermissionsAndFinish()
                } else {
                    showCurrentPermission()
                }
                return
            }
            // The setup activity's result goes to finishAfterSetupResult, which saves and finishes
            // whatever the result, so steps after the screen lock step are not shown.
            if (currentPermission == "SCREEN_LOCK") {
                val setupIntent = Intent(this, SetupLockScreenPermission::class.java)
                getSetupDevicePermissionIntent.launch(setupIntent)
                return
            }

            // The state is asserted non-null when permissionType is read, so every step name needs
            // a state for requestedFeature.
            val pj = permissionViewModel.createPermissionState(currentPermission!!, requestedFeature)
            val customToolbar = findViewById<Toolbar>(IdRes3.toolbar)
            customToolbar.setTitle(pj?.featureName)
            supportActionBar?.title = pj?.featureName
            setSupportActionBar(bindingSystemPermissions.toolbar)
            permissionType = pj!!.flags

            // Flag value 14 shows buttonsLayout with the app name and hides up navigation,
            // matching its meaning on the list screen.
            if (pj.flags == 14) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                bindingSystemPermissions.buttonsLayout.visibility = android.view.View.VISIBLE
                bindingSystemPermissions.titleText.text = UiUtil.getAppName()
            } else {
                val actionBar = supportActionBar
                actionBar?.setDisplayHomeAsUpEnabled(true)
                actionBar?.setDisplayShowHomeEnabled(true)
                bindingSystemPermissions.buttonsLayout.visibility = android.view.View.GONE
            }
            expanded = false
            setExpandedState(false)
            bindingSystemPermissions.footerText.text = pj.title
            bindingSystemPermissions.messageText.text = pj.subtitle

            // Names in specialPermissionNames always show the state's image. Other steps show a
            // branding illustration when isDisabledB or isDisabledD is set.
            if (specialPermissionNames.contains(currentPermission)) {
                bindingSystemPermissions.statusImage.setImageDrawable(pj.image)
            } else if (FeatureFlags.isDisabledB()) {
                bindingSystemPermissions.statusImage.setImageDrawable(
                    getDrawable(
                        DrawableIds9.permission_mobismart
                    )
                )
            } else if (FeatureFlags.isDisabledD()) {
                bindingSystemPermissions.statusImage.setImageDrawable(
                    getDrawable(
                        DrawableIds9.permission_mobismart_pro
                    )
                )
            } else {
                bindingSystemPermissions.statusImage.setImageDrawable(
                    pj.image
                )
            }

            bindingSystemPermissions.subtitleText.text = pj.permissionDescription
            bindingSystemPermissions.descriptionText.text = pj.permissionName

            // The skip button is hidden on required steps and shown on optional ones.
            if (unresolvedPermissions[currentIndex].required) {
                bindingSystemPermissions.secondaryButton.visibility = android.view.View.GONE
            } else {
                bindingSystemPermissions.secondaryButton.visibility = android.view.View.VISIBLE
            }

            bindingSystemPermissions.contentLayout.setOnClickListener {
                expanded = !expanded
                refreshExpandState()
            }

            // A new item adapter is built and attached for a step only when its state has items.
            val items = pj.items
            if (items != null) {
                val recyclerView = bindingSystemPermissions.itemsRecycler
                stepAdapter = PermissionAdapter2(items)
                recyclerView.adapter = stepAdapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
        }
    }

    /**
     * Shared exit of both screens. The full original request, not just what was granted, goes to
     * the view model, and only when a listener is set. The slide-out transition is applied after
     * finish.
     */
    private fun savePermissionsAndFinish() {
        if (permissionListener != null) {
            permissionViewModel.requestPermissions(allPermissions.permissions!!)
        }
        finish()
        overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
    }

    /**
     * Called from sdCardLauncher after the accessibility step returns. A risky settings state
     * triggers an OK dialog. With the feature enabled the cursor advances; otherwise the flow ends
     * at once, even if later steps remain.
     */
    private fun handleAccessibilityResult() {
        val vt = AppController.getInstance().settings
        if (vt != null && vt.isRisky) {
            val dlgModel = DialogModel(
                false, false, null, getString(
                    AltStringRes.dlg_title_attention
                ), null, ResourceUtils2.getString2(
                    StringIds9.dlg_desc_perm_doze
                ), getString(IntruderStrings.OK), null,
                null, null, 0, null
            )
            DialogLauncher.instance.showOkDialog(dlgModel)
        }

        if (FeatureChecker.isEnabled("ACCESSIBILITY_SERVICE")) {
            currentIndex++
            if (currentIndex >= unresolvedPermissions.size) {
                savePermissionsAndFinish()
            } else {
                showCurrentPermission()
            }
        } else {
            savePermissionsAndFinish()
        }
    }

    /**
     * Applies the given state to the arrow icon and footer without changing the expanded field.
     * refreshExpandState calls it after doing the same work itself.
     */
    private fun setExpandedState(expanded: Boolean) {
        if (expanded) {
            bindingSystemPermissions.iconImage.setImageResource(AppDrawableIds.arrow_up_for_permission)
            bindingSystemPermissions.footerLayout.visibility = android.view.View.VISIBLE
            bindingSystemPermissions.scrollView.post {
                bindingSystemPermissions.scrollView.fullScroll(android.view.View.FOCUS_DOWN)
            }
        } else {
            bindingSystemPermissions.iconImage.setImageResource(AppDrawableIds.arrow_down_for_permission)
            bindingSystemPermissions.footerLayout.visibility = android.view.View.GONE
        }
    }


    /**
     * On API 31 and later the toast is shown at once through UiUtil. On earlier levels it is
     * posted 800 ms later on the calling thread's looper and kept in toast, so cancelToast can
     * withdraw it when a step result returns.
     */
    private fun showDelayedToast(toastText: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            UiUtil.makeToast(toastText, Toast.LENGTH_LONG)
        } else {
            val handler = Handler()
            handler.postDelayed({
                run {
                    this.toast = Toast.makeText(AppController.getAppContext(), toastText, 3000)
                    this.toast?.show()
                }
            }, 800)
        }
    }

    /**
     * Marks rows as checked, enabling their details and dropping them from the displayed list,
     * then sets allPermissionsChecked when every row in permissionList is checked. Optional rows
     * are always checked, so in effect the flag means every required row is granted. Two optional
     * rows plus one ungranted required row give 2 of 3 and false. An empty list gives 0 of 0 and
     * true. If an exception stops the loop, the partial counts still set the flag.
     */
    private fun refreshPermissionStates() {
        var grantedCount = 0
        var totalCount = 0
        try {
            for (jj in permissionList) {
                // Optional background location is marked checked once the view model holds fine
                // and coarse location. The general check below marks every optional row anyway.
                if (jj.permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION && !jj.required) {
                    if (permissionViewModel.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        jj.isChecked = true
                        for (cj in jj.details) {
                            cj.isEnabled = true
                        }
                        adapter.notifyDataSetChanged()
                    }
                }

                // Optional entries are checked and hidden even when hasPermissions returns false.
                // Required entries are checked and hidden only once granted.
                if (permissionViewModel.hasPermissions(jj.permission) || !jj.required) {
                    jj.isChecked = true
                    for (cj in jj.details) {
                        cj.isEnabled = true
                    }
                    displayedPermissions?.remove(jj)
                    adapter.notifyDataSetChanged()
                }
                if (jj.isChecked) grantedCount++
                totalCount++
            }
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PERMISSION", 1, "Excepption while updating UI $e")
            }
        }
        allPermissionsChecked = totalCount == grantedCount
    }

    private fun cancelToast() {
        if (this.toast != null) {
            this.toast!!.cancel()
            this.toast = null
        }
    }

    /**
     * On a type 6 location permission with one or two list items, back moves on to the step screen
     * while steps remain. Every other back press saves and finishes.
     */
    override fun onBackPressed() {
        if (permissionType == 6 && (specialPermissionItems.size == 2 || specialPermissionItems.size == 1) && (currentPermissionId == Manifest.permission.ACCESS_FINE_LOCATION || currentPermissionId == Manifest.permission.ACCESS_COARSE_LOCATION) && !unresolvedPermissions.isEmpty()) {
            showPermissionScreen()
        } else {
            savePermissionsAndFinish()
        }
    }

    /**
     * Reads the feature name and the PermissionsRequested list, which must be present, then splits
     * the request between the two screens. The list screen wins when both have items, and when
     * neither has items no screen content is set up. For a request of A and B where only A is in a
     * permission group, A goes on the list and B becomes a step.
     */
    override fun onCreate(bundle: Bundle?) {
        super<PinProtectedActivity>.onCreate(bundle)
        binding = PermissionsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycle.addObserver(this)

        overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        if (getIntent().getStringExtra(REQUESTING_FEATURE) != null) {
            requestedFeature = getIntent().getStringExtra(REQUESTING_FEATURE).toString()
        }
        val viewModel = ViewModelProvider(this)
        permissionViewModel = viewModel.get(PermissionViewModel::class.java)
        allPermissions = intent?.getParcelableExtra<PermissionItemList>("PermissionsRequested")!!
        setSupportActionBar(binding.toolbar)

        getSetupDevicePermissionIntent = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { g ->
            finishAfterSetupResult(g)
        }

        binding.subText.setText(UiUtil.getAppName())

        for (jc in allPermissions.permissions!!) {
            allPermissionNames.add(jc.permission!!)
            pendingPermissions.add(jc.permission!!)
        }
        // After these two removals, allPermissionNames holds the names outside the groups and
        // pendingPermissions the names inside them.
        allPermissionNames.removeAll(permissionViewModel.getPermissionGroups().toSet())
        pendingPermissions.removeAll(allPermissionNames.toSet())

        // On API 29, background location moves from the step screen to the runtime request on the
        // list screen.
        if (Build.VERSION.SDK_INT == 29 && allPermissionNames.contains(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        ) {
            pendingPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            allPermissionNames.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        for (jc in allPermissions.permissions!!) {
            if (allPermissionNames.contains(jc.permission)) unresolvedPermissions.add(
                PermissionItem(
                    jc.permission, jc.required
                )
            )
            if (pendingPermissions.contains(jc.permission)) specialPermissionItems.add(
                PermissionItem(
                    jc.permission, jc.required
                )
            )
        }
        if (specialPermissionItems.isNotEmpty()) {
            currentIndex = -1

            setupPermissionList()
        } else if (specialPermissionItems.isEmpty() && unresolvedPermissions.isNotEmpty()) {
            showPermissionScreen()
        }

        // toast starts as an empty Toast rather than null, so the first cancelToast has a toast to
        // cancel.
        this.toast = Toast(this)
        // setFeatureEnabled is switched on here and on every resume, and off on every stop and on
        // destroy.
        permissionViewModel.setFeatureEnabled(AppController.getAppContext(), true)
    }

    /**
     * Ignores the setup activity's result and always saves and finishes.
     */
    private fun finishAfterSetupResult(g: ActivityResult) {
        savePermissionsAndFinish()
    }


    override fun onPause() {
        super<PinProtectedActivity>.onPause()
    }

    override fun onDestroy() {
        super<PinProtectedActivity>.onDestroy()
        permissionViewModel.setFeatureEnabled(AppController.getAppContext(), false)
    }

    /**
     * Every menu item, including the up arrow, is handled as a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onPinVerified(
        result: Boolean,
        hasBiometricResult: Boolean
    ) {
    }

    override fun onResume() {
        // The feature name is reread from the launching intent on each resume.
        if (getIntent().getStringExtra(REQUESTING_FEATURE) != null) {
            requestedFeature = getIntent().getStringExtra(REQUESTING_FEATURE).toString()
        }
        permissionViewModel.setFeatureEnabled(AppController.getAppContext(), true)
        super<PinProtectedActivity>.onResume()
    }

    override fun onStop() {
        super<PinProtectedActivity>.onStop()
        permissionViewModel.setFeatureEnabled(AppController.getAppContext(), false)
    }

}
