/*
 * Shows a scan-result dialog whose layout and text are chosen by the arguments read in onCreate.
 * onCreateView then inflates one of two views: an overlay for dialog type 0, filled by
 * showScanResult, or a threat dialog for any other type, filled by bindDialogView. The overlay
 * pins the host activity's content frame to the bottom and closes itself after three seconds. The
 * threat dialog offers OK, uninstall or ignore. Uninstall may first go through device admin
 * settings, and onActivityResult continues the uninstall once that step returns.
 */
package com.bratavio.core

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bratavio.platform.features.FeatureEvents

class PlayAdviserAppFragment : BaseDialogFragment() {
    /**
     * 0 selects the overlay, 1 the threat dialog with only an OK button, and any other value the
     * threat dialog with uninstall and ignore buttons.
     */
    private var dialogType: Int = 0
    /**
     * In the overlay, 2 means the scan completed with a safe result. In the threat dialog, 3 hides
     * the ignore button. Every value is also passed to ScanBeforeDownloadController for its
     * message.
     */
    private var statusCode: Int = 0
    /**
     * Only one of the two bindings is set per instance, depending on dialogType. The other stays
     * null.
     */
    private var dialogBinding: PlayAdviserDialogBinding? = null
    private var scanBinding: PlayAdviserOverlayBinding? = null
    private var appName: String? = "Application"
    /**
     * These defaults are replaced only when arguments exist. The package is read only when
     * dialogType is not 0.
     */
    private var appPkg: String? = "Pkg"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, all fields keep their defaults: type 0 with status 0, which shows the
        // overlay's failed-scan branch.
        arguments?.let { arguments ->
            dialogType = arguments.getInt(DIALOG_TYPE, 0)
            statusCode = arguments.getInt(STATUS_CODE, 0)
            if (dialogType == 0) {
                // The app name extra must be present, because the !! throws when getString returns
                // null.
                appName = arguments.getString(EXTRA_INFO_APP_NAME)!!
            } else {
                appName = arguments.getString(EXTRA_INFO_APP_NAME)!!
                appPkg = arguments.getString(EXTRA_INFO_APP_PKG)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Dialog type 0 shows the scan result overlay, any other type the threat dialog
        val view: View = if (dialogType == 0) {
            val scanView: View = inflater.inflate(
                LayoutIds6.play_adviser_app_notification_ovelay,
                container,
                false
            )
            // The binding is stored before showScanResult runs, because that method returns early
            // while it is null.
            scanBinding = PlayAdviserOverlayBinding.bind(scanView)
            showScanResult()
            scanView
        } else {

            val dialogView =
                inflater.inflate(LayoutIds2.overlay_popup_dialog, container, false)
            // The binding is stored before bindDialogView runs, which returns early without it and
            // whose loadAds reads it with !!.
            dialogBinding = PlayAdviserDialogBinding.bind(dialogView)
            bindDialogView()
            dialogView
        }
        return view
    }

    private fun showScanResult() {
        val binding = scanBinding ?: return
        binding.closeIcon?.setImageDrawable(context?.getDrawable(UiUtil.getAppIcon()))
        binding.messageView.setText(getString(StringIds.app_advisor))
        // For any status other than 2, the overlay shows a failure with the controller's status
        // message and hides the subtitle and icon.
        if (statusCode == 2) {
            binding.actionView.setText(getString(StringIds.app_scan_complete))
            binding.titleView.setText(appName?.trim())
            binding.dismissView.setText(getString(StringIds.app_sub_text))
            binding.subtitleView.setText(getString(StringIds.safe))
        } else {
            binding.actionView.setText(getString(StringIds.app_scan_failed))
            binding.dismissView.setText(
                ScanBeforeDownloadController.getStatusMessage(
                    statusCode
                )
            )
            binding.subtitleView.visibility = View.GONE
            binding.iconView.visibility = View.GONE
        }
        // The host activity must contain flContentFrame. Bottom gravity places the overlay at the
        // bottom of the screen.
        val frameLayout = requireActivity().findViewById<FrameLayout>(IdRes.flContentFrame)
        frameLayout.foregroundGravity = Gravity.BOTTOM
        val layoutParams = frameLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.BOTTOM
        // After 3000 ms the overlay closes itself. finish is wrapped in try because
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            dismissDialog()
            try {
                requireActivity().finish()
            } catch (_: Exception) {
            }
        }, 3000)
    }

    private fun bindDialogView() {
        val binding = dialogBinding ?: return

        binding.iconView?.setImageDrawable(
            context
                ?.getDrawable(UiUtil.getAppIcon())
        )
        // Type 1 sets only the message text and an OK button. Both button groups share the title,
        // threat and status texts.
        if (dialogType == 1) {
            binding.titleView.setText(getString(StringIds.app_advisor))
            binding.threatView.setText(
                ScanBeforeDownloadController.getStatusMessage(
                    statusCode
                )
            )
            binding.statusView.setText(getString(StringIds.detected))
            // A null name would appear as "null" in the string template, so it is replaced with an
            // empty string.
            if (appName == null) {
                appName = ""
            }
            // If the package is still installed, the message recommends an action and names the
            // app in bold. Otherwise the message uses the before-scan malware text, followed by
            // the application label.
            if (AppInfoUtils.isAppInstalled(requireContext(), this.appPkg)) {
                val str =
                    getString(StringIds.recommend_info) + " "
                // The two-argument Html.fromHtml exists only from API 24. Older releases use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    binding.messageView.setText(
                        Html.fromHtml(
                            " $str<b>$appName</b>",
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    )
                } else {
                    binding.messageView.setText(
                        Html.fromHtml(
                            " $str<b>$appName</b>"
                        )
                    )
                }
            } else {
                val message = getString(StringIds.malware_info_before_scan) + " "
                val appLabel = " " + getString(StringIds.lbl_application)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    binding.messageView.setText(
                        Html.fromHtml(
                            " $message<b>$appName</b> $appLabel",
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    )
                } else {
                    binding.messageView.setText(
                        Html.fromHtml(
                            " $message<b>$appName</b> $appLabel"
                        )
                    )
                }
            }


            binding.okButton.setText(getString(StringIds.okay))
            binding.okButton.visibility = View.VISIBLE
            binding.uninstallButton.visibility = View.GONE
            binding.ignoreButton.visibility = View.GONE
        } else {
            val threatName = ScanBeforeDownloadController.getThreatLabel(statusCode)
            val str2 =
                getString(StringIds.recommend_info) + " "
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The message reads as the threat label, a blank line, then the recommendation
                // with the app name in bold.
                binding.messageView.setText(
                    Html.fromHtml(
                        "$threatName <br><br> $str2<b>$appName</b>",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                )
            } else {
                binding.messageView.setText(
                    Html.fromHtml(
                        "$threatName <br><br> $str2<b>$appName</b>"
                    )
                )
            }

            binding.titleView.setText(getString(StringIds.app_advisor))
            binding.threatView.setText(
                ScanBeforeDownloadController.getStatusMessage(
                    statusCode
                )
            )
            binding.statusView.setText(getString(StringIds.detected))
            binding.okButton.visibility = View.GONE
            binding.uninstallButton.setText(getString(StringIds.uninstall))
            binding.ignoreButton.setText(getString(StringIds.ignore))
            // Status 3 removes the ignore choice, leaving uninstall as the only action.
            if (3 == statusCode) {
                binding.ignoreButton.visibility = View.GONE
            }
        }
        // Listeners are attached to all three buttons even when some are hidden. Only the visible
        // ones can be tapped.
        binding.okButton.setOnClickListener { v: View? ->
            dismissDialog()
            requireActivity().finish()
        }
        binding.uninstallButton.setOnClickListener { v: View? ->
            val pkg = this.appPkg!!
            this.startUninstallFlow(pkg)
            // The analytics event and finishAll run right after the uninstall flow is launched,
            // without waiting for its result.
            FeatureEvents.logEvent(
                "Scan",
                "Functionality",
                ResourceUtils2.getString2(StringIds.analytics_scan_uninstall_threats),
                null
            )
            this.finishAll()
        }
        binding.ignoreButton.setOnClickListener { v: View? ->
            ScanBeforeDownloadController.ignoreThreat(this.appPkg, true)
            this.finishAll()
        }

        loadAds()
    }

    /**
     * Request code 1 marks the device admin settings screen and 2 the uninstall screen. A null
     * intent starts nothing.
     */
    private fun startUninstallFlow(pkg: String) {
        // A device admin app has to be deactivated before it can be uninstalled
        if (AppInfoUtils.isAppDeviceAdmin(AppController.getAppContext(), pkg)) {
            val intent = IntentHelper.deviceAdminSettingsIntent(false)
            if (intent != null) {
                startActivityForResult(intent, 1)
            }
        } else {
            val intent = IntentHelper.uninstallPackageIntent(
                pkg,
                false,
                Intent.FLAG_ACTIVITY_NO_HISTORY
            )
            if (intent != null) {
                startActivityForResult(intent, 2)
            }
        }
    }

    /**
     * Reads dialogBinding with !!, so it is called only from bindDialogView. The ad container is
     * hidden when the license check blocks ads; otherwise an adaptive banner is loaded into it.
     */
    fun loadAds() {
        if (!LicenseHelper.isNotBlocked()) {
            dialogBinding!!.vgAds.visibility = View.GONE
        } else {
            dialogBinding!!.vgAds.visibility = View.VISIBLE
            AdLoaderFacade(
                requireContext(),
                AdEventLogger()
            ).loadAdaptiveBanner(
                getString(StringRes2.ads_id_play_store_app_adviser_insecure_dialog_banner),
                dialogBinding!!.vgAds,
                AuthenticatorMapper(10)
            )
        }
    }

    /**
     * After the base class's O1 runs, this override also dismisses the dialog and finishes the
     * activities.
     */
    public override fun O1() {
        super.O1()
        finishAll()
    }

    /**
     * Only request 1 with RESULT_OK (-1) is handled, and only once the package is no longer a
     * device admin. That case continues to the uninstall screen with request 2, and results for
     * request 2 are not acted on.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == -1 &&
            !AppInfoUtils.isAppDeviceAdmin(
                AppController.getAppContext(), this.appPkg!!
            )
        ) {
            val intent = IntentHelper.uninstallPackageIntent(
                this.appPkg!!,
                false,
                Intent.FLAG_ACTIVITY_NO_HISTORY
            )
            if (intent != null) {
                startActivityForResult(intent, 2)
            }
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     * finish is then called on the same activity.
     */
    fun finishAll() {
        dismissDialog()
        requireActivity().finishAffinity()
        requireActivity().finish()
    }

    /**
     * Keys for the Bundle that callers set as the fragment's arguments before it is created.
     */
    companion object {
        const val DIALOG_TYPE = "DIALOG_TYPE"
        const val STATUS_CODE = "STATUS_CODE"
        const val EXTRA_INFO_APP_NAME = "EXTRA_INFO_APP_NAME"
        const val EXTRA_INFO_APP_PKG = "EXTRA_INFO_APP_PKG"
    }
}
