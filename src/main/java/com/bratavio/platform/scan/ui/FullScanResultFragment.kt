/*
 * Shows the outcome of a scan: a summary card with threat and file counts, a safe or at-risk set
 * of banners, an expandable list of checked categories, and, for unpaid users, a list of premium
 * features. onCreateView wires the host activity's toolbar icons and observes the shared
 * ScanViewModel: the current scan update feeds two observers, one rebuilding the resolved list and
 * one refreshing the status views, while premiumFeatureList fills the free-version list. The safe
 * or threat layout is chosen only by the "scanThreat" argument, read into isScanThreatOpen before
 * the observers are registered. The paid state from isPaid2 decides which categories are listed,
 * whether expandLayout toggles with the list, and which info dialog a tapped row index opens.
 */
package com.bratavio.platform.scan.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnimRes
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.DrawableIds3
import com.bratavio.core.ItemListAdapter7
import com.bratavio.core.LayoutIds6
import com.bratavio.core.OnIndexChangedListener
import com.bratavio.core.ResolvedItem
import com.bratavio.core.ResolvedItemAdapter
import com.bratavio.core.FragmentFullScanResultBinding
import com.bratavio.core.ScanUpdateUi
import com.bratavio.core.StringIds
import com.bratavio.core.ThreatListViewIds
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.mobile.ui.upgradeToPremium.UpgradeToPremiumActivity
import com.bratavio.platform.scan.ui.threat.ThreatsReportActivity
import com.bratavio.platform.scan.viewmodel.ScanViewModel

/**
 * Suppressed because updateStatus builds count text by string concatenation, such as "0" + 7.
 */
