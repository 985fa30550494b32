/*
 * Drives the parental-control settings screen: two mutually exclusive browser switches, a Play
 * Store block switch, and a list of browsers the parent can block. Every settings change builds a
 * ParentalControlSettings, saves it through the activity-scoped view model and then calls
 * loadParentalControlSettings, so the settingsData observer repaints the switches from stored
 * state. Choosing the secure browser goes through a confirmation dialog that creates a home-screen
 * shortcut, and updateShortcutState then matches the stored choice to whether that shortcut
 * exists. On some devices the shortcut needs a permission first, so creation is retried in
 * onResume and checked again after a delay. Browser list clicks save block state by title, reload
 * the blocked set that rebuilds the adapter, and push the result to AppCategorySettings through
 * updateBrowserList.
 */
package com.bratavio.platform.parentalcontrol.ui
import com.bratavio.core.ResourceUtils2

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnalyticsFragment
import com.bratavio.core.AnimRes
import com.bratavio.core.BlockedListStore
import com.bratavio.core.BrowserEntry
import com.bratavio.core.BrowserItemListener
import com.bratavio.core.BrowserItemModel
import com.bratavio.core.BrowserListAdapter2
import com.bratavio.core.CommonUtil
import com.bratavio.core.DrawableRes
import com.bratavio.core.IdRes
import com.bratavio.core.LayoutIds
import com.bratavio.core.Logger2
import com.bratavio.core.ParentalControlSettings
import com.bratavio.core.ParentalControlSettingsBinding
import com.bratavio.core.BrowserShortcutHelper
import com.bratavio.core.StringIds8
import com.bratavio.core.StringResources
import com.bratavio.core.StyleIds
import com.bratavio.core.UiUtil
import com.bratavio.core.WebSecurityController
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.parentalcontrol.backend.settings.AppCategorySettings
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel

class ParentalControlSettingsFragment : AnalyticsFragment(), BrowserItemListener {

    /**
     * Rebuilt in place by buildBrowserList and handed to the adapter as this same instance, so
     * onItemClick can flip isChecked by adapter position and then refresh that row.
     */
    private var browserList: MutableList<BrowserItemModel>
    /**
     * True means the secure browser is chosen: the settings observer then checks the secure switch
     * and hides the browser list.
     */
    private var qhBrowserSelected: Boolean = false
    /**
     * Holds the stored isPlaystoreBlock value, not a browser choice; it is passed as the second
     * ParentalControlSettings argument on every save so browser changes keep the Play Store
     * setting.
     */
    private var isSecureBrowser: Boolean = false
    private lateinit var binding: ParentalControlSettingsBinding
    private lateinit var manager: RecyclerView.LayoutManager
    /**
     * Given to each new adapter, so row clicks come back to onItemClick on this fragment.
     */
    private var itemClickListener: BrowserItemListener = this
    private val viewModel: ParentalControlViewModel by activityViewModels()
    /**
     * Set when createShortcut had to ask for the shortcut permission; onResume acts on it once and
     * clears it.
     */
    private var shortcutPending = false

    companion object {
        /**
         * Kept in the companion, so it is shared by all instances and outlives a recreated
         * fragment; below API 25 it is the only record updateShortcutState has of the shortcut.
         */
        private var shortcutAdded: Boolean = false
    }

    init {
        browserList = mutableListOf()
    }

