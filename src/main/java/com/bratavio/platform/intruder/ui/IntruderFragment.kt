/*
 * Runs the intruder screen: when its view is created it clears intruder notifications and cards,
 * shows two toolbar icons that live in the host activity, and loads the enabled state and attempt
 * summary into the activity-scoped view model. The switch, the attempt count and the details panel
 * are driven by LiveData observers. Turning the switch off needs a confirmation dialog, while
 * turning it on goes through FeatureChecker.requestPermission, whose answer returns through
 * onResult. The navigatedAway flag links the navigation handlers to the next onCreateView. A true
 * value on showDialogLiveData opens a deletion progress dialog.
 */
package com.bratavio.platform.intruder.ui
import com.bratavio.core.FeatureFlags
import com.bratavio.core.ResourceUtils2

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.ColorIds
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.DialogLauncher
import com.bratavio.core.Drawables
import com.bratavio.core.IdRes
import com.bratavio.core.IntruderBinding
import com.bratavio.core.IntruderConfig
import com.bratavio.core.IntruderSummary
import com.bratavio.core.IntruderFoundNotification
import com.bratavio.core.IntruderHelper
import com.bratavio.core.IntruderUtils
import com.bratavio.core.LayoutIds
import com.bratavio.core.LayoutIds2
import com.bratavio.core.PermissionResultListener
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.ResourceIds3
import com.bratavio.core.StringRes
import com.bratavio.core.StringResources
import com.bratavio.core.StyleIds
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.intruder.viewmodel.IntruderViewModel
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel

class IntruderFragment : Fragment(), PermissionResultListener {
    private lateinit var binding: IntruderBinding
    /**
     * Set to true by each click handler below that leaves or may leave the screen. The settings
     * handler sets it even when it only shows a dialog. The next onCreateView reads it to skip the
     * automatic permission request and then resets it, so the skip covers a single return.
     */
    private var navigatedAway = false
    /**
     * Scoped to the activity, so the same instance and its LiveData values are shared with the
     * attempts, info and setting destinations and outlive this view.
     */
    private val viewModel: IntruderViewModel by activityViewModels()
    /**
     * Guards the progress observer in showDeleteDialog. The first non-null value it receives only
     * sets this flag, and a later value of 100 dismisses the dialog.
     */
    private var deleteFinished: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IntruderBinding.inflate(inflater, container, false)
        // Opening this screen counts as handling the intruder alerts, so the config and found
        // notifications and their receiver cards are cleared first.
        NotificationHelper.getInstance()?.remove2(AppController.getAppContext(), IntruderConfig())
        NotificationReceiver.removeCard("intruderConfig")
        NotificationHelper.getInstance()?.remove2(AppController.getAppContext(), IntruderConfig())
        NotificationHelper.getInstance()?.remove2(
            AppController.getAppContext(), IntruderFoundNotification(
                "com.bratavio.platform.intruder.ui.IntruderFoundNotification"
            )
        )
        NotificationReceiver.removeCard("intruderDetected")

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        // These icons belong to the activity layout, not to the binding. Every navigation handler
        // hides them, and they are made visible again here each time the view is recreated.
        val intruderToolbarInfo =
            requireActivity().findViewById<ImageView>(ResourceIds3.intruderToolbarInfo)
        val intruderToolbarSetting =
            requireActivity().findViewById<ImageView>(ResourceIds3.intruderToolbarSetting)
        intruderToolbarInfo.visibility = View.VISIBLE
        intruderToolbarSetting.visibility = View.VISIBLE
        viewModel.intruderHandled = true
        viewModel.loadIntruderEnabled()
        viewModel.loadIntruderAttempts()

        // Only non-premium users get the automatic request. It also needs feature 6 to be
        // unblocked and available, intruder to be active, and the view not to be coming back from
        // one of this screen's own navigations.
        if (!viewModel.isPremiumUser()) {
            if (!FeatureChecker.isBlocked(6) && FeatureChecker.isAvailable(6) && viewModel.isIntruderActive()
                && !navigatedAway
            ) {
                FeatureChecker.requestPermission(6, this)
            }
        }
        navigatedAway = false

