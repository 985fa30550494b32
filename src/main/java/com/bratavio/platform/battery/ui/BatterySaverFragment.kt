/*
 * Shows the battery saver screen: two settings lists backed by a shared activity-scoped view
 * model, a master enable switch, an info button and an optional banner ad. Tapping a row opens one
 * reusable dialog that switches its layout by setting id, reads the row's current text into a
 * number, and on confirm writes the value to the view model and redraws that row. Turning the
 * switch on needs permission 4 and a confirmation dialog, while turning it off locks the scroll
 * area and resets settings. onResume syncs the switch with the stored flag and the permission each
 * time the screen returns.
 */
package com.bratavio.platform.battery.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.BatteryConstants
import com.bratavio.core.BatterySaverStrings
import com.bratavio.core.DrawableIds
import com.bratavio.core.FragmentBatterySaverBinding
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.SettingAdapter
import com.bratavio.core.SettingItem
import com.bratavio.core.SettingItemListener
import com.bratavio.core.StyleIds
import com.bratavio.core.R
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.bratavio.platform.battery.viewmodel.BatterySaverViewModel
import com.bratavio.platform.features.FeatureChecker

/**
 * Acts as its own row listener for both settings adapters, its own permission callback and the
 * click listener for the enable switch, so all user input comes back through the overrides below.
 */