    /**
     * Has two modes chosen by isSecureBrowser: confirming the switch to the secure browser
     * (position unused), or warning about an unsupported browser at position, which must then be
     * non-null. The dialog cannot be cancelled, so it closes only through one of the two buttons.
     */
    private fun showDialog(
        popupHeader: String,
        popupSubText: String,
        positiveButtonText: String,
        negativeButtonText: String,
        position: Int?,
        isSecureBrowser: Boolean
    ) {
        val builder = android.app.AlertDialog.Builder(context)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(LayoutIds.primary_popup, null)
        builder.setView(dialogLayout)
        val headerTextView = dialogLayout.findViewById<TextView>(IdRes.titleText)
        headerTextView.text = popupHeader
        val subHeaderTextView = dialogLayout.findViewById<TextView>(IdRes.descriptionText)
        subHeaderTextView.text = popupSubText
        val positiveButton = dialogLayout.findViewById<Button>(IdRes.positiveButton)
        positiveButton.text = positiveButtonText
        val negativeButton = dialogLayout.findViewById<Button>(IdRes.negativeButton)
        negativeButton.text = negativeButtonText
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawableResource(DrawableRes.popup_background)
        val lp = alertDialog.window?.attributes
        lp?.windowAnimations = StyleIds.DialogAnimation

        if (isSecureBrowser) {
            positiveButton.setOnClickListener {
                // Set before createShortcut because below API 25 updateShortcutState, which
                // createShortcut calls, reads this flag to decide the stored selection.
                shortcutAdded = true
                createShortcut()
                qhBrowserSelected = true
                // this.isSecureBrowser is the field holding the Play Store flag, not the parameter
                // of the same name, which is always true in this branch.
                viewModel.saveSettings(
                    ParentalControlSettings(
                        qhBrowserSelected,
                        this.isSecureBrowser)
                )
                viewModel.loadParentalControlSettings()
                alertDialog.dismiss()
            }
            negativeButton.setOnClickListener {
                // The secure switch already changed its checked state when tapped, so cancelling
                // puts both switches back without saving anything.
                binding.secureBrowserToggle.isChecked = false
                binding.qhBrowserToggle.isChecked = true
                alertDialog.dismiss()
            }
        } else {
            // In the unsupported-browser mode the positive button carries the deselect text and
            // only closes the dialog; the negative button carries the continue text and is the one
            // that blocks the browser.
            positiveButton.setOnClickListener { alertDialog.dismiss() }
            negativeButton.setOnClickListener {
                // Saves the title as blocked, reloads the blocked set so the list observer
                // rebuilds the adapter, then pushes the blocked state to AppCategorySettings.
                viewModel.saveData("BrowserList", browserList[position!!].title, true)
                viewModel.loadBlockedData("BrowserList")
                updateBrowserList()
                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }

    /**
     * Builds one model for each appProtectionRules entry, in rule order, checked when its title is
     * in the blocked set. Example: rules A, B, C with blocked {B} gives A unchecked, B checked, C
     * unchecked. Blocked titles that match no rule are ignored.
     */
    private fun buildBrowserList(blockedList: Set<String>): List<BrowserItemModel> {
        browserList.clear()
        for (entry in viewModel.appProtectionRules) {
            browserList.add(
                BrowserItemModel(
                    entry.title, entry.isSupported, blockedList.contains(
                        entry.title
                    )
                )
            )
        }
        return browserList
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ParentalControlSettingsBinding.inflate(inflater, container, false)
        manager = LinearLayoutManager(requireContext())
        // Requested before the observer below is added; LiveData hands its latest value to an
        // observer once that observer becomes active.
        viewModel.loadParentalControlSettings()
        viewModel.isAccountLinked = false
        activity?.overridePendingTransition(
            AnimRes.push_left,
            AnimRes.push_left_out
        )

        // Runs after every loadParentalControlSettings. If the secure browser is chosen, the list
        // is hidden and no blocked data is loaded; otherwise the list is shown and loadBlockedData
        // feeds the observer below.
        viewModel.settingsData.observe(viewLifecycleOwner, Observer { parentalControlSettings ->
            qhBrowserSelected = parentalControlSettings.isQhBrowserSelected
            isSecureBrowser = parentalControlSettings.isPlaystoreBlock
            when (qhBrowserSelected) {
                true -> {
                    binding.browserList.visibility = View.GONE
                    binding.qhBrowserToggle.isChecked = false
                    binding.secureBrowserToggle.isChecked = true
                }

                false -> {
                    binding.qhBrowserToggle.isChecked = true
                    binding.secureBrowserToggle.isChecked = false
                    binding.browserList.visibility = View.VISIBLE
                    viewModel.loadBlockedData("BrowserList")
                }
            }
            binding.playStoreBlockToggle.isChecked = isSecureBrowser
        })

        // Each emission of the blocked set builds a new adapter over the rebuilt browserList.
        viewModel.getBlockedDataList()
            .observe(viewLifecycleOwner, Observer { blockedKeySet ->
                binding.browserList.apply {
                    adapter = BrowserListAdapter2(buildBrowserList(blockedKeySet), itemClickListener,context)
                    layoutManager = manager
                }
            })
         // Choosing the standard browser removes the shortcut, clears the shared flag and saves
         // false right away, with no dialog.
         binding.qhBrowserToggle.setOnClickListener {
             removeShortcut()
             shortcutAdded = false
             qhBrowserSelected = false
             viewModel.saveSettings(
                 ParentalControlSettings(
                     qhBrowserSelected,
                     isSecureBrowser
                 )
             )
             viewModel.loadParentalControlSettings()
        }
        // Saves nothing itself; only the dialog's positive button stores the secure-browser
        // choice.
        binding.secureBrowserToggle.setOnClickListener {
            showDialog(
                getString(StringIds8.quick_heal_browser_selected), getString(StringIds8.secure_browser_selection_info),
                getString(StringIds8.okay), getString(StringIds8.cancel), null, true
            )
        }
        // The field still holds the previous value here, so the saved value is its inverse.
        // Example: field false, switch tapped on, so true is saved and, because the switch is now
        // checked, the enabled analytics key is added.
        binding.playStoreBlockToggle.setOnClickListener {
            viewModel.saveSettings(
                ParentalControlSettings(
                    qhBrowserSelected,
                    !isSecureBrowser
                )
            )
            viewModel.loadParentalControlSettings()
            if (binding.playStoreBlockToggle.isChecked) {
                getSentKeys().add(
                    ResourceUtils2.getString2(StringResources.pc_analytics_block_play_store) + " " + ResourceUtils2.getString2(
                        StringResources.analytics_enabled
                    )
                )
            } else {
                getSentKeys().add(
                    ResourceUtils2.getString2(StringResources.pc_analytics_block_play_store) + " " + ResourceUtils2.getString2(
                        StringResources.analytics_disabled
                    )
                )
            }
        }
        return binding.root
    }

    /**
     * On devices matched by the first check, it requests the shortcut permission, marks the
     * shortcut pending and shows a toast, leaving creation to onResume. On all other devices it
     * logs the device, adds a pinned shortcut on API 25 and up or a legacy shortcut below that,
     * then updates the stored selection from the result.
     */
    fun createShortcut() {
        if (CommonUtil.isXiaomiDevice() && CommonUtil.getMiuiVersion() >= 11
        ) {
            shortcutPending = true
            val fragmentActivity = requireActivity()
            FeatureChecker.requestShortcutPermission(fragmentActivity)
            val message = ResourceUtils2.getFormattedString(
                StringIds8.lbl_shortcut_permission,
                ResourceUtils2.getString2(StringResources.qh_app_name)
            )
            showToastOnMainThread(message)
        } else {
            // Wraps only the device-info log line; a failure there is ignored so shortcut creation
            // still goes ahead.
            try{
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                if (Logger2.loggingEnabled) Logger2.logMessage("SAFE BROWSING",
                    1,"FrgSetBrowser $manufacturer : $model")
            }catch (exception :Exception){
                // ignored
            }

            if (Logger2.loggingEnabled) Logger2.logMessage("SAFE BROWSING",
                1,"ParentalControlSettingsFragment : Creating shortcut()")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                context?.let {
                    BrowserShortcutHelper.INSTANCE.addShortcut(it)
                }
            }else{
                BrowserShortcutHelper.INSTANCE.createLegacyShortcut()
            }
            updateShortcutState()
        }
    }

    /**
     * Exceptions are swallowed, so the standard-browser click still saves its settings if removal
     * throws.
     */
    fun removeShortcut() {
        try{
            if (Logger2.loggingEnabled)Logger2.logMessage(
                "SAFE BROWSING",
                1,
                "ParentalControlSettingsFragment : removing shortcut()"
            )
            context?.let {
                BrowserShortcutHelper.disableBrowserShortcut(it)
            }
        }catch (exception: Exception){
            //ignored
        }
    }

    private fun showToast(toastText: String) {
        UiUtil.makeToast(
            toastText, 2000
        ).show()
    }

    /**
     * Copies each entry of the browser list from WebSecurityController, sets the third constructor
     * argument from whether its actual browser name is in the "BrowserList" blocked set, and hands
     * the copies to AppCategorySettings. The blocked set is read straight from BlockedListStore,
     * not from the view model's LiveData.
     */
    fun updateBrowserList() {
        val standardBrowserList = ArrayList<BrowserEntry>()
        val browserList: List<BrowserEntry?> = WebSecurityController.instance.getBrowserList(requireContext())!!
        val blockedList: MutableSet<String> =
            BlockedListStore.getInstance().getBlockedData("BrowserList")

        for (browserEntry in browserList) {
            // Null when the entry or its actual name is null, so only a true match takes the first
            // branch. Example: actual name in the blocked set gives a copy with true; a null name
            // gives false.
            val browserName = browserEntry?.getActualBrowserName()?.let { blockedList.contains(it) }
            // Null entries are skipped and never reach AppCategorySettings.
            if (browserEntry != null) {
                if (browserName == true) {
                    standardBrowserList.add(
                        BrowserEntry(
                            browserEntry.getIndex(),
                            browserEntry.getBrowserName(),
                            true,
                            browserEntry.isDefault(),
                            browserEntry.getActualBrowserName(),
                            browserEntry.getPackageName()
                        )
                    )
                } else {
                    standardBrowserList.add(
                        BrowserEntry(
                            browserEntry.getIndex(),
                            browserEntry.getBrowserName(),
                            false,
                            browserEntry.isDefault(),
                            browserEntry.getActualBrowserName(),
                            browserEntry.getPackageName()
                        )
                    )
                }
            }
        }
        AppCategorySettings.setSelectedStandardBrowsers(standardBrowserList)
    }

    /**
     * On API 25 and up the selection follows whether the helper reports the shortcut pinned; below
     * that it follows the shared shortcutAdded flag. Only the false branches reload settings, so
     * the switches are repainted only when the choice falls back to the standard browser.
     */
    fun updateShortcutState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (BrowserShortcutHelper.INSTANCE.isShortcutPinned()) {
                AppCategorySettings.setBrowserSelection(1)
                viewModel.saveSettings(ParentalControlSettings(true,isSecureBrowser))
            } else {
                AppCategorySettings.setBrowserSelection(0)
                viewModel.saveSettings(ParentalControlSettings(false,isSecureBrowser))
                viewModel.loadParentalControlSettings()
            }
        } else {
            if (shortcutAdded) {
                AppCategorySettings.setBrowserSelection(1)
                viewModel.saveSettings(ParentalControlSettings(true,isSecureBrowser))
            } else {
                AppCategorySettings.setBrowserSelection(0)
                viewModel.saveSettings(ParentalControlSettings(false,isSecureBrowser))
                viewModel.loadParentalControlSettings()
            }
        }
    }

    /**
     * Runs when the user returns, for example from the permission screen opened by createShortcut.
     */
    override fun onResume() {
        super.onResume()
        val manufacturer = Build.MANUFACTURER
        // Acts only for the device families checked here and only while a shortcut is pending;
        // clearing the flag below makes the retry happen once.
        if (((CommonUtil.isXiaomiDevice() && CommonUtil.getMiuiVersion() >= 11 ) || "vivo".equals(manufacturer,true)) && shortcutPending) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                context?.let {
                    BrowserShortcutHelper.INSTANCE.addShortcut(it)
                }
            }else{
                BrowserShortcutHelper.INSTANCE.createLegacyShortcut()
            }
            // After 1500 ms it checks again whether the shortcut got pinned; if the activity is
            // gone by then, nothing runs.
            Handler().postDelayed({ activity?.runOnUiThread { reloadOnUiThread() } }, 1500)
            shortcutPending = false
        }
        // Each resume after a secure-browser confirmation matches the stored choice to the current
        // shortcut state again.
        if(shortcutAdded){
            updateShortcutState()
        }
    }
    private fun reloadOnUiThread() {
        try{
            if(Logger2.loggingEnabled) Logger2.logMessage(
                "SAFE BROWSING",  1,
                    "ParentalControlSettingsFragment : isQhBrowserSelected: $qhBrowserSelected"
            )
            // If the shortcut was not pinned, the stored selection is set to false. After the
            // secure-browser path set it to true, this puts it back to false.
            if (!BrowserShortcutHelper.INSTANCE.isShortcutPinned()) {
                viewModel.saveSettings(
                    ParentalControlSettings(
                        false,
                        isSecureBrowser
                    )
                )
                viewModel.loadParentalControlSettings()
            }
        }catch (e: Exception){
            // Any failure in the pinned check or save is only logged at warning level.
            if(Logger2.loggingEnabled) Logger2.logWithThrowable("SAFE BROWSING", Log.WARN,"error in reloadOnUiThread",e)
        }
    }

    /**
     * Files the accumulated Play Store switch keys under "Parental_Control_Action" and returns the
     * shared events map.
     */
    override fun buildEventLists(): HashMap<String, ArrayList<String>> {
        getSentEventsMap()["Parental_Control_Action"] = getSentKeys()
        return getSentEventsMap()
    }

    /**
     * Records which screen the analytics events came from.
     */
    override fun buildEventValues(): HashMap<String, String> {
        getEventValues()["Parental_Control_Screen"] =
            ResourceUtils2.getString2(StringResources.pc_analytics_setting_screen)
        return getEventValues()
    }

    /**
     * Flips the model and redraws its row first. A newly checked supported browser is saved as
     * blocked; a newly checked unsupported one only opens the warning dialog and is saved only if
     * the user continues; an unchecked one is saved as unblocked. Example: tapping an unsupported,
     * unchecked row shows the dialog and leaves the store unchanged. The blocked data is then
     * reloaded and AppCategorySettings updated either way.
     */
    override fun onItemClick(position: Int) {
        browserList[position].isChecked = !browserList[position].isChecked
        binding.browserList.adapter?.notifyItemChanged(position)
        if (browserList[position].isChecked) {
            if (!browserList[position].isSupported) {
                showDialog(getString(StringIds8.browser_not_supported),
                    getString(StringIds8.browser_not_supported_sub_text,browserList[position].title),
                    getString(StringIds8.deselect), getString(StringIds8.continueText),
                    position, false
                )
            } else {
                viewModel.saveData("BrowserList", browserList[position].title, true)
            }
        } else {
            viewModel.saveData("BrowserList", browserList[position].title, false)
        }
        viewModel.loadBlockedData("BrowserList")
        updateBrowserList()
    }

    private fun showToastOnMainThread(toastText: String) {
        runOnMainThread(Runnable{showToast(toastText)})
    }

    /**
     * Runs the task inline when called on the main looper; any other thread, including one with no
     * looper (myLooper returns null), posts it to a main-thread Handler instead.
     */
    private fun runOnMainThread(runnable: Runnable) {
        val currentLooper = Looper.myLooper()
        val mainLooper = Looper.getMainLooper()

        if (currentLooper != null && currentLooper == mainLooper) {
            // Already on the main thread, run the task directly
            runnable.run()
        } else {
            // Not on the main thread, post to the main thread's handler
            Handler(mainLooper).post(runnable)
        }
    }
    }