        // When this listener runs, isChecked already holds the new position. So unchecked means
        // the user is turning the feature off, and checked means turning it on.
        binding.intruderSwitch.setOnClickListener {
            if (!binding.intruderSwitch.isChecked) {
                // Puts the switch back to checked until the user confirms. Cancelling the dialog
                // leaves the feature on.
                binding.intruderSwitch.setChecked(!binding.intruderSwitch.isChecked())
                val dialog = AlertDialog.Builder(requireContext()).create()

                val dialogView: View =
                    layoutInflater.inflate(LayoutIds.disable_intruder_custom_dialog, null)
                val disableButton = dialogView.findViewById<Button>(ResourceIds3.disable_btn)
                val cancelButton = dialogView.findViewById<Button>(ResourceIds3.cancel_btn)

                // A transparent window background lets the custom dialog layout draw its own
                // shape.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.attributes?.windowAnimations = StyleIds.DialogAnimation
                dialog.setView(dialogView)
                cancelButton.setOnClickListener(View.OnClickListener { dialog.dismiss() })
                disableButton.setOnClickListener(View.OnClickListener {
                    // Flips the switch from the restored checked state to unchecked, so
                    // setIntruderAlertSound receives false. The reload then pushes the stored
                    // value back through isIntruderEnableLiveData.
                    binding.intruderSwitch.setChecked(!binding.intruderSwitch.isChecked())
                    viewModel.setIntruderAlertSound(
                        binding.intruderSwitch.isChecked
                    )
                    viewModel.loadIntruderEnabled()
                    dialog.dismiss()
                })
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()


            } else {
                // The switch stays checked visually, but onResult decides the real state: it
                // passes the grant result on and then re-syncs the switch.
                FeatureChecker.requestPermission(6, this)
            }
        }
        // This observer fires again each time the enabled value is reloaded, for example after
        // onResult or the disable dialog.
        viewModel.isIntruderEnableLiveData
            .observe(viewLifecycleOwner) { isEnabled: Boolean? ->
                binding.intruderSwitch.isChecked = (isEnabled == true)
                if (isEnabled == true) {
                    NotificationHelper.getInstance()
                        ?.remove2(AppController.getAppContext(), IntruderConfig())
                    NotificationReceiver.removeCard("intruderConfig")
                    // Removing observers first keeps reloads from stacking duplicate attempt
                    // observers on the same lifecycle owner.
                    viewModel.intruderAttemptsLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.intruderAttemptsLiveData.observe(viewLifecycleOwner
                    ) { attempt: IntruderSummary? ->
                        binding.countContainer.visibility = View.VISIBLE
                        // A zero count shows green and hides the status label, the attempts card
                        // and the details. Any other count takes the red branch.
                        if (attempt != null && attempt.attemptCount == 0) {

                            binding.countText.text = attempt.attemptCount.toString()
                            binding.countText.setTextColor(
                                resources.getColor(
                                    ColorIds.green, null
                                )
                            )
                            binding.countContainer
                                .setBackgroundResource(Drawables.green_background)
                            binding.statusLabel.visibility = View.GONE
                            binding.attemptsCard.visibility = View.GONE
                            binding.detailsLayout.visibility = View.GONE
                        } else {

                            val count: Int = attempt!!.attemptCount
                            // For example, a count of 3 is passed as a format argument to
                            // StringResources.zero, while 12 is shown as plain digits.
                            if (count in 1..9) {
                                binding.countText.text = getString(StringResources.zero,count)
                            } else {
                                binding.countText.text = count.toString()
                            }
                            binding.countText.setTextColor(
                                resources.getColor(
                                    ColorIds.red, null
                                )
                            )
                            binding.countContainer
                                .setBackgroundResource(Drawables.red_background)
                            // The details panel appears only when the summary carries a title.
                            if (attempt.title != null) {
                                binding.detailsLayout.visibility = View.VISIBLE
                                binding.detailTitle.text = attempt.title
                                binding.detailDescription.text = attempt.description
                            } else {
                                binding.detailsLayout.visibility = View.GONE
                            }
                            // The attempts card is enabled only for a count above zero.
                            binding.attemptsCard.isEnabled = attempt.attemptCount > 0
                        }
                    }
                } else {
                    // While disabled, the count and details are hidden and attempt updates are no
                    // longer observed.
                    viewModel.intruderAttemptsLiveData.removeObservers(viewLifecycleOwner)
                    binding.countContainer.visibility = View.GONE
                    binding.detailsLayout.visibility = View.GONE
                }
                // Runs after either branch. A saved size of 0 hides the details even when the
                // enabled branch just showed them.
                if (IntruderHelper.getSavedIntruderSize(AppController.getAppContext()) == 0) {
                    binding.detailsLayout.visibility = View.GONE
                }
            }

        viewModel.showDialogLiveData.observe(viewLifecycleOwner
        ) { show: Boolean? -> if (show == true) showDeleteDialog() }

        // Opening the attempts list resets the saved intruder size to 0. The next run of the
        // enabled observer then hides the details, and the found notification is cleared.
        binding.attemptsCard.setOnClickListener {
            navigatedAway = true
            findNavController(this).navigate(ResourceIds3.action_nav_intruder_to_nav_intruder_attempts)
            intruderToolbarInfo.visibility = View.GONE
            intruderToolbarSetting.visibility = View.GONE
            IntruderHelper.saveIntruderSize(
                AppController.getAppContext(), 0
            )
            NotificationReceiver.removeCard("intruderDetected")
            NotificationHelper.getInstance()?.remove2(
                AppController.getAppContext(), IntruderFoundNotification(
                    "com.bratavio.platform.intruder.ui.IntruderFoundNotification"
                )
            )
        }

