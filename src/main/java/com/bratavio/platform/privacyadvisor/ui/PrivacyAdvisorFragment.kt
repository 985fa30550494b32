/*
 * Shows the privacy advisor screen: a list of risk groups and a three-slice pie chart of high,
 * medium and low risk app counts, both built from the list in the activity-scoped view model.
 * onCreateView asks the view model for data and observes its LiveData, and each emission replaces
 * dataList, rebuilds the adapter, resets the chart's selection listener and redraws the chart. A
 * list item click or the HighRiskApplicaiton argument leads to onItemClick, which opens the
 * application category screen with a bundle chosen by position. onResume checks dataList and, when
 * it holds no apps, updates a saved state and requests the data again.
 */
package com.bratavio.platform.privacyadvisor.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.bratavio.core.AnimRes
import com.bratavio.core.BindingModel
import com.bratavio.core.ColorResources2
import com.bratavio.core.EventListener3
import com.bratavio.core.ItemAdapter
import com.bratavio.core.ItemClickListener
import com.bratavio.core.Logger2
import com.bratavio.core.PrivacyAdvisorBinding2
import com.bratavio.core.PrivacyAdvisorUtil
import com.bratavio.core.ResourceIds
import com.bratavio.core.ResultFragment
import com.bratavio.core.ViewIdentifiers
import androidx.core.os.bundleOf
import com.bratavio.platform.privacyadvisor.viewmodel.PrivacyAdvisorViewModel
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PrivacyAdvisorFragment : ResultFragment(), ItemClickListener, EventListener3 {

    /**
     * Scoped to the hosting activity, so other fragments of the same activity share this view
     * model instance and its data.
     */
    private val viewModel: PrivacyAdvisorViewModel by activityViewModels()
    private var permissionType: Int = 0
    private val navigationListener: ItemClickListener = this
    /**
     * Starts empty and is replaced by each LiveData emission; handleEmptyData reads it on resume,
     * so before the first emission it still counts as empty.
     */
    private var dataList: List<BindingModel> = ArrayList()
    private val doctorIdKey = "doctor_id"
    private lateinit var executor: ExecutorService
    private lateinit var handler: Handler

    lateinit var manager: RecyclerView.LayoutManager

    override fun onEvent(position: Int, item: Any?): Int = 3

    /**
     * Positions 0, 1, 2 and 3 all navigate with the same action and differ only in the bundle: 0
     * sends key "3", 1 sends "1", 2 sends "2" and 3 sends "0", each with the same string as value.
     * Any other position does nothing.
     */
    override fun onItemClick(position: Int) {

        val bundle: Bundle
        when (position) {
            0 -> {
                bundle = bundleOf(Pair("3","3"))
                findNavController(this).navigate(
                    ViewIdentifiers.privacy_advisor_to_application_category,bundle
                )
            }

            1 -> {
                bundle = bundleOf(Pair("1","1"))
                findNavController(this).navigate(
                    ViewIdentifiers.privacy_advisor_to_application_category,bundle
                )
            }

            2 -> {
                bundle = bundleOf(Pair("2","2"))
                findNavController(this).navigate(
                    ViewIdentifiers.privacy_advisor_to_application_category,bundle
                )
            }
            3 -> {

                bundle = bundleOf(Pair("0","0"))
                findNavController(this).navigate(
                    ViewIdentifiers.privacy_advisor_to_application_category,bundle
                )
            }

        }
    }

    lateinit var binding: PrivacyAdvisorBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = PrivacyAdvisorBinding2.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        viewModel.getDataList()

        // The info icon belongs to the activity's toolbar, not this fragment's layout, so it is
        // found through the activity and stays visible until its click handler hides it.
        val infoIcon = requireActivity().findViewById<ImageView>(ViewIdentifiers.toolbarInfo)
        infoIcon.visibility = View.VISIBLE
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        infoIcon.setOnClickListener {
            setIconVisible(infoIcon, false)
            viewModel.showInformation(true)
            findNavController(this).navigate(ViewIdentifiers.privacy_advisor_to_info)
        }
        viewModel.getDataList()
        manager = LinearLayoutManager(requireContext())
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed. The emitted list
        // must be non-null, and every emission builds a new adapter and chart listener instead of
        // updating the old ones.
        viewModel.getDataListLiveData().observe(viewLifecycleOwner) { list ->
            dataList = list!!
            Logger2.logMessage("PRIVACY ADVISOR", 1, "dataList: $dataList")
            binding.adviceList.apply {
                adapter = ItemAdapter(dataList, navigationListener, requireContext())
                layoutManager = manager
            }

            // The count shown when nothing is selected is taken from the first group at this
            // emission; an empty list gives 0.
            binding.chart.setOnChartValueSelectedListener(
                PieChartSelectionListener(requireContext(), binding, dataList.firstOrNull()?.apps?.size ?: 0)
            )
            drawPieChart(requireContext(), dataList)
        }
        executor = Executors.newSingleThreadExecutor()
        handler = Handler(Looper.getMainLooper())
        val hREntries = arguments?.getInt("HighRiskApplicaiton")
        // hREntries is null when there are no arguments, but Bundle.getInt returns 0 for a missing
        // key, so any argument bundle without this key also triggers the position 0 navigation.
        if (hREntries == 0) {
            navigationListener.onItemClick(0)
            val doctorId = arguments?.getInt(doctorIdKey)
        }
        arguments?.apply {
            // permissionType stays 0 unless the key is present.
            if (this.containsKey("Permission_Type")) {
                permissionType = this.getInt("Permission_Type")
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the empty check and possible refetch repeat each time the
        // screen returns to the foreground.
        handleEmptyData()
    }

    private class PieChartSelectionListener(
        context: Context, binding: PrivacyAdvisorBinding2, size: Int
    ) : OnChartValueSelectedListener {
        private val mContext: Context = context
        private val chart: PieChart = binding.chart
        /**
         * Padded to two digits for the center text: 7 gives "07", 12 gives "12".
         */
        private val mHighRiskAppSize: String = if (size >= 10) {
            size.toString()
        } else {
            "0$size"
        }

        /**
         * e.y holds the raw app count given to PieEntry in drawPieChart, not the percentage, so a
         * slice of 3 apps shows "03" with its label.
         */
        override fun onValueSelected(e: Entry, h: Highlight) {
            val appCount: String
            val label: String

            if (e.y.toInt() >= 10) {
                appCount = e.y.toInt().toString()
            } else {
                appCount = "0${e.y.toInt()}"
            }

            // Every entry on this chart is a PieEntry, so the cast gives access to the slice
            // label.
            label = (e as PieEntry).label


            chart.setCenterText(mContext.getString(ResourceIds.pie_chart_centre_text, appCount, label))
            chart.invalidate()
        }

        /**
         * Restores the default high-risk text when the selection is cleared.
         */
        override fun onNothingSelected() {
            chart.setCenterText(mContext.getString(ResourceIds.high_risk_apps, mHighRiskAppSize))
            chart.invalidate()
        }

    }

    private fun drawPieChart(
        context: Context, dataList: List<BindingModel>
    ) {

        binding.chart.apply {
            // FOR RENDERING CHART IN THE APP
            setUsePercentValues(true)
            description.setEnabled(false)
            setExtraOffsets(5f, 10f, 5f, 5f)

            // On an empty list only the percent mode, description and offsets are applied and the
            // chart keeps whatever data it had; leaving the apply block also ends the function.
            if (dataList.isEmpty()) {
                return@apply
            }
            dragDecelerationFrictionCoef = 0.95f

            // Same two-digit padding as the selection listener, so the initial center text matches
            // what onNothingSelected restores.
            val dataSize = if (dataList[0].apps.size >= 10) {
                dataList[0].apps.size.toString()
            } else {
                "0" + dataList[0].apps.size
            }
            centerText = getString(ResourceIds.high_risk_apps, dataSize)

            setCenterTextSize(16f)
            setCenterTextTypeface(Typeface.DEFAULT_BOLD)
            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)

            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(110)
            holeRadius = 78f
            transparentCircleRadius = 81f
            setDrawCenterText(true)

            rotationAngle = 180f
            isRotationEnabled = false
            isHighlightPerTapEnabled = true

            animateY(
                1400, Easing.EaseInOutQuad
            )

            legend.setEnabled(false)
            // entry label styling
            setEntryLabelColor(Color.WHITE)
            setDrawEntryLabels(false)

            setEntryLabelTextSize(12f)

            val entries = ArrayList<PieEntry>()

            // Slices are added in index order 0, 1, 2 as high, medium and low risk, so dataList
            // needs at least three groups here, and the red, yellow and green colors below line up
            // with them by position.
            entries.add(
                PieEntry(
                    dataList[0].apps.size.toFloat(),
                    context.getString(ResourceIds.high_risk_applications)
                )
            )
            entries.add(
                PieEntry(
                    dataList[1].apps.size.toFloat(),
                    context.getString(ResourceIds.medium_risk_applications)
                )
            )
            entries.add(
                PieEntry(
                    dataList[2].apps.size.toFloat(),
                    context.getString(ResourceIds.low_risk_applications)
                )
            )

            val dataSetRender = PieDataSet(entries, getString(ResourceIds.apps_risk_level)).apply {
                    this.setDrawIcons(false)
                    setSliceSpace(5f)
                    setIconsOffset(MPPointF(0f, 40f))
                    setSelectionShift(5f)

                }

            // ADDING COLORS TO CHART
            val data = ArrayList<Int>()

            data.add(
                ContextCompat.getColor(requireContext(), ColorResources2.color_red)
            )
            data.add(
                ContextCompat.getColor(requireContext(), ColorResources2.color_yellow)
            )
            data.add(
                ContextCompat.getColor(
                    requireContext(),
                    ColorResources2.color_green
                )
            )

            // assign pie chart pie data
            dataSetRender.setColors(data)
            val pieData = PieData(dataSetRender)
            pieData.setValueFormatter(PercentFormatter())
            // A text size of 0 hides the slice values; with entry labels also off, the only text
            // on the chart is the center text.
            pieData.setValueTextSize(0F)

            // setting data on the chart
            binding.chart.data = pieData
            // Clears any earlier selection so the center text matches the default high-risk text
            // set above.
            binding.chart.highlightValues(null)

            binding.chart.invalidate()
        }
    }

    /**
     * GONE removes the view from layout, so the toolbar does not keep the icon's space.
     */
    private fun setIconVisible(view: ImageView, isVisible: Boolean) {
        if (isVisible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    private fun handleEmptyData() {
        // Treats a list whose first three groups all have no apps the same as an empty list; a
        // non-empty list must hold at least three groups.
        if (dataList.isEmpty() || (dataList[0].apps.isEmpty() && dataList[1].apps.isEmpty() && dataList[2].apps.isEmpty())) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessageDeferred("PRIVACY ADVISOR", 1, "Privacy Advisor Data is Null or empty")
            }
            val context = requireContext()
            // Stores the flag before asking for the data again; the new list reaches the screen
            // through the LiveData observer, not through this method.
            PrivacyAdvisorUtil.setPrivacyAdvisorState2(context, true)
            viewModel.getDataList()
        }
    }

}
