/*
 * Runs the full-scan settings screen. It has two checkboxes (scheduled scanning and scanning at
 * boot), three end options mapped to scan modes 0–2, and four schedule options that set a
 * ScanSchedule frequency: 0 while charging, 1 daily, 2 weekly, 3 monthly. Saved schedules load
 * asynchronously: onResume asks the view model with this fragment as listener, onItems passes them
 * to onScheduleLoaded, and refreshScheduleView redraws the labels from the shared fields. Picking
 * daily, weekly or monthly opens a dialog that edits those fields and the schedule object in
 * place; OK snapshots and saves them, Cancel restores the snapshots. The time label is a
 * fixed-width string such as " at 03 : 20 PM" that is parsed back by character position, so every
 * writer must keep that layout.
 */
package com.bratavio.platform.scan.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.DrawableIds3
import com.bratavio.core.FeatureFlags8
import com.bratavio.core.FragmentFullScanSettingBinding
import com.bratavio.core.ItemsListener
import com.bratavio.core.LayoutIds6
import com.bratavio.core.LicenseHelper
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.ScanSchedule
import com.bratavio.core.StringIds
import com.bratavio.core.StringRes2
import com.bratavio.core.StringUtils
import com.bratavio.core.ThreatListViewIds
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.scan.viewmodel.ScanViewModel
import java.util.Calendar

/**
 * Receives three callbacks: onResult for the feature request, onItems for the loaded schedule
 * list, and onClick for the four schedule radio buttons (radioFooter, radioOff, radioHint,
 * radioOption).
 */