        intruderToolbarInfo.setOnClickListener {
            navigatedAway = true
            findNavController(this).navigate(ResourceIds3.action_nav_intruder_to_nav_intruder_info)
            intruderToolbarInfo.visibility = View.GONE
            intruderToolbarSetting.visibility = View.GONE
            viewModel.setInformationVisible(true)
        }

        // The settings screen opens only when IntruderUtils.hasIntruderRecord() is true. Otherwise
        // an info dialog says the feature needs configuring.
        intruderToolbarSetting.setOnClickListener {
            navigatedAway = true
            if (IntruderUtils.hasIntruderRecord()) {
                findNavController(this).navigate(ResourceIds3.action_nav_intruder_to_nav_intruder_setting)
                intruderToolbarInfo.visibility = View.GONE
                intruderToolbarSetting.visibility = View.GONE
            } else {
                val dialogModel = DialogModel(
                    false,
                    false,
                    null,
                    getString(StringRes.feature_not_configure),
                    null,
                    ResourceUtils2.getString2(StringRes.need_to_configure_intruder),
                    getString(StringRes.OK),
                    null,
                    null,
                    null,
                    0,
                    null
                )
                DialogLauncher.instance.showInfoDialog(dialogModel)
            }
        }

        // Runs after the listener is attached, so when the flag is set the settings icon stays
        // hidden for this view.
        run { if (FeatureFlags.isDisabledB()) intruderToolbarSetting.visibility = View.GONE }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Resets the dialog flag and realigns the switch with the stored active state. This drops any
     * toggle left unconfirmed while the screen was paused.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setDialogVisible(false)
        binding.intruderSwitch.setChecked(viewModel.isIntruderActive())
    }

    /**
     * Passes the grant result to setIntruderAlertSound and calls onResume directly to re-sync the
     * switch. Reloading the enabled state then refreshes the count UI through the observer.
     */
    override fun onResult(isAllGranted: Boolean, missingPermission: Map<String?, Boolean>) {
        viewModel.setIntruderAlertSound(isAllGranted)
        onResume()
        viewModel.loadIntruderEnabled()
    }

    /**
     * Reuses the generic progress dialog layout for photo deletion, hiding its subtitle and
     * button. It shows deletion progress from the view model and closes the dialog after two
     * seconds even if progress has not reached 100.
     */
    private fun showDeleteDialog() {
        val alertDialog = AlertDialog.Builder(
            context
        )
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(LayoutIds2.progress_dialog, null)
        alertDialog.setView(dialogView)

        val titleTextView = dialogView.findViewById<TextView>(IdRes.title)
        val subTitleTextView = dialogView.findViewById<TextView>(ResourceIds3.subTitle)
        val descriptionTextView = dialogView.findViewById<TextView>(IdRes.description)
        val updatePremiumButton = dialogView.findViewById<AppCompatButton>(IdRes.button)
        val featureImageView = dialogView.findViewById<ImageView>(IdRes.databaseImage)
        val uninstallProgress: ProgressBar = dialogView.findViewById(IdRes.progressBar)

        titleTextView.text = getString(StringResources.photos_deleted)
        subTitleTextView.visibility = View.GONE
        descriptionTextView.text = getString(StringResources.the_intruder_photos_have_been_deleted)
        updatePremiumButton.visibility = View.GONE
        featureImageView.setImageResource(Drawables.delete_intruder)

        viewModel.registerIntruderListener()

        alertDialog.setCancelable(true)
        val dialog = alertDialog.create()
        dialog.window?.setBackgroundDrawableResource(AppDrawableIds.popup_background)
        dialog.show()
        // Cleared before observing. LiveData delivers its current value to a new observer, and the
        // first value received never dismisses the dialog.
        deleteFinished = false
        viewModel.deleteIntruderProgressLiveData
            .observe(viewLifecycleOwner) { progress: Int? ->
                if (progress != null) {
                    uninstallProgress.progress = progress
                    if (progress == 100 && deleteFinished) {
                        dialog.dismiss()
                    }
                    deleteFinished = true
                }
            }

        // Cancels the dialog 2000 ms after it is shown. Any exception thrown by cancel is
        // swallowed.
        Handler(Looper.getMainLooper()).postDelayed({ ->
            try {
                dialog.cancel()
            } catch (e: Exception) {
            }
        }, 2000)
    }
}