@SuppressLint("SetTextI18n")
class FullScanResultFragment : Fragment(),
    OnIndexChangedListener {
    /**
     * Inflated in onCreateView; every other method touches it, so none may run before the view
     * exists.
     */
    private lateinit var binding: FragmentFullScanResultBinding
    /**
     * The fragment itself, handed to ResolvedItemAdapter so that row taps come back into
     * onIndexChanged.
     */
    private val callback: OnIndexChangedListener = this
    /**
     * Reassigned later in onCreateView; that later instance is the one attached to resolvedList
     * and whose orientation sets the divider.
     */
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Scoped to the host activity, so the state is shared with the activity's other fragments that
     * use the same view model.
     */
    private val viewModel: ScanViewModel by activityViewModels()
    /**
     * True selects the safe layout and false the threat layout; it defaults to true and is
     * overwritten from the arguments in onCreateView.
     */
    private var isScanThreatOpen= true

    /**
     * Both icons belong to the activity's toolbar, not to binding; they are shown here and hidden
     * again when either one navigates away.
     */
    private lateinit var infoIcon: ImageView
    private lateinit var settingIcon: ImageView
    /**
     * Kept apart from layoutManager because a RecyclerView layout manager can serve only one list
     * at a time.
     */
    private lateinit var freeVersionLayoutManager: RecyclerView.LayoutManager
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentFullScanResultBinding.inflate(inflater, container, false)
        layoutManager = LinearLayoutManager(activity)
        infoIcon = requireActivity().findViewById(ThreatListViewIds.scanToolbarInfo)
        infoIcon.visibility = View.VISIBLE

        (activity as AppCompatActivity).supportActionBar!!.setTitle(getString(StringIds.full_scan))
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        // Posting delays the scroll until after layout, when fullScroll can measure the content
        // height.
        binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
        settingIcon = requireActivity().findViewById(ThreatListViewIds.scanToolbarSetting)
        settingIcon.visibility = View.VISIBLE

        // If navigate throws, the exception is swallowed and the icon-hiding lines are skipped, so
        // the icons stay visible.
        infoIcon.setOnClickListener {
            try {
                viewModel.setScanImmediately(false)
                findNavController().navigate(ThreatListViewIds.action_nav_scan_results_to_nav_scan_info)

                infoIcon.visibility = View.GONE
                settingIcon.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
        // Unlike the info icon, this navigation is not wrapped in try/catch.
        settingIcon.setOnClickListener {
            findNavController().navigate(ThreatListViewIds.action_nav_scan_results_to_nav_scan_setting)
            infoIcon.visibility = View.GONE
            settingIcon.visibility = View.GONE
        }

        // Example: arguments {"scanThreat": "scanThreat"} give false and the threat layout; no
        // arguments give null, which is not equal, so true and the safe layout.
        isScanThreatOpen =  arguments?.getString("scanThreat") != "scanThreat"

        // Assigning value directly needs a MutableLiveData and the main thread; the flag is reset
        // to false each time the view is created.
        viewModel.getScanFlagLive().value = false
        layoutManager = LinearLayoutManager(requireContext())
        // Each emission builds a fresh adapter that replaces the previous one, so the list always
        // reflects the latest update.
        viewModel.getCurrentScanUpdate().observe(viewLifecycleOwner)
        { jm ->
            val displayItems = buildResolvedItems(jm)
            binding.resolvedList.adapter =
                ResolvedItemAdapter(displayItems, callback)
            binding.resolvedList.layoutManager = layoutManager
        }

        freeVersionLayoutManager = LinearLayoutManager(requireContext())

        // Paid users get no adapter here; for unpaid users a null list sets the adapter to null.
        viewModel.premiumFeatureList.observe(
            viewLifecycleOwner, {
                if (!viewModel.isPaid2()) {
                    binding.freeVersionList.adapter = it?.let { it1 -> ItemListAdapter7(it1) }
                    binding.freeVersionList.layoutManager = freeVersionLayoutManager
                }
            },
        )


        // A second observer on the same LiveData; every update therefore both rebuilds the list
        // and refreshes the summary.
        viewModel.getCurrentScanUpdate()
            .observe(viewLifecycleOwner) { updateStatus(it) }

        // expanded starts false, so the first tap passes true and shows the list.
        binding.expandButton.setOnClickListener {
            expanded = !expanded
            updateExpandState(expanded)
        }
        binding.resolvedList.addItemDecoration(
            DividerItemDecoration(
                activity?.baseContext,
                (layoutManager as LinearLayoutManager).orientation,
            ),
        )

        binding.upgradeButton.setOnClickListener {
            startActivity(Intent(activity, UpgradeToPremiumActivity::class.java))

        }

        (activity as? ComponentActivity)?.onBackPressedDispatcher?.apply {
            addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        activity?.finish()
                    }
                },
            )
        }

        return binding.root
    }


    /**
     * Builds the resolved list from the scan results.
     * Without a paid licence, special categories are left out.
     */
    private fun buildResolvedItems(jm: ScanUpdateUi?): List<ResolvedItem> {
        // Example: results [A, B] with B a special category give [A] when unpaid and [A, B] when
        // paid; a null update or null resultList gives an empty list, which clears the shown rows.
        // Row positions here are the indexes onIndexChanged receives, so both must use the same
        // isPaid2 check.
        val items = ArrayList<ResolvedItem>()


        if (jm?.resultList != null) {
            for (bl in jm.resultList!!) {
                if (viewModel.isPaid2()) {
                    items.add(ResolvedItem(AppDrawableIds.ic_checked_icon, bl.name, AppDrawableIds.outline_info_24))
                } else {
                    if (!viewModel.isSpecialCategory(bl.name)) {
                        items.add(ResolvedItem(AppDrawableIds.ic_checked_icon, bl.name, AppDrawableIds.outline_info_24))
                    }
                }
            }
        }

        return items
    }

    /**
     * Toggled only by expandButton; it lives in the fragment, not the view model, so it restarts
     * at false with a new fragment instance.
     */
    private var expanded = false

    /**
     * Paid and unpaid branches differ only in that the unpaid one also shows or hides expandLayout
     * together with the list.
     */
    private fun updateExpandState(expandedNow: Boolean) {
        if (viewModel.isPaid2()) {
            if (expandedNow) {
                binding.resolvedList.visibility = View.VISIBLE
                // Scrolling after the list becomes visible brings the newly shown rows into view.
                binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
                binding.arrowIcon.setImageResource(DrawableIds3.arrow_up_for_permission)
            } else {
                binding.resolvedList.visibility = View.GONE
                binding.arrowIcon.setImageResource(DrawableIds3.arrow_down_for_permission)
            }
        } else {
            if (expandedNow) {
                binding.resolvedList.visibility = View.VISIBLE
                binding.expandLayout.visibility = View.VISIBLE
                binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
                binding.arrowIcon.setImageResource(DrawableIds3.arrow_up_for_permission)
            } else {
                binding.resolvedList.visibility = View.GONE
                binding.expandLayout.visibility = View.GONE
                binding.arrowIcon.setImageResource(DrawableIds3.arrow_down_for_permission)
            }
        }
    }

    private fun updateStatus(jm: ScanUpdateUi?) {
        // Updates with progress of -1 or below leave every view untouched.
        if (jm?.progress!! > -1) {
            if (viewModel.isScanStarted()) {
                (activity as AppCompatActivity).supportActionBar!!.setTitle(getString(StringIds.full_scan))
            } else {
                (activity as AppCompatActivity).supportActionBar!!.setTitle(getString(StringIds.quick_scan))
            }
            // Check if no threats detected
            if (isScanThreatOpen) {
                binding.summary.rootLayout.setBackgroundResource(AppDrawableIds.rectangle_white_card_green_border)
                binding.statusTitle.text = getString(StringIds.your_device_is, getString(StringIds.safe))
                binding.safeBanner.visibility = View.VISIBLE
                binding.threatAlert.visibility = View.GONE
                binding.messageText.text = getString(StringIds.safety_msg)
                binding.safeNote.visibility = View.VISIBLE
                binding.safeHint.visibility = View.VISIBLE
                binding.threatsRow.visibility = View.GONE
                binding.threatsBanner.visibility = View.GONE
                binding.summary.subtitleText.text = jm.threatData?.name
                binding.summary.logoImage.setImageResource(AppDrawableIds.ic_resolved)
                binding.safeFooter.visibility = View.VISIBLE

            }
            // Threats detected
            else {
                binding.summary.rootLayout.setBackgroundResource(AppDrawableIds.rectangle_white_card_red_border)
                binding.statusTitle.text = getString(StringIds.your_device_is, getString(StringIds.at_risk))
                binding.safeBanner.visibility = View.GONE
                binding.threatAlert.visibility = View.VISIBLE
                binding.messageText.text = getString(StringIds.alert_msg)
                binding.safeNote.visibility = View.GONE
                binding.safeHint.visibility = View.GONE
                binding.threatsRow.visibility = View.VISIBLE
                binding.threatsBanner.visibility = View.VISIBLE
                binding.summary.subtitleText.text = getString(StringIds.threats_detected_text)
                binding.summary.logoImage.setImageResource(AppDrawableIds.ic_threat_detected_icon)
                binding.threatNote.visibility = View.VISIBLE
                binding.threatHint.visibility = View.VISIBLE
                binding.safeFooter.visibility = View.GONE
            }


            // Both values are read once per update and captured by the click listener below, so a
            // tap uses the counts from the latest update.
            val secondScheduleOption = viewModel.getSecondScheduleOption()
            val quarantineCount = viewModel.getQuarantineCount()
            // Writes into the update's threatData itself: quarantineCount in the safe layout,
            // secondScheduleOption in the threat layout; anything else holding this same object
            // sees the replaced count.
            if (isScanThreatOpen) {
                jm.threatData?.threatCount = quarantineCount
            } else {
                jm.threatData?.threatCount = secondScheduleOption
            }
            // Pads single digits to two characters: 7 shows "07", 12 shows "12".
            if (jm.threatData?.threatCount!! < 10) {

                binding.summary.titleText.text = "0" + jm.threatData?.threatCount
            } else {
                binding.summary.titleText.text = jm.threatData?.threatCount.toString()
            }
            if (jm.threatData?.fileCount!! < 10) {

                binding.filesSummary.titleText.text = "0" + jm.threatData?.fileCount
            } else {
                binding.filesSummary.titleText.text = jm.threatData?.fileCount.toString()
            }
            jm.threatData?.threatCount

            // Re-set on every update. With a count of zero the tap does nothing; otherwise the
            // threat layout navigates to nav_scan_threat with the "scanThreatback" argument and
            // the safe layout opens the threats report.
            binding.summary.rootLayout.setOnClickListener {
                if (!isScanThreatOpen) {


                    if (secondScheduleOption > 0) {
                        val bundle =
                            bundleOf(
                                Pair(
                                    "scanThreatback",
                                    "scanThreatback",
                                ),
                            )
                        findNavController().navigate(
                            ThreatListViewIds.nav_scan_threat,
                            bundle,
                        )
                    }
                } else {
                    if (quarantineCount > 0) {
                        openThreatsReport()
                    }
                }
            }

            binding.filesSummary.subtitleText.text = jm?.threatData?.description
            binding.filesSummary.logoImage.setImageResource(AppDrawableIds.ic_files)
            binding.filesSummary.rootLayout.setBackgroundResource(AppDrawableIds.rectangular_white_card_black_border)
        }
    }


    private fun showInfoDialog(
        header: String,
        subText: String,
    ) {
        // create() turns the builder into an AlertDialog at once, so the window and view can be
        // set on the dialog directly.
        val dialogBuilder = android.app.AlertDialog.Builder(requireActivity()).create()
        val dialogView: View =
            layoutInflater.inflate(LayoutIds6.scan_info_custom_dialog, null)

        val headerText = dialogView.findViewById<TextView>(ThreatListViewIds.scan_header_text)
        val subTextView = dialogView.findViewById<TextView>(ThreatListViewIds.scan_sub_text)
        val btnClose = dialogView.findViewById<Button>(ThreatListViewIds.scan_cancel)


        headerText.text = header
        subTextView.text = subText


        btnClose.text = getString(StringIds.close)
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialogBuilder.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT),
        )
        dialogBuilder.setView(dialogView)

        btnClose.setOnClickListener { dialogBuilder.dismiss() }
        // Touches outside do not dismiss the dialog; the close button calls dismiss.
        dialogBuilder.setCanceledOnTouchOutside(false)
        dialogBuilder.show()
    }

    /**
     * Index values with no matching case, such as 6 when paid or 4 when unpaid, show nothing.
     */
    override fun onIndexChanged(index: Int) {
        if (viewModel.isPaid2()) {
            when (index) {
                0 -> {
                    val header = getString(StringIds.anti_keylogger)
                    val subText = getString(StringIds.anti_keylogger_info)
                    showInfoDialog(header, subText)
                }

                1 -> {
                    val header = getString(StringIds.fake_applications)
                    val subText = getString(StringIds.fake_applications_info)
                    showInfoDialog(header, subText)
                }

                2 -> {
                    val header = getString(StringIds.sd_card_files)
                    val subText = getString(StringIds.sd_card_files_info)
                    showInfoDialog(header, subText)
                }

                3 -> {
                    val header = getString(StringIds.installed_apps)
                    val subText = getString(StringIds.installed_apps_info)
                    showInfoDialog(header, subText)
                }

                4 -> {
                    val header = getString(StringIds.from_qh_cloud)
                    val subText = getString(StringIds.from_qh_cloud_info)
                    showInfoDialog(header, subText)
                }

                5 -> {
                    val header = getString(StringIds.phone_default)
                    val subText = getString(StringIds.phone_default_info)
                    showInfoDialog(header, subText)
                }


                else -> {
                }
            }
        } else {
            // The unpaid list omits the first two paid entries, so indexes shift by two: unpaid 0
            // matches paid 2, up to unpaid 3 matching paid 5.
            when (index) {
                0 -> {
                    val header = getString(StringIds.sd_card_files)
                    val subText = getString(StringIds.sd_card_files_info)
                    showInfoDialog(header, subText)
                }

                1 -> {
                    val header = getString(StringIds.installed_apps)
                    val subText = getString(StringIds.installed_apps_info)
                    showInfoDialog(header, subText)
                }

                2 -> {
                    val header = getString(StringIds.from_qh_cloud)
                    val subText = getString(StringIds.from_qh_cloud_info)
                    showInfoDialog(header, subText)
                }

                3 -> {
                    val header = getString(StringIds.phone_default)
                    val subText = getString(StringIds.phone_default_info)
                    showInfoDialog(header, subText)
                }


                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the fragment take part in the host activity's options menu.
        setHasOptionsMenu(true)
    }

    /**
     * Passes the boolean extra keyed "ResolvedThreatFragment" as true and starts the report with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    fun openThreatsReport() {
        val intent = Intent(requireContext(), ThreatsReportActivity::class.java)
        intent.putExtra("ResolvedThreatFragment", true)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
