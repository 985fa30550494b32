/*
 * Shows the progress screen for a running scan and hands off to a result screen when the scan
 * ends. It inflates the layout, subscribes to the activity-scoped ScanViewModel's progress and
 * completion LiveData, starts the scan, and rewrites text counters on each update. When the result
 * is ready, it either loads a fullscreen ad whose listener navigates, or navigates directly when
 * LicenseHelper reports the user is blocked. The percentage field is written by progress updates
 * and read by the stop dialog. Confirming that dialog stops the scan and finishes the host
 * activity.
 */
package com.bratavio.platform.scan.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bratavio.core.ActionText
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdHost
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AppController
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.DrawableIds3
import com.bratavio.core.LayoutRes
import com.bratavio.core.Logger2
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PreferenceStore
import com.bratavio.core.ResourceUtils2
import com.bratavio.core.ScanningLayoutBase
import com.bratavio.core.ScanUpdateUi
import com.bratavio.core.StringIds
import com.bratavio.core.StringResources
import com.bratavio.core.ThreatListViewIds
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.platform.scan.viewmodel.ScanViewModel

class ScanFragment : Fragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so they must only run after the view
     * has been created.
     */
    private lateinit var binding: ScanningLayoutBase
    /**
     * Scoped to the host activity, so this fragment shares the same ScanViewModel instance and its
     * scan state with other fragments of that activity.
     */
    private val scanViewModel: ScanViewModel by activityViewModels()
    /**
     * Last progress value from updateScanProgress. It starts at 0, so opening the stop dialog
     * before any update shows "0" followed by the percent symbol.
     */
    private var percentage = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ScanningLayoutBase.inflate(inflater, container, false)
        // Ties data-binding observers to the view lifecycle rather than the fragment, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.resolvedSection.rootLayout.setBackgroundResource(
            DrawableIds3.rectangle_white_card_green_border
        )

        // Observe scan progress updates
        scanViewModel.getCurrentScanUpdate()
            .observe(viewLifecycleOwner) { jm -> updateScanProgress(jm) }

        // Observe scan completion
        scanViewModel.resultReady
            .observe(viewLifecycleOwner) { isDone ->
                if (isDone == true) {
                    // Reached only when isDone is exactly true; false or a null value does
                    // nothing. The animation is cancelled before the ad or navigation takes over
                    // the screen.
                    binding.scanAnimation.cancelAnimation()
                    showInterstitialThenNavigate()
                }
            }

        // Scroll UI
        binding.scrollView.postDelayed({ scrollToBottom() }, 1000)

        // Stop scan dialog
        binding.detailsButton.setOnClickListener { onStopScanClicked(it) }

        // Threat report notification
        if (scanViewModel.getSecondScheduleOption() > 0) {
            ResourceUtils2.getString2(StringIds.threats_detected_text)
            val description = ResourceUtils2.getString2(StringIds.view_the_threat_report)
            // Runs only when getSecondScheduleOption() is positive. The !! throws if
            // NotificationHelper.getInstance() returns null.
            NotificationHelper.getInstance()!!.show2(
                AppController.getAppContext(),
                ActionText(description)
            )
        }

        // The observers above are registered before this call. isScanStarted() is read after it,
        // so the title reflects the state once the scan has started.
        scanViewModel.startScan()

        // A true result selects the full-scan title, false the quick-scan one. The cast and !!
        // throw if the host is not an AppCompatActivity with a support action bar.
        if (scanViewModel.isScanStarted()) {
            (activity as AppCompatActivity)
                .supportActionBar!!.setTitle(getString(StringIds.full_scan))
        } else {
            (activity as AppCompatActivity)
                .supportActionBar!!.setTitle(getString(StringIds.quick_scan))
        }

        loadBannerAd()

        // Writes true under the "Mobsec" store on every view creation, whatever the scan outcome.
        PreferenceStore.putBoolean2(
            AppController.getAppContext(),
            "Mobsec",
            "PREF_SHOW_BACKGROUND_NOTIFICATION_REMOVE",
            true
        )

        return binding.root
    }

    /**
     * Show interstitial or directly navigate.
     */
    fun showInterstitialThenNavigate() {
        // When the check fails, navigation is immediate. Otherwise nothing navigates here, and the
        // move to results happens only through the listener callbacks.
        if (LicenseHelper.isNotBlocked()) {

            // A new listener is made per call, so its navigated flag covers only this one ad load.
            val commonListener: AdHost.AdEventListener = CommonAdListener()

            AdLoaderFacade(requireContext(), commonListener)
                .loadFullscreen(
                    getString(StringResources.ads_id_quick_scan_interstitial),
                    requireActivity()
                )

        } else {
            navigateToResults()
        }
    }

    /**
     * Listener for full screen ad
     */
    inner class CommonAdListener : AdHost.AdEventListener {

        /**
         * Both onAdShown and onAdDismissed call navigateOnce, so only the first of them navigates.
         * onError bypasses this flag.
         */
        private var navigated = false

        private fun navigateOnce() {
            if (navigated) return
            navigated = true
            navigateToResults()
        }

        /**
         * Only logs; navigation waits for the shown, dismissed or error callbacks.
         */
        override fun onAdLoaded() {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "CommonAdListener : onAdOpened()"
                )
            }
        }

        override fun onAdImpression() {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "CommonAdListener : onAdImpression()"
                )
            }
        }

        override fun onAdClicked() {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "SAFE BROWSING",
                    1,
                    "CommonAdListener : onAdClicked()"
                )
            }
        }

        /**
         * Navigates directly on a load or show failure, so a failed ad never leaves the user on
         * the progress screen.
         */
        override fun onError(s: String) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "CAT_ADVERTISE",
                    1,
                    "CommonAdListener : onAdFailedToLoad()"
                )
            }
            navigateToResults()
        }

        override fun onAdDismissed() {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "CAT_ADVERTISE",
                    1,
                    "CommonAdListener : onAdClosed()"
                )
            }
            // If onAdShown already ran, this returns early without navigating again.
            navigateOnce()
        }

        override fun onAdShown() {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "CAT_ADVERTISE",
                    1,
                    "CommonAdListener : onAdLoaded()"
                )
            }
            // Navigates as soon as the ad is shown, so the result screen is already in place
            // behind the ad.
            navigateOnce()
        }
    }

    /**
     * Load banner ad
     */
    fun loadBannerAd() {
        // Same license check as the interstitial path, so banner and interstitial are either both
        // attempted or both skipped.
        val canLoadAdvertisement = LicenseHelper.isNotBlocked()

        if (canLoadAdvertisement) {

            // The banner uses a logging listener, so banner events never trigger navigation.
            val errorReporter = AdEventLogger()

            AdLoaderFacade(requireContext(), errorReporter)
                .loadAdaptiveBanner(
                    getString(StringResources.ads_id_quick_scanning_in_progress_banner),
                    binding.vgAds,
                    AuthenticatorMapper(10)
                )

        } else {
            // GONE rather than INVISIBLE, so the empty ad container takes no layout space.
            binding.vgAds.visibility = View.GONE
        }
    }

    /**
     * Navigate to results screen
     */
    fun navigateToResults() {

        // Both options are read once and combined below to pick one of three destinations.
        val scheduledOption = scanViewModel.getScheduleOption(1)
        val manualOption = scanViewModel.getScheduleOption(2)

        // For example, scheduled 0, manual 3 and a quick scan lead to the quick-scan result,
        // because !isScanStarted() satisfies the inner test. The same values with a full scan lead
        // to the threat screen, as does any nonzero scheduled value.
        if (scheduledOption == 0 &&
            (manualOption == 0 || !scanViewModel.isScanStarted())
        ) {

            if (scanViewModel.isScanStarted()) {
                findNavController()
                    .navigate(ThreatListViewIds.action_nav_scan_to_nav_scan_results)
            } else {
                findNavController()
                    .navigate(ThreatListViewIds.action_nav_scan_to_nav_quick_scan_result)
            }

        } else {
            findNavController()
                .navigate(ThreatListViewIds.action_nav_scan_to_nav_scan_threat)
        }
    }

    /**
     * Update scan progress UI
     */
    @SuppressLint("SetTextI18n")
    private fun updateScanProgress(jm: ScanUpdateUi?) {

        // The !! throws if the update is null or carries no progress. The value is stored even
        // when negative and is pushed to the view model before any UI check.
        percentage = jm?.getProgress()!!
        scanViewModel.setScanProgress(percentage)

        val autoScan = scanViewModel.getDefaultScheduleOption()

        // A negative progress skips all UI changes below, though percentage and the view model
        // were already updated.
        if (percentage > -1) {

            if (scanViewModel.isScanStarted()) {

                // Values above 1 use the plural string; 0 and 1 both use the singular one.
                if (autoScan > 1) {
                    binding.quarantineText.text =
                        getString(StringIds.thread_quarantined, autoScan)
                } else {
                    binding.quarantineText.text =
                        getString(StringIds.thread_quarantined_single, autoScan)
                }

                binding.quarantineText.visibility = View.VISIBLE
            }

            // jm is non-null here because the !! above would already have thrown.
            binding.scanningAppsText.text =
                getString(StringIds.scanning_applications, jm.getScanningUpdate())

            // For example, a progress of 42 becomes "42" followed by the localized percent symbol,
            // which scanning_percent then formats.
            val percentLabel = "$percentage${getString(StringIds.percentage_symbol)}"

            binding.percentText.text =
                getString(StringIds.scanning_percent, percentLabel)

            val otherScan = scanViewModel.getSecondScheduleOption()
            val quarantineCount = scanViewModel.getQuarantineCount()

            // Pads single digits to two characters, so 7 shows as "07" and 12 as "12".
            if (quarantineCount < 10) {
                binding.resolvedSection.titleText.text = "0$quarantineCount"
            } else {
                binding.resolvedSection.titleText.text = "$quarantineCount"
            }

            binding.resolvedSection.subtitleText.text = getString(StringIds.resolved)

            if (otherScan < 10) {
                binding.unresolvedSection.titleText.text = "0$otherScan"
            } else {
                binding.unresolvedSection.titleText.text = "$otherScan"
            }

            binding.unresolvedSection.subtitleText.text =
                getString(StringIds.not_resolved)

            // The !! throws if the update has no threat data; both icons come from the same
            // object.
            binding.resolvedSection.logoImage.setImageResource(
                jm.getThreatData()!!.getResolvedIconRes()
            )

            binding.unresolvedSection.logoImage.setImageResource(
                jm.getThreatData()!!.getUnresolvedIconRes()
            )
        }
    }

    /**
     * Scroll to bottom
     */
    private fun scrollToBottom() {
        // Called once, one second after view creation; it does not follow later updates.
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Stop scan dialog click
     */
    private fun onStopScanClicked(view: View) {

        // Uses the last stored progress, so the message shows the percentage from the most recent
        // update.
        val percentLabel =
            "$percentage${getString(StringIds.percentage_symbol)}"

        val message =
            if (scanViewModel.isScanStarted())
                getString(StringIds.full_scan_quit_msg, percentLabel)
            else
                getString(StringIds.quick_scan_quitz_msg, percentLabel)

        val title =
            if (scanViewModel.isScanStarted())
                getString(StringIds.cancel_full_scan)
            else
                getString(StringIds.cancel_quick_scan)

        val stopText = getString(StringIds.stop_scan)
        val cancelText = getString(StringIds.cancel)

        showStopScanDialog(title, message, stopText, cancelText)
    }

    /**
     * Display stop scan dialog
     */
    private fun showStopScanDialog(
        title: String,
        msg: String,
        stopTxt: String,
        cancelTxt: String
    ) {

        // create() builds the dialog without showing it, so the custom view and listeners can be
        // set before show().
        val dialog = AlertDialog.Builder(requireContext()).create()

        // Inflated with no parent because the dialog supplies its own container once setView is
        // called.
        val layoutDialog = layoutInflater
            .inflate(LayoutRes.scan_custom_dialog, null)

        val headerTxt = layoutDialog
            .findViewById<TextView>(ThreatListViewIds.scan_header_text)

        val subTxt = layoutDialog
            .findViewById<TextView>(ThreatListViewIds.scan_sub_text)

        val cancelBtn = layoutDialog
            .findViewById<Button>(ThreatListViewIds.scan_cancel)

        val stopBtn = layoutDialog
            .findViewById<Button>(ThreatListViewIds.stop_scan)

        headerTxt.text = title
        subTxt.text = msg
        stopBtn.text = stopTxt
        cancelBtn.text = cancelTxt

        // The window may be null, hence the safe call. A transparent background lets the custom
        // layout's own background define the dialog's shape.
        dialog.window?.setBackgroundDrawable(
            android.graphics.drawable.ColorDrawable(
                android.graphics.Color.TRANSPARENT
            )
        )

        dialog.setView(layoutDialog)

        cancelBtn.setOnClickListener { dismissDialog(dialog, it) }
        stopBtn.setOnClickListener { onConfirmStopScan(dialog, it) }

        // Outside touches no longer dismiss the dialog, but the back key still can, since
        // cancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Confirm stop scan
     */
    private fun onConfirmStopScan(dialog: AlertDialog, view: View) {

        // The scan stops before the activity finishes, and the dialog is dismissed before
        // finishing so its window is not left attached. activity?. does nothing if the fragment is
        // detached.
        scanViewModel.stopScan()
        dialog.dismiss()
        activity?.finish()
    }

    /**
     * Dismiss dialog
     */
    private fun dismissDialog(dialog: AlertDialog, view: View) {
        // Closes the dialog only; the scan keeps running and progress updates continue.
        dialog.dismiss()
    }
}