@SuppressLint("InflateParams")
class FullScanSettingFragment : Fragment(), PermissionResultListener, ItemsListener,
    View.OnClickListener {

    /**
     * Set in onCreateView; every method that touches views assumes it is set, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FragmentFullScanSettingBinding

    /**
     * Time label appended to the schedule summaries, e.g. " at 07 : 05 AM": the hour sits at
     * positions 4–5, the minute at 9–10 and AM/PM at 12–13. It stays null until a dialog or a
     * loaded schedule sets it.
     */
    private var scheduleText: String? = null
    /**
     * Label confirmed by the last OK or load; Cancel copies it back into scheduleText.
     */
    private var pendingScheduleText: String? = null
    /**
     * Schedule option (a radio view id) that Cancel returns to; refreshScheduleView and the
     * charging branch update it.
     */
    private var savedScheduleMode = 0

    private val viewModelLazy by activityViewModels<ScanViewModel>()
    /**
     * Passed to every scheduleScan call. onScheduleLoaded sets it to true when the view model
     * returned an empty list and to false when it returned a schedule.
     */
    private var hasNoSchedule = false
    private var autoScanEnabled = false
    /**
     * Working schedule that the dialog edits and that is saved through the view model;
     * onScheduleLoaded and Cancel replace it with the copy the view model holds.
     */
    private var schedule: ScanSchedule = ScanSchedule()
    private val calendar = Calendar.getInstance()
    /**
     * Day of month for the monthly option, 1–28 once chosen. 0 means no day yet, and
     * refreshScheduleView then shows no monthly summary.
     */
    private var dayOfMonth = 0
    /**
     * Localized short weekday name as returned by getWeekdayNames; shortDayLabel and fullDayName
     * compare it against the StringIds day strings.
     */
    private var selectedDay: String? = null
    /**
     * Grid cell currently drawn green, kept so the next tap can reset it to the plain background.
     */
    private var selectedDayView: TextView? = null
    /**
     * Holds the id of the chosen schedule radio button, not a frequency; it is 0 before any choice
     * or load.
     */
    private var scheduleMode = 0

    /**
     * Weekday confirmed by the last OK or load; Cancel restores selectedDay from it.
     */
    private var savedSelectedDay: String? = null
    /**
     * When true, onClick does not open the dialog; Cancel sets it and refreshScheduleView clears
     * it at its end.
     */
    private var scheduleChanged = false
    /**
     * Most recently inflated dialog layout; setupDatePicker looks up its views here, so it must
     * run after showScheduleDialog has inflated it.
     */
    private lateinit var dialogView: View
    /**
     * Day-of-month field of the current dialog. It is assigned for every mode because the OK
     * handler reads it for daily and weekly schedules too, where blank text skips the date step.
     */
    private lateinit var dateInput: EditText
    /**
     * Id of the last checked end option; the primaryGroup listener maps it to a scan mode.
     */
    private var selectedRadioId = 0

    private val viewModel: ScanViewModel
        get() = viewModelLazy

    /**
     * Persists the working schedule; hasNoSchedule tells the view model whether a stored schedule
     * already exists.
     */
    private fun saveSchedule() {
        viewModel.scheduleScan(hasNoSchedule, schedule)
    }

    /**
     * Redraws the schedule group from scheduleMode and the label fields, then sets the matching
     * frequency. Each periodic option shows its edit icon and summary only when its data is
     * present: daily needs scheduleText, weekly needs selectedDay and scheduleText, monthly needs
     * a non-zero dayOfMonth and scheduleText. The other options lose their icon and label. Only
     * the charging branch saves; the other branches change the frequency in memory until the next
     * save. Example: monthly with dayOfMonth 3 and " at 09 : 00 AM" formats every_day_in_month
     * with 3, "rd" and that text.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshScheduleView() {
        activity?.runOnUiThread {
            // Records the option being shown as the one Cancel will restore.
            savedScheduleMode = scheduleMode
            binding.secondaryGroup.check(scheduleMode)
            if (scheduleMode == ThreatListViewIds.radioButtonOfOnceADay) {

                if (scheduleText != null) {
                    binding.radioOff
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, DrawableIds3.ic_edit_icon, 0
                        )
                    binding.optionLabel.visibility = View.VISIBLE
                    binding.optionLabel.text =
                        getString(StringIds.everyday, scheduleText)
                }
                binding.footerLabel.visibility = View.GONE
                binding.optionHint.visibility = View.GONE
                binding.optionHint.text = ""
                binding.footerLabel.text = ""

                binding.radioHint
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.radioOption
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                schedule.setFrequency(1)
            }
            if (scheduleMode == ThreatListViewIds.radioButtonOfOnceAWeek) {
                if (selectedDay != null && scheduleText != null) {
                    binding.radioHint
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, DrawableIds3.ic_edit_icon, 0
                        )
                    binding.footerLabel.visibility = View.VISIBLE

                    // Turns the short stored name into the full name used in the weekly summary;
                    // an unknown name gives null.
                    val dayFull = fullDayName(selectedDay)
                    binding.footerLabel.text =
                        getString(StringIds.day_in_week, dayFull, scheduleText)
                }

                binding.optionLabel.visibility = View.GONE
                binding.optionHint.visibility = View.GONE
                binding.optionHint.text = ""
                binding.optionLabel.text = ""

                binding.radioOff
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.radioOption
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                schedule.setFrequency(2)
            }
            if (scheduleMode == ThreatListViewIds.radioButtonOfOnceAMonth) {
                if (dayOfMonth != 0 && scheduleText != null) {
                    binding.radioOption
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, DrawableIds3.ic_edit_icon, 0
                        )
                    binding.optionHint.visibility = View.VISIBLE
                    val daySuffix = getDaySuffix()
                    binding.optionHint.visibility = View.VISIBLE
                    binding.optionHint.text =
                        getString(StringIds.every_day_in_month, dayOfMonth, daySuffix, scheduleText)

                }
                binding.optionLabel.text = ""
                binding.footerLabel.text = ""
                binding.footerLabel.visibility = View.GONE
                binding.optionLabel.visibility = View.GONE
                binding.radioHint
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.radioOff
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                schedule.setFrequency(3)

            }
            if (scheduleMode == ThreatListViewIds.radioButtonOfScanWhileCharging) {
                savedScheduleMode = scheduleMode
                // Saves only when the frequency actually changes, so redrawing a schedule that is
                // already set to charging writes nothing.
                if (schedule.getFrequency() != 0) {
                    schedule.setFrequency(0)
                    saveSchedule()
                }
                binding.optionLabel.visibility = View.GONE
                binding.footerLabel.visibility = View.GONE
                binding.optionHint.visibility = View.GONE
                binding.radioOff
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.radioHint
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.radioOption
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // Clears the flag that Cancel sets, so the next tap on a periodic option opens the
            // dialog again.
            scheduleChanged = false
        }

    }

    /**
     * Fills the dialog's weekday grid with one single-letter cell per name from getWeekdayNames,
     * highlights the cell equal to selectedDay and keeps it in selectedDayView. The grid has five
     * columns, so seven names lay out as a row of five and a row of two. showScheduleDialog
     * attaches the click listeners afterwards and relies on the cell order matching the name
     * order.
     */
    private fun populateWeekGrid(gvDays: GridLayout) {
        val weekArray = viewModel.getWeekdayNames()
        gvDays.columnCount = 5 //week day view
        gvDays.rowCount = weekArray.size
        for (day in weekArray) {
            val container = TextView(context)
            container.text = shortDayLabel(day)
            container.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            if (day == selectedDay) {
                container.setBackgroundResource(DrawableIds3.rect_background_green)
                selectedDayView = container
            } else {
                container.setBackgroundResource(DrawableIds3.rect_background)
            }
            container.linksClickable
            gvDays.addView(container)
        }
    }

    /**
     * Maps a localized short day name to its one-letter label. Sunday and Saturday both give the s
     * string, and Tuesday and Thursday both give the t string, so the grid tells days apart by
     * cell position, not by text. Any other input gives null.
     */
    private fun shortDayLabel(day: String?): String? = when (day) {
        getString(StringIds.sun) -> getString(StringIds.s)
        getString(StringIds.mon) -> getString(StringIds.m)
        getString(StringIds.tue) -> getString(StringIds.t)
        getString(StringIds.wed) -> getString(StringIds.w)
        getString(StringIds.thu) -> getString(StringIds.t)
        getString(StringIds.fri) -> getString(StringIds.f)
        getString(StringIds.sat) -> getString(StringIds.s)
        else -> null
    }

    /**
     * Maps a short day name to the full name used in the weekly summary; a name that matches none
     * of the seven strings gives null.
     */
    private fun fullDayName(day: String?): String? = when (day) {
        getString(StringIds.sun) -> getString(StringIds.sunday)
        getString(StringIds.mon) -> getString(StringIds.monday)
        getString(StringIds.tue) -> getString(StringIds.tuesday)
        getString(StringIds.wed) -> getString(StringIds.wednesday)
        getString(StringIds.thu) -> getString(StringIds.thursday)
        getString(StringIds.fri) -> getString(StringIds.friday)
        getString(StringIds.sat) -> getString(StringIds.saturday)
        else -> null
    }

    /**
     * Inflates the layout, hides the host activity's toolbar info and settings icons, and wires
     * every control. restoreEndOption sets the end-option group from stored state before that
     * group's change listener is attached, so this first check does not pass through the listener.
     * Each periodic radio button gets a touch listener that opens the dialog when its right-hand
     * edit icon is tapped; other taps go to onClick. The banner is requested last.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFullScanSettingBinding.inflate(inflater, container, false)

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        requireActivity().apply {
            (findViewById<View>(ThreatListViewIds.scanToolbarInfo) as ImageView).visibility = View.GONE
            (findViewById<View>(ThreatListViewIds.scanToolbarSetting) as ImageView).visibility = View.GONE
        }

        // When feature 11 is not enabled, the request answers through onResult with this fragment
        // as listener.
        if (!FeatureChecker.isFeatureEnabled(11)) {
            FeatureChecker.requestFeature(11, this)
        }
        // Premium users see the content layout, with the ad container and header hidden. Other
        // users see the header, the content layout is hidden, and rootLayout is left to
        // loadBannerAd.
        viewModel.premiumUserStatus.observe(viewLifecycleOwner, Observer {
            if (viewModel.premiumUserStatus.value!!) {
                binding.rootLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                binding.headerLayout.visibility = View.GONE
            } else {
                binding.contentLayout.visibility = View.GONE
                binding.headerLayout.visibility = View.VISIBLE
            }

        })
        // Read before the listeners are wired so that the schedule group's first visibility
        // matches the stored auto-scan flag.
        autoScanEnabled = viewModel.isAutoScanEnabled()
        restoreEndOption()
        binding.cardView.setOnClickListener {
            context?.let {
                NotificationReceiver.openUpgradeScreen(it)
            }
        }
        binding.secondaryGroup.visibility =
            if (autoScanEnabled) View.VISIBLE else View.GONE

        binding.checkBoxSecond.setOnClickListener {
            val isChecked = binding.checkBoxSecond.isChecked
            setScanEnabled(isChecked)
        }

        binding.radioFooter.setOnClickListener(this)
        binding.radioHint.setOnClickListener(this)
        binding.radioOption.setOnClickListener(this)
        binding.radioOff.setOnClickListener(this)

        // Maps the three end options to scan modes 0, 1 and 2, the same codes that
        // restoreEndOption reads back.
        binding.primaryGroup.setOnCheckedChangeListener { group, id ->
            selectedRadioId = group.findViewById<RadioButton>(id).id
            if (selectedRadioId == ThreatListViewIds.radioButtonOfAfter7Day) {
                viewModel.setScanMode(0)
            } else if (selectedRadioId == ThreatListViewIds.radioButtonOfAfter30Day) {
                viewModel.setScanMode(1)
            } else if (selectedRadioId == ThreatListViewIds.radioButtonOfAfter45Day) {
                viewModel.setScanMode(2)
            }
        }
        // Opens the dialog only while the daily option is active, and only on ACTION_UP within the
        // icon's width of the button's right edge: with right 1000 and icon width 48, x from 952
        // qualifies. Returning true consumes the touch so onClick does not also run. With no icon,
        // the null width throws into the empty catch and the touch falls through to normal
        // handling.
        binding.radioOff.setOnTouchListener { _, event ->
            if (scheduleMode != ThreatListViewIds.radioButtonOfOnceADay) return@setOnTouchListener false

            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    val touchX = event.rawX
                    val drawableRight = binding.radioOff.right
                    val drawableWidth =
                        binding.radioOff.compoundDrawables[2]?.bounds?.width()

                    if (touchX >= (drawableRight - drawableWidth!!)) {
                        requireActivity().runOnUiThread { showScheduleDialog() }
                        return@setOnTouchListener true
                    }
                }
            } catch (e: Exception) {
            }
            false
        }

        // Same test for the weekly option, but a missing icon is caught by a null check instead of
        // a catch, and the touch then goes on to onClick.
        binding.radioHint.setOnTouchListener { _, event ->
            if (scheduleMode != ThreatListViewIds.radioButtonOfOnceAWeek) return@setOnTouchListener false

            if (event.action == MotionEvent.ACTION_UP) {
                val drawable = binding.radioHint.compoundDrawables[2]
                val drawableWidth = drawable?.bounds?.width()

                if (drawableWidth != null) {
                    val touchX = event.rawX
                    val drawableRight = binding.radioHint.right
                    val drawableRightEdge =
                        drawableRight - binding.radioHint.compoundDrawables[2]?.bounds?.width()!!

                    if (touchX >= drawableRightEdge) {

                        requireActivity().runOnUiThread { showScheduleDialog() }
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }

        // Same test for the monthly option, with the mode check inside the try; a missing icon
        // again ends in the catch and returns false.
        binding.radioOption.setOnTouchListener { _, event ->
            try {
                if (scheduleMode == ThreatListViewIds.radioButtonOfOnceAMonth) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        val touchX = event.rawX
                        val rightEdge = binding.radioOption.right
                        val drawableWidth =
                            binding.radioOption.compoundDrawables[2]?.bounds?.width()

                        if (touchX >= rightEdge - drawableWidth!!) {
                            requireActivity().runOnUiThread { showScheduleDialog() }
                            return@setOnTouchListener true
                        }
                    }
                }
            } catch (_: Exception) {
            }
            false
        }

        // This box controls scanning at boot, not the schedule; see setAutoScan.
        binding.checkBoxFirst.setOnClickListener {
            val isChecked = binding.checkBoxFirst.isChecked
            setAutoScan(isChecked)
        }
        loadBannerAd()

        return binding.root

    }

    /**
     * Re-syncs both checkboxes from the stored flags each time the screen returns. It then
     * requests the saved schedules, which arrive through onItems, and re-enables the periodic
     * buttons that onClick may have disabled.
     */
    override fun onResume() {
        super.onResume()
        binding.checkBoxSecond.isChecked = viewModel.isAutoScanEnabled()
        binding.checkBoxFirst.isChecked = viewModel.isMonitoringEnabled()
        viewModel.initializeView()
        observeSchedule()
        enableSaveButtons()
    }

    /**
     * Handles the answer to the feature request. When a scan is required and the request was
     * refused, the activity is closed. In every case the final setScanEnabled call leaves the
     * scheduled-scan box matching isGranted.
     */
    override fun onResult(
        isGranted: Boolean,
        missingPermission: Map<String, Boolean>
    ) {
        if (viewModel.isScanNeeded() && !isGranted) {
            activity?.finish()
            setScanEnabled(false)
        }
        if (isGranted && FeatureFlags8.isEnabled()) {
            FeatureFlags8.setScanEnabled(true)
        }
        setScanEnabled(isGranted)
    }

    /**
     * Loads an adaptive banner into rootLayout, using the ad unit id from the string resource,
     * when LicenseHelper.isNotBlocked() returns true; otherwise the container is hidden.
     */
    fun loadBannerAd() {
        val isPlanExpired = LicenseHelper.isNotBlocked()
        if (isPlanExpired) {
            val req = AdLoaderFacade(requireContext(), AdEventLogger())
            req.loadAdaptiveBanner(
                getString(StringRes2.ads_id_menu_scan_setting_banner),
                binding.rootLayout,
                AuthenticatorMapper(10)
            )
        } else {
            binding.rootLayout.visibility = View.GONE
        }
    }

    /**
     * Handles taps on the four schedule radio buttons; the tapped view id becomes scheduleMode.
     * Charging sets frequency 0 and clears every edit icon and label. Each periodic option
     * disables the three periodic buttons until the dialog closes, sets frequency 1, 2 or 3, opens
     * the dialog unless scheduleChanged is set, and shows its own icon and label. Every branch
     * ends with a save, so the charging case can save twice.
     */
    override fun onClick(v: View?) {
        // Any choice here switches the schedule on in memory; the save at the end of the method
        // persists it.
        schedule.setState(true)
        scheduleMode = v!!.id
        if (scheduleMode == ThreatListViewIds.radioButtonOfScanWhileCharging) {
            savedScheduleMode = scheduleMode

            if (schedule.getFrequency() != 0) {
                schedule.setFrequency(0)
                saveSchedule()
            }
            binding.optionLabel.visibility = View.GONE
            binding.footerLabel.visibility = View.GONE
            binding.optionHint.visibility = View.GONE
            binding.radioOff.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
            binding.radioHint.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
            binding.radioOption.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
        } else if (scheduleMode == ThreatListViewIds.radioButtonOfOnceADay) {
            // Blocks further taps on the periodic options while the dialog is open; the dialog's
            // dismiss listener and onResume turn them back on.
            disableSaveButtons()
            schedule.setFrequency(1)
            if (!scheduleChanged) {
                requireActivity().runOnUiThread { showScheduleDialog() }
            }
            binding.radioOff.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds3.ic_edit_icon, 0)
            binding.optionLabel.visibility = View.VISIBLE
            binding.footerLabel.visibility = View.GONE
            binding.optionHint.visibility = View.GONE
            binding.radioHint.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
            binding.radioOption.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
        } else if (scheduleMode == ThreatListViewIds.radioButtonOfOnceAWeek) {
            disableSaveButtons()
            schedule.setFrequency(2)
            if (!scheduleChanged) {
                requireActivity().runOnUiThread { showScheduleDialog() }
            }
            binding.radioHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds3.ic_edit_icon, 0)
            binding.footerLabel.visibility = View.VISIBLE
            binding.optionLabel.visibility = View.GONE
            binding.optionHint.visibility = View.GONE
            binding.radioOff.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
            binding.radioOption.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
        } else if (scheduleMode == ThreatListViewIds.radioButtonOfOnceAMonth) {
            disableSaveButtons()
            schedule.setFrequency(3)
            if (!scheduleChanged) {
                requireActivity().runOnUiThread { showScheduleDialog() }
            }
            binding.radioOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds3.ic_edit_icon, 0)
            binding.optionHint.visibility = View.VISIBLE
            binding.footerLabel.visibility = View.GONE
            binding.optionLabel.visibility = View.GONE
            binding.radioHint.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
            binding.radioOff.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
        }
        saveSchedule()
    }

    /**
     * English ordinal suffix for dayOfMonth. Eleven to nineteen always get "th"; otherwise the
     * last digit decides: 1 and 21 give "st", 2 gives "nd", 23 gives "rd", 28 gives "th".
     */
    private fun getDaySuffix(): String {
        if (dayOfMonth in 11..19) {
            return "th"
        }
        return when (dayOfMonth % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    /**
     * Reverses the grid order: index 0 is Sunday and 6 is Saturday. Each index is one less than
     * the day number that schedule.setDay receives.
     */
    private fun dayNameOf(dayIndex: Int): String? = when (dayIndex) {
        0 -> getString(StringIds.sun)
        1 -> getString(StringIds.mon)
        2 -> getString(StringIds.tue)
        3 -> getString(StringIds.wed)
        4 -> getString(StringIds.thu)
        5 -> getString(StringIds.fri)
        6 -> getString(StringIds.sat)
        else -> null
    }

    /**
     * Prepares the dialog's time picker and its hour, minute, AM and PM labels. If the stored
     * label has at least 14 characters, the hour, minute and AM/PM are read back from fixed
     * positions; otherwise the current time is used and a fresh label is built. The schedule
     * receives the 12-hour value shown in the hour label, with setTimeZone(0) for AM and
     * setTimeZone(1) for PM. The listeners then keep the labels, picker, label text and schedule
     * in step while the user edits.
     */
    private fun setupTimePicker(scheduleView: View?) {
        // Hour and minute shown when the dialog opened or a label was last tapped; the time
        // listener compares minutes against this snapshot to tell which part of the clock moved.
        var selectedHr = 0
        var selectedMin = 0

        val hourText = scheduleView!!.findViewById<TextView>(ThreatListViewIds.hour_text)
        val minuteText = scheduleView.findViewById<TextView>(ThreatListViewIds.minute_text)
        val amText = scheduleView.findViewById<TextView>(ThreatListViewIds.am_text)
        val pmText = scheduleView.findViewById<TextView>(ThreatListViewIds.pm_text)

        // Converts a 24-hour value to the 12-hour clock face: 0 gives 12, 13 gives 1, and 12 stays
        // 12.
        fun to12Hour(hour24: Int): Int = when {
            hour24 == 0 -> 12
            hour24 > 12 -> hour24 - 12
            else -> hour24
        }

        val picker = scheduleView.findViewById<TimePicker>(ThreatListViewIds.time_picker)

        val savedText = scheduleText
        // Example: " at 03 : 20 PM" gives raw hour 3 and "PM", so the label shows "03" and the
        // picker is set to 15. " at 12 : 05 AM" shows "12" and sets the picker to 0.
        if (savedText != null && savedText.length >= 14) {
            val raw = savedText.substring(4, 6).trim().toInt()
            selectedHr = to12Hour(raw)
            val ampm = savedText.substring(12, 14)

            if (ampm == "PM" && selectedHr != 12) {
                hourText.text = if (selectedHr < 10) "0$selectedHr" else "$selectedHr"
                selectedHr += 12
                picker.setCurrentHour(selectedHr)
            } else if (ampm == "AM" && selectedHr == 12) {
                hourText.text = if (selectedHr < 10) "0$selectedHr" else "$selectedHr"
                selectedHr = 0
                picker.setCurrentHour(selectedHr)
            } else {
                picker.setCurrentHour(selectedHr)
                hourText.text = if (selectedHr < 10) "0$selectedHr" else "$selectedHr"
            }


            // Highlights the stored half of the day and records it as 0 for AM or 1 for PM.
            if (savedText.substring(12, 14) == "AM") {
                amText.setBackgroundResource(DrawableIds3.rect_background_left_corner_green)
                pmText.setBackgroundResource(DrawableIds3.rect_background_right_corner)
                schedule.setTimeZone(0)
            } else {
                pmText.setBackgroundResource(DrawableIds3.rect_background_right_corner_green)
                amText.setBackgroundResource(DrawableIds3.rect_background_left_corner)
                schedule.setTimeZone(1)
            }

            selectedMin =
                savedText.substring(9, 11).trim().toInt()
            picker.setCurrentMinute(selectedMin)
            minuteText.text = if (selectedMin < 10) "0$selectedMin" else "$selectedMin"

            // The stored hour is the 12-hour label value; AM or PM is carried separately by
            // setTimeZone.
            schedule.setHourOfDay(Integer.parseInt(hourText.text.toString()))
            schedule.setMinute(Integer.parseInt(minuteText.text.toString()))

        } else {
            // With no usable label, the current time seeds everything. Example: at 15:07 the
            // labels show "03" and "07", PM is highlighted, the label becomes " at 03 : 07 PM",
            // and the schedule stores hour 3, minute 7 and setTimeZone(1).
            val now = Calendar.getInstance()
            val hour24 = now.get(Calendar.HOUR_OF_DAY)
            val minute = now.get(Calendar.MINUTE)
            picker.setCurrentHour(hour24)
            val hour12 = to12Hour(hour24)
            hourText.text = if (hour12 < 10) "0$hour12" else "$hour12"
            picker.setCurrentMinute(minute)
            minuteText.text = if (minute < 10) "0$minute" else "$minute"
            amText.setBackgroundResource(if (hour24 < 12) DrawableIds3.rect_background_left_corner_green else DrawableIds3.rect_background_left_corner)
            pmText.setBackgroundResource(if (hour24 < 12) DrawableIds3.rect_background_right_corner else DrawableIds3.rect_background_right_corner_green)
            val amPm = if (hour24 < 12) "AM" else "PM"

            val minuteStr = if (minute < 10) "0$minute" else "$minute"
            scheduleText = " at ${if (hour12 < 10) "0$hour12" else "$hour12"} : $minuteStr $amPm"
            schedule.setHourOfDay(Integer.parseInt(hourText.text.toString()))
            schedule.setMinute(Integer.parseInt(minuteText.text.toString()))
            selectedHr = Integer.parseInt(hourText.text.toString())
            selectedMin = Integer.parseInt(minuteText.text.toString())
            schedule.setTimeZone(if (hour24 < 12) 0 else 1)
            schedule.setLabel(scheduleText)

        }
        // Moves the picker into the morning half if needed, then keeps the first 12 characters of
        // the label (" at HH : MM ") and appends "AM".
        amText.setOnClickListener {
            if (picker.currentHour >= 12) picker.setCurrentHour(picker.currentHour - 12)
            pmText.setBackgroundResource(DrawableIds3.rect_background_right_corner)
            amText.setBackgroundResource(DrawableIds3.rect_background_left_corner_green)

            if (scheduleText != null && scheduleText!!.length > 12) {
                scheduleText = scheduleText?.substring(0, 12)
            }
            scheduleText += "AM"
            schedule.setTimeZone(0)
            schedule.setLabel(scheduleText)
        }

        // Mirror of the AM handler: moves the picker into the afternoon half and replaces the
        // suffix with "PM".
        pmText.setOnClickListener {
            if (picker.currentHour < 12) picker.setCurrentHour(picker.currentHour + 12)
            amText.setBackgroundResource(DrawableIds3.rect_background_left_corner)
            pmText.setBackgroundResource(DrawableIds3.rect_background_right_corner_green)

            if (scheduleText != null && scheduleText!!.length > 12) {
                scheduleText = scheduleText?.substring(0, 12)
            }
            scheduleText += "PM"

            schedule.setTimeZone(1)
            schedule.setLabel(scheduleText)
        }

        // Looks up the platform TimePicker's internal hours view by its system id name and clicks
        // it, which switches the clock face to hour selection. It then marks the hour label as
        // active and refreshes the snapshot.
        hourText.setOnClickListener {

            @SuppressLint("DiscouragedApi") val accordionViewId = picker.findViewById<View>(
                Resources.getSystem().getIdentifier(
                    "hours", "id", "android"
                )
            )

            accordionViewId.performClick()
            hourText.setBackgroundResource(DrawableIds3.rect_background_green_med)
            minuteText.setBackgroundResource(DrawableIds3.rect_background_med)
            selectedHr = Integer.parseInt(hourText.text.toString())
            selectedMin = Integer.parseInt(minuteText.text.toString())
        }

        // Same for the internal minutes view: switches the clock face to minute selection and
        // marks the minute label as active.
        minuteText.setOnClickListener {

            @SuppressLint("DiscouragedApi") val accordionViewId = picker.findViewById<View>(
                Resources.getSystem().getIdentifier(
                    "minutes", "id", "android"
                )
            )

            accordionViewId.performClick()
            minuteText.setBackgroundResource(DrawableIds3.rect_background_green_med)
            hourText.setBackgroundResource(DrawableIds3.rect_background_med)
            selectedHr = Integer.parseInt(hourText.text.toString())
            selectedMin = Integer.parseInt(minuteText.text.toString())
        }


        // The picker reports a 24-hour value and the suffix follows it: 0–11 is AM, 12–23 is PM.
        // Example: picking 15:20 gives " at 03 : 20 PM".
        picker.setOnTimeChangedListener { _, hourOfDay, minute ->
            try {
                // A minute that differs from the snapshot means the minute hand moved, so the
                // minute label is highlighted.
                if (minute != selectedMin) {
                    hourText.setBackgroundResource(DrawableIds3.rect_background_med)
                    minuteText.setBackgroundResource(DrawableIds3.rect_background_green_med)
                }
                val hr12 = to12Hour(hourOfDay)
                val hrStr = if (hr12 < 10) "0$hr12" else "$hr12"
                val minStr = if (minute < 10) "0$minute" else "$minute"
                hourText.text = hrStr
                minuteText.text = minStr
                // A label longer than 12 characters is rebuilt in the full form with a suffix. A
                // shorter one is rebuilt as the 12-character prefix " at HH : MM " only.
                scheduleText = if (scheduleText != null && scheduleText!!.length > 12) {
                    val ampm = if (hourOfDay < 12) "AM" else "PM"
                    " at $hrStr : $minStr $ampm"
                } else {
                    " at $hrStr : $minStr "
                }
                schedule.setHourOfDay(Integer.parseInt(hourText.text.toString()))
                schedule.setMinute(Integer.parseInt(minuteText.text.toString()))

                if (scheduleText!!.substring(12, 14) == "AM") {
                    amText.setBackgroundResource(DrawableIds3.rect_background_left_corner_green)
                    pmText.setBackgroundResource(DrawableIds3.rect_background_right_corner)
                    schedule.setTimeZone(0)
                } else {
                    amText.setBackgroundResource(DrawableIds3.rect_background_left_corner)
                    pmText.setBackgroundResource(DrawableIds3.rect_background_right_corner_green)
                    schedule.setTimeZone(1)
                }
                schedule.setLabel(scheduleText)
            } catch (_: Exception) {
            }
        }
        hourText.setBackgroundResource(DrawableIds3.rect_background_green_med)
        minuteText.setBackgroundResource(DrawableIds3.rect_background_med)
    }

    /**
     * Builds and shows the schedule dialog for the current scheduleMode. Daily shows only the time
     * picker; weekly adds the weekday grid, defaulting to today; monthly adds a day-of-month field
     * limited to 1–28 and a date picker. Edits go straight into the fields and the schedule
     * object; OK snapshots and saves them, Cancel rolls them back. Touching outside the dialog
     * does not close it.
     */
    private fun showScheduleDialog() {
        val dialog = AlertDialog.Builder(requireContext()).create()

        // Gather Views
        val inflater = this.layoutInflater
        dialogView = inflater.inflate(LayoutIds6.custom_dialog_time_picker, null)

        val okayBtn = dialogView.findViewById<Button>(ThreatListViewIds.okay_btn_time_picker)
        val cancelBtn = dialogView.findViewById<Button>(ThreatListViewIds.cancel_btn_time_picker)
        val weekDayDialog = dialogView.findViewById<LinearLayout>(ThreatListViewIds.weekDay_dialog)
        val gvDays = dialogView.findViewById<GridLayout>(ThreatListViewIds.week_Day_picker)

        val monthView = dialogView.findViewById<LinearLayout>(ThreatListViewIds.month_view)

        val headerLabel = dialogView.findViewById<TextView>(ThreatListViewIds.header_text)

        // The transparent window background lets the inflated layout's own shape show through.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(dialogView)
        // Runs on every close, after OK or Cancel, to undo disableSaveButtons.
        dialog.setOnDismissListener { enableSaveButtons() }

        //for once a month dialog
        dateInput = dialogView.findViewById(ThreatListViewIds.etNumDatePicker)

        if (scheduleMode == ThreatListViewIds.radioButtonOfOnceADay) {

            schedule.setFrequency(1)
            weekDayDialog.visibility = View.GONE

            /** time picker **/
            setupTimePicker(dialogView)
        } else if (scheduleMode == ThreatListViewIds.radioButtonOfOnceAWeek) {

            schedule.setFrequency(2)

            headerLabel.text = getString(StringIds.schedule_once_a_week)

            weekDayDialog.visibility = View.VISIBLE

            /** time picker **/
            setupTimePicker(dialogView)

            // default to today when no day is selected yet
            val todayIndex = Calendar.getInstance()[Calendar.DAY_OF_WEEK]

            val weekArray = viewModel.getWeekdayNames()

            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. It is used minus one
            // as an index into the weekday list and passed to setDay unchanged: Wednesday gives 4,
            // weekArray[3] and setDay(4).
            if (selectedDay == null) { selectedDay = weekArray[todayIndex - 1]; schedule.setDay(todayIndex) }

            // Only the weekly branch adds cells here.
            populateWeekGrid(gvDays)


        } else if (scheduleMode == ThreatListViewIds.radioButtonOfOnceAMonth) {
            schedule.setFrequency(3)

            headerLabel.text = getString(StringIds.schedule_once_a_month)

            monthView.visibility = View.VISIBLE
            dateInput = dialogView.findViewById(ThreatListViewIds.etNumDatePicker)
            // DateRangeFilter checks every keystroke and rejects any input that would take the
            // number outside 1–28.
            dateInput.filters = arrayOf(DateRangeFilter("1", "28"))
            dateInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
                // An empty field shows the select-date error and disables OK; any text enables it
                // again.
                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (charSequence.isEmpty()) {
                        dateInput.error = getString(StringIds.lbl_select_date)
                    }
                    val length = charSequence.isNotEmpty()
                    okayBtn.isEnabled = length
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

            // Prefills a previously chosen day so it survives reopening the dialog;
            // setupDatePicker then reads this text.
            if (dayOfMonth != 0) {
                dateInput.setText(dayOfMonth.toString())
            }
            setupDatePicker()


            /** time picker **/
            setupTimePicker(dialogView)

        }
        // Attaches tap handlers by position: cell i stands for dayNameOf(i) and schedule day i +
        // 1, so cell 0 is Sunday with day 1.
        for (i in 0 until gvDays.childCount) {
            val container = gvDays.getChildAt(i) as TextView
            container.setOnClickListener {
                // reset the previously selected day
                selectedDayView?.setBackgroundResource(DrawableIds3.rect_background)

                // highlight selected day
                container.setBackgroundResource(DrawableIds3.rect_background_green)

                selectedDay = dayNameOf(i)
                selectedDayView = container
                schedule.setDay(i + 1)
                // The label is sent again so the schedule carries the current time text together
                // with the new day.
                schedule.setLabel(scheduleText)

            }

        }

        cancelBtn.setOnClickListener {
            // Does nothing while the charging option or no option is set. Otherwise it returns
            // scheduleMode, scheduleText and selectedDay to the values saved by the last OK or
            // load, then redraws and saves.
            if ((scheduleMode != ThreatListViewIds.radioButtonOfScanWhileCharging) && (scheduleMode != 0)) {
                scheduleMode = savedScheduleMode
                scheduleChanged = true
                dialog.dismiss()
                scheduleText = pendingScheduleText
                dayOfMonth = dayOfMonth
                selectedDay = savedSelectedDay
                // The stored copy drops edits made in the dialog; only the restored mode is saved.
                viewModel.getScheduleByUuid(schedule.getUuid())?.let { schedule = it }
                refreshScheduleView()
                saveSchedule()
            }

        }

        okayBtn.setOnClickListener {
            // Blank text skips the date for daily and weekly schedules but is an error for monthly
            // ones. Values above 28 are refused again here, even though the filter already limits
            // typing.
            if (!StringUtils.isBlank(dateInput.text.toString())) {
                if (Integer.parseInt(dateInput.text.toString().trim()) > Integer.parseInt("28")) {
                    dateInput.error = getString(StringIds.lbl_select_date_error)
                    return@setOnClickListener
                }
                dayOfMonth = Integer.parseInt(dateInput.text.toString().trim())
                schedule.setDate(dayOfMonth)
            } else if (scheduleMode == ThreatListViewIds.radioButtonOfOnceAMonth) {
                dateInput.error = getString(StringIds.lbl_select_date)
                return@setOnClickListener
            }

            // These snapshots are what a later Cancel restores.
            pendingScheduleText = scheduleText

            savedSelectedDay = selectedDay

            // Saves before the redraw and the dismiss; the dismiss listener then re-enables the
            // periodic buttons.
            saveSchedule()

            refreshScheduleView()

            dialog.dismiss()


        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Disables only the daily, weekly and monthly buttons (radioOff, radioHint, radioOption); the
     * charging button stays enabled.
     */
    private fun disableSaveButtons() {
        binding.radioHint.isEnabled = false
        binding.radioOption.isEnabled = false
        binding.radioOff.isEnabled = false
    }

    private fun enableSaveButtons() {
        binding.radioHint.isEnabled = true
        binding.radioOption.isEnabled = true
        binding.radioOff.isEnabled = true
    }

    /**
     * Asks the view model for the stored schedules; the answer comes back through onItems with
     * this fragment as listener.
     */
    private fun observeSchedule() {
        viewModel.getSavedScheduleFromDb(this)
    }

    /**
     * Restores the end option from getThreatCount: 1 selects the 30-day option, 2 the 45-day
     * option, and any other value the 7-day option. The matching scan mode is written back each
     * time.
     */
    private fun restoreEndOption() {
        val savedMode = viewModel.getThreatCount()
        if (savedMode == 1) {
            viewModel.setScanMode(1)
            binding.primaryGroup.check(ThreatListViewIds.radioButtonOfAfter30Day)
        } else if (savedMode == 2) {
            viewModel.setScanMode(2)
            binding.primaryGroup.check(ThreatListViewIds.radioButtonOfAfter45Day)
        } else {
            viewModel.setScanMode(0)
            binding.primaryGroup.check(ThreatListViewIds.radioButtonOfAfter7Day)
        }
    }

    /**
     * Turns scheduled scanning on or off in the checkbox, the field, the view model and the
     * schedule. Enabling also reschedules the scan and shows the schedule group; disabling only
     * hides the group. The box is finally set from isAutoScanEnabled, so it shows the stored
     * result.
     */
    private fun setScanEnabled(enabled: Boolean) {
        binding.checkBoxSecond.isChecked = enabled
        autoScanEnabled = enabled
        viewModel.setScheduledScanEnabled(enabled)
        schedule.setState(enabled)

        if (enabled) {
            viewModel.scheduleScan(hasNoSchedule, schedule)
        }
        if (enabled) {
            binding.secondaryGroup.visibility = View.VISIBLE
        } else {
            binding.secondaryGroup.visibility = View.GONE
        }

        binding.checkBoxSecond.isChecked = viewModel.isAutoScanEnabled()
    }

    /**
     * Controls scanning at boot through setScanOnBoot; it leaves the schedule untouched.
     */
    private fun setAutoScan(enabled: Boolean) {
        binding.checkBoxFirst.isChecked = enabled
        viewModel.setScanOnBoot(enabled)
    }


    /**
     * Applies the schedule list from the view model; a null list is ignored and nothing is
     * redrawn. A non-empty list uses its first entry, fetched again by uuid, and sets selectedDay,
     * dayOfMonth and scheduleText plus their Cancel snapshots from it. An empty list stores a new
     * charging schedule with hasNoSchedule true and requests the list again, so this method runs
     * again with the view model's reply.
     */
    private fun onScheduleLoaded(result: ArrayList<ScanSchedule?>?) {
        if (result == null) return
        if (result.isNotEmpty()) {
            activity?.runOnUiThread {
                hasNoSchedule = false
                schedule = viewModel.getScheduleByUuid(result[0]?.getUuid()!!)!!
                // getDay is 1-based starting from Sunday, so a day of 2 reads weekArray[1].
                selectedDay = viewModel.getWeekdayNames()[schedule.getDay() - 1]
                dayOfMonth = schedule.getDate()
                val savedLabel = schedule.getLabel()
                val label = savedLabel?.toString()
                // A null label leaves the current scheduleText in place.
                if (label != null) {
                    scheduleText = label
                }
                pendingScheduleText = scheduleText
                savedSelectedDay = selectedDay
                schedule.setState(true)

                // Maps frequency 0–3 to the charging, daily, weekly and monthly buttons and sets
                // scheduleMode to the matching view id. Setting isChecked does not call onClick,
                // so no dialog opens. Only the charging case reschedules here.
                when (schedule.getFrequency()) {
                    0 -> {
                        schedule.setFrequency(0)
                        binding.radioFooter.isChecked = true
                        scheduleMode = ThreatListViewIds.radioButtonOfScanWhileCharging
                        viewModel.scheduleScan(hasNoSchedule, schedule)
                    }

                    1 -> {
                        binding.radioOff.isChecked = true
                        scheduleMode = ThreatListViewIds.radioButtonOfOnceADay
                    }

                    2 -> {
                        binding.radioHint.isChecked = true
                        scheduleMode = ThreatListViewIds.radioButtonOfOnceAWeek
                    }

                    3 -> {
                        scheduleMode = ThreatListViewIds.radioButtonOfOnceAMonth
                        binding.radioOption.isChecked = true
                    }
                }
            }
        } else {
            activity?.runOnUiThread {
                hasNoSchedule = true
                schedule.setFrequency(0)
                schedule.setState(true)
                binding.radioFooter.isChecked = true
            }
            saveSchedule()
            observeSchedule()
        }
        // Runs after both branches so the labels follow the new state.
        refreshScheduleView()
    }

    /**
     * ItemsListener callback that answers getSavedScheduleFromDb.
     */
    override fun onItems(items: ArrayList<ScanSchedule?>?) {
        onScheduleLoaded(items)
    }

    /**
     * Input filter for the day-of-month field. It appends the inserted text to the current text
     * and keeps the edit (returns null) only when that number lies between the two bounds, which
     * may be given in either order. Anything else, including text that is not a number, is
     * replaced by an empty string.
     */
    inner class DateRangeFilter() : InputFilter {
        private var minValue = 0
        private var maxValue = 0

        constructor(minValue: String, maxValue: String) : this() {
            this.minValue = minValue.toInt()
            this.maxValue = maxValue.toInt()
        }

        override fun filter(
            source: CharSequence, start: Int, end: Int, dest: Spanned,
            dstart: Int, dend: Int
        ): CharSequence? {
            try {
                val rawValue = dateInput.text.toString()
                // Example with bounds 1–28: current "2" plus typed "5" gives 25 and is kept; "2"
                // plus "9" gives 29 and is dropped; a first "0" gives 0 and is dropped.
                val input = Integer.parseInt(dest.toString() + source.toString())
                return if (isInRange(minValue, maxValue, input)) {
                    null
                } else {
                    ""
                }
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            return ""
        }

        private fun isInRange(
            a: Int, b: Int,
            c: Int
        ): Boolean {
            // Accepts c between a and b inclusive, whichever of the two bounds is larger.
            return if (b > a) c in a..b else c in b..a
        }
    }

    /**
     * Hides the platform DatePicker's year and month views, found by system id name, but only when
     * both are found. If the day field has text, the picker is set to that day in the current
     * month and year, its maximum date is set to now, and the day is stored in the schedule.
     */
    private fun setupDatePicker() {
        val yearPicker = dialogView.findViewById<View>(
            Resources.getSystem().getIdentifier(
                "android:id/year", null, null
            )
        )
        val monthPicker = dialogView.findViewById<View>(
            Resources.getSystem().getIdentifier(
                "android:id/month", null, null
            )
        )

        if (yearPicker != null && monthPicker != null) {
            yearPicker.visibility = View.GONE
            monthPicker.visibility = View.GONE
        }

        val datePicker = dialogView.findViewById<DatePicker>(ThreatListViewIds.date_picker)


        val currentDate = Calendar.getInstance()
        if (dateInput.text.isNotEmpty()) {
            dayOfMonth = Integer.parseInt(dateInput.text.toString().trim())
            datePicker.updateDate(currentDate[Calendar.YEAR], currentDate[Calendar.MONTH], dayOfMonth)
            datePicker.init(
                currentDate[Calendar.YEAR],
                currentDate[Calendar.MONTH],
                dayOfMonth,
                null
            )
            datePicker.maxDate = currentDate.timeInMillis
            schedule.setDate(dayOfMonth)
        }
    }
}