@Suppress("SameParameterValue", "DEPRECATION")
class BatterySaverFragment : Fragment(), SettingItemListener, PermissionResultListener,
    View.OnClickListener {

    /**
     * Handed to each SettingAdapter, so row taps arrive in onEvent and row switches in
     * onStatusChanged.
     */
    private var listener: SettingItemListener = this
    private lateinit var binding: FragmentBatterySaverBinding
    private lateinit var normalSettingManager: RecyclerView.LayoutManager
    private lateinit var additionalSettingManager: RecyclerView.LayoutManager
    /**
     * These text and seek bar fields are reassigned from the newly inflated view each time
     * showSettingDialog runs, so they always point at the most recent dialog.
     */
    private lateinit var firstText: TextView
    private lateinit var secondText: TextView
    private lateinit var thirdText: TextView
    private lateinit var bFirstText: TextView
    private lateinit var bSecondText: TextView
    private lateinit var bSeekText: TextView
    private lateinit var seekBar: SeekBar
    /**
     * Set only by the first observer in onCreateView; the same list object goes to the
     * secondaryList adapter, so changing an item's value and notifying that position redraws the
     * row.
     */
    private lateinit var batterySaverNormalSettingList: List<SettingItem>
    private val viewModel: BatterySaverViewModel by activityViewModels()
    /**
     * Working values for the open dialog, parsed from the row text and updated as the seek bar
     * moves; confirming reads them.
     */
    private var batterySaverPercentage: Int = 0
    private var screenBrightnessPercentage: Int = 10


    /**
     * Builds one dialog for three setting ids; any other id leaves the buttons, apart from Cancel,
     * without handlers. The value argument is the row's current display text, for example "20%" or
     * a timeout label.
     */
    private fun showSettingDialog(position: Int, id: String, value: String?) {
        val dialog = AlertDialog.Builder(requireContext()).create()
        val view = layoutInflater.inflate(R.layout.battery_saver_dialog, null)
        val title = view.findViewById<TextView>(R.id.title)

        val icon = view.findViewById<ImageView>(R.id.icon)
        val batterySaverSeekLayout =
            view.findViewById<ConstraintLayout>(R.id.batterySaverSeekLayout)
        val screenBrightnessSeekLayout =
            view.findViewById<ConstraintLayout>(R.id.screenBrightnessSeekLayout)
        val picker = view.findViewById<NumberPicker>(R.id.numberPicker)

        seekBar = view.findViewById(R.id.seekBar)
        firstText = view.findViewById(R.id.first_text)
        secondText = view.findViewById(R.id.second_text)
        thirdText = view.findViewById(R.id.third_text)


        bFirstText = view.findViewById(R.id.b_first_text)
        bSecondText = view.findViewById(R.id.b_second_text)
        bSeekText = view.findViewById(R.id.b_seek_text)

        val positiveButton = view.findViewById<Button>(R.id.positiveButton)
        val negativeButton = view.findViewById<Button>(R.id.negativeButton)

        dialog.window?.setBackgroundDrawableResource(AppDrawableIds.popup_background)
        dialog.window?.attributes?.windowAnimations = StyleIds.DialogAnimation

        dialog.setView(view)
        dialog.setCanceledOnTouchOutside(true)

        // Back cannot dismiss the dialog, so it closes only through its buttons or, if allowed, a
        // touch outside; the call near the end of the method sets touch-outside to false before
        // the dialog is shown.
        dialog.setCancelable(false)
        when (id) {
            "IdScreenTimeout" -> {
                title.text = getString(BatterySaverStrings.set_screen_timeout)
                icon.visibility = View.GONE
                batterySaverSeekLayout.visibility = View.GONE
                screenBrightnessSeekLayout.visibility = View.GONE
                seekBar.visibility = View.GONE
                picker.visibility = View.VISIBLE

                val pickerValues = viewModel.timeLabels

                // The picker indexes 0 to size-1 and shows the labels in place of numbers, so
                // picker.value is an index into pickerValues.
                picker.maxValue = pickerValues.size - 1
                picker.minValue = 0
                picker.wrapSelectorWheel = true
                picker.displayedValues = pickerValues
                // indexOf returns -1 when value is null or not one of the labels.
                picker.value = pickerValues.indexOf(value)

                positiveButton.setOnClickListener {
                    val duration = pickerValues[picker.value]
                    // The chosen label is turned into milliseconds by the view model, and the row
                    // shows the label itself.
                    val timeoutIntervalMillis =
                        viewModel.parseIntervalMillis(duration, requireContext())

                    viewModel.setLevelIndex(timeoutIntervalMillis)

                    batterySaverNormalSettingList[position].value = duration
                    binding.secondaryList.adapter!!.notifyItemChanged(position)
                    dialog.dismiss()
                }
            }

            "IdEnableBatterySaver" -> {
                // min can only be set from API 26 (O), so on older devices the bar starts at 0.
                seekBar.max = BatteryConstants.highThreshold
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    seekBar.min = BatteryConstants.lowThreshold
                }
                title.text = getString(BatterySaverStrings.enable_battery_saver_at)
                icon.setImageResource(DrawableIds.icon_enable_battery_saver)
                batterySaverSeekLayout.visibility = View.VISIBLE
                screenBrightnessSeekLayout.visibility = View.GONE
                // Only the first two characters are parsed, which fits a two-digit value: "15%"
                // gives 15.
                batterySaverPercentage =
                    Integer.parseInt(value?.subSequence(0, 2).toString())
                // Besides restyling the labels, this call also moves the seek bar when the value
                // equals one of the three thresholds; otherwise the bar keeps its default
                // position.
                updateSettingTextStyles(id, batterySaverPercentage)

                seekBar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // The raw progress is mapped through the view model, and the result is
                        // what gets saved on confirm.
                        batterySaverPercentage = viewModel.getIntervalValue(progress)
                        updateSettingTextStyles(id, batterySaverPercentage)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })

                positiveButton.setOnClickListener {
                    // Formats the number with the percentage string for the row text, while the
                    // view model receives the plain int.
                    val batterySaverPercent =
                        getString(BatterySaverStrings.percentage, batterySaverPercentage)

                    viewModel.setDelayIndex(batterySaverPercentage)

                    batterySaverNormalSettingList[position].value = batterySaverPercent
                    binding.secondaryList.adapter!!.notifyItemChanged(position)
                    dialog.dismiss()
                }
            }

            "IdScreenBrightness" -> {
                title.text = getString(BatterySaverStrings.set_screen_brightness)
                seekBar.max = BatteryConstants.maxPercentage
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    seekBar.min = BatteryConstants.minPercentage
                }
                icon.setImageResource(DrawableIds.icon_brightness)
                batterySaverSeekLayout.visibility = View.GONE
                screenBrightnessSeekLayout.visibility = View.VISIBLE

                // Drops only the last character, so "70%" gives 70 and any number of digits works.
                screenBrightnessPercentage = value?.subSequence(0, value.length - 1)
                    .toString().toInt()
                seekBar.progress = screenBrightnessPercentage


                seekBar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seek: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // On devices before O the bar has no min, so values below minPercentage
                        // are pushed back up here; seekBar is the fragment field, which points at
                        // the same bar as the seek parameter.
                        if (progress < BatteryConstants.minPercentage) {
                            seekBar.progress = BatteryConstants.minPercentage
                        }
                        // Hides one of the two scale labels when the thumb is in a range that
                        // would overlap it, and shows both otherwise.
                        if (progress in BatteryConstants.saverRange) {
                            bSecondText.visibility = View.GONE
                        } else if (progress in BatteryConstants.timediffRange) {
                            bFirstText.visibility = View.GONE
                        } else {
                            bFirstText.visibility = View.VISIBLE
                            bSecondText.visibility = View.VISIBLE
                        }

                        // Moves the percentage label along with the seek bar thumb
                        val percentage =
                            (seek.width - seek.paddingLeft - seek.paddingRight) *
                                    (seek.progress.toFloat() / seek.max) - seek.max
                        // Worked example: a width of 300 with 16 padding on each side gives a 268
                        // track; progress 50 of max 100 gives 134, minus 100, so the label shifts
                        // 34 px.
                        bSeekText.translationX = percentage

                        // Reads seek.progress rather than progress, so the value raised by the
                        // clamp above is the one stored.
                        screenBrightnessPercentage = seek.progress
                        bSeekText.text =
                            getString(
                                BatterySaverStrings.percentage,
                                screenBrightnessPercentage
                            )
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })

                positiveButton.setOnClickListener {
                    val value =
                        getString(BatterySaverStrings.percentage, screenBrightnessPercentage)
                    viewModel.setTimeoutIndex(screenBrightnessPercentage)

                    batterySaverNormalSettingList[position].value = value
                    binding.secondaryList.adapter!!.notifyItemChanged(position)
                    dialog.dismiss()
                }
            }
        }

        // Cancel closes the dialog without touching the view model or the row.
        negativeButton.setOnClickListener { dialog.dismiss() }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Confirmation shown after permission 4 is held; only Got it turns the saver on, while Cancel
     * leaves the switch unchecked, as onClick set it.
     */
    private fun showEnableDialog() {
        val dialog = AlertDialog.Builder(requireContext()).create()
        val dialogView =
            layoutInflater.inflate(
                R.layout.battery_saver_enable_dialog,
                null
            )
        val gotItButton: Button? = dialogView.findViewById(R.id.gotItButton)
        val cancelButton = dialogView.findViewById<Button>(R.id.cancel_btn)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setView(dialogView)
        dialog.window?.attributes?.windowAnimations = StyleIds.DialogAnimation

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        gotItButton?.setOnClickListener {
            // Sets the switch, unlocks the settings and saves the flag, in that order, so the
            // screen matches the stored state.
            binding.enableSwitch.isChecked = true
            updateTouchBlocker(true)
            setBatterySaverEnabled(true)
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updateTouchBlocker(enable: Boolean) {
        if (enable) {
            binding.headerLayout.visibility = View.GONE
            // Returning false lets touches reach the lists again.
            binding.scrollView.setOnTouchListener { _, _ -> false }
        } else {
            binding.headerLayout.visibility = View.VISIBLE
            // Consume touches so the settings cannot be changed while disabled
            binding.scrollView.setOnTouchListener { _, _ -> true }
            viewModel.resetSettings()
            setBatterySaverEnabled(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBatterySaverBinding.inflate(inflater, container, false)

        // Sets the screen's enter and exit animations.
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        // The info icon lives in the activity's toolbar, not in this layout, so it is shown here
        // and hidden again before navigating to the info screen.
        val info: ImageView = requireActivity()
            .findViewById(R.id.batterySaverToolbarInfo)
        info.visibility = View.VISIBLE

        info.setOnClickListener {
            info.visibility = View.GONE
            viewModel.setShowInformation(true)
            findNavController(this).navigate(R.id.action_nav_battery_saver_to_nav_battery_saver_info)
        }

        // Loading comes before the observers are attached; each non-empty list that is emitted
        // replaces the adapter, and null or empty lists are ignored.
        viewModel.loadNormalBatterySaverSetting()
        viewModel.loadAdditionalBatterySaverSetting()
        normalSettingManager = LinearLayoutManager(requireContext())
        additionalSettingManager = LinearLayoutManager(requireContext())

        viewModel.normalBatterySaverSetting.observe(viewLifecycleOwner, Observer { settingList ->
            if (settingList != null && settingList.size != 0) {
                batterySaverNormalSettingList = settingList
                binding.secondaryList.adapter = SettingAdapter(settingList, listener)
                binding.secondaryList.layoutManager = normalSettingManager
            }
        })
        viewModel.additionalBatterySaverSetting
            .observe(viewLifecycleOwner, Observer { settingList ->
                if (settingList != null && settingList.size != 0) {
                    binding.channelList.adapter = SettingAdapter(settingList, listener)
                    binding.channelList.layoutManager = additionalSettingManager
                }
            })

        binding.enableSwitch.setOnClickListener(this)
        loadAds()
        return binding.root
    }

    fun loadAds() {
        // When the check passes, a banner loads into the footer; otherwise the footer is hidden.
        val isBlock = LicenseHelper.isNotBlocked()
        if (isBlock) {
            val adLoader = AdLoaderFacade(requireContext(), AdEventLogger())
            adLoader.loadAdaptiveBanner(
                getString(R.string.ads_id_battery_saver_page_banner),
                binding.footerLayout, AuthenticatorMapper(10)
            )
        } else {
            binding.footerLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The switch shows on only if the stored flag is set and permission 4 is granted, so a
        // permission revoked outside the app shows as off.
        binding.enableSwitch.isChecked =
            viewModel.isAdditionalSaverEnabled && FeatureChecker.isPermissionGranted(4)
        updateTouchBlocker(binding.enableSwitch.isChecked)
    }

    /**
     * Permission callback from requestPermission in onClick: granted goes on to the confirmation
     * dialog, and denied saves and applies the disabled state.
     */
    override fun onResult(granted: Boolean, missingPermission: Map<String, Boolean>) {
        if (granted) {
            showEnableDialog()
        } else {
            setBatterySaverEnabled(granted)
            updateTouchBlocker(granted)
        }
    }

    /**
     * A row tap in either list opens the setting dialog with the row's position, id and current
     * text.
     */
    override fun onEvent(position: Int, id: String, value: String?) {
        showSettingDialog(position, id, value)
    }

    /**
     * Maps row switch ids to view model setters; other ids are ignored.
     */
    override fun onStatusChanged(id: String, switchStatus: Boolean) {
        when (id) {
            "IdAutoBoost" -> {
                viewModel.setBatterySaverEnabled(switchStatus)
            }

            "IdDisableBluetooth" -> {
                viewModel.setNormalSaver(switchStatus)
            }

            "IdDisableSync" -> {
                viewModel.setAdditionalSaver(switchStatus)
            }
        }
    }

    /**
     * Only clicks on the view with id enableBatterySaver are handled. The switch is already
     * toggled when this runs, so isChecked is the new state.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.enableBatterySaver) {
            if (binding.enableSwitch.isChecked) {
                // Turning on is undone right away and only confirmed by Got it in
                // showEnableDialog, after the permission is requested if needed.
                binding.enableSwitch.isChecked = false
                if (!FeatureChecker.isPermissionGranted(4)) {
                    FeatureChecker.requestPermission(
                        4,
                        this
                    )
                } else {
                    showEnableDialog()
                }
            } else {
                // Turning off applies at once: the settings are locked and the flag is cleared.
                updateTouchBlocker(binding.enableSwitch.isChecked)
                setBatterySaverEnabled(binding.enableSwitch.isChecked)
            }
        }
    }

    private fun setBatterySaverEnabled(enabled: Boolean) {
        viewModel.setAutoEnable(enabled)
    }

    /**
     * Acts only for the battery saver id and only when progressValue equals one of the three
     * thresholds. It moves the bar to that value and makes its label 16sp bold, with the other two
     * 12sp normal; any other value leaves the styles as they were.
     */
    private fun updateSettingTextStyles(title: String, progressValue: Int) {
        if (title == "IdEnableBatterySaver") {
            when (progressValue) {
                BatteryConstants.lowThreshold -> {
                    seekBar.progress = BatteryConstants.lowThreshold
                    firstText.textSize = 16F
                    secondText.textSize = 12F
                    thirdText.textSize = 12F
                    firstText.setTypeface(null, Typeface.BOLD)
                    secondText.setTypeface(null, Typeface.NORMAL)
                    thirdText.setTypeface(null, Typeface.NORMAL)

                }

                BatteryConstants.midThreshold -> {
                    seekBar.progress = BatteryConstants.midThreshold
                    firstText.textSize = 12F
                    secondText.textSize = 16F
                    thirdText.textSize = 12F
                    firstText.setTypeface(null, Typeface.NORMAL)
                    secondText.setTypeface(null, Typeface.BOLD)
                    thirdText.setTypeface(null, Typeface.NORMAL)
                }

                BatteryConstants.highThreshold -> {
                    seekBar.progress = BatteryConstants.highThreshold
                    firstText.textSize = 12F
                    secondText.textSize = 12F
                    thirdText.textSize = 16F
                    firstText.setTypeface(null, Typeface.NORMAL)
                    secondText.setTypeface(null, Typeface.NORMAL)
                    thirdText.setTypeface(null, Typeface.BOLD)
                }
            }
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
