package com.bratavio.platform.screentime.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bratavio.core.AnimRes
import com.bratavio.core.LayoutBindingBase
import com.bratavio.core.StringIds
import com.bratavio.platform.features.ScreenTimeUtil
import com.bratavio.platform.screentime.backend.ScreenTimeController
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * The screen time report (ScreenTimeFragment's report row): today's use against the daily limit,
 * the apps used most today in the pie chart, and the use of the last seven days, all from the
 * host's usage stats.
 */
class ScreenTimeReportFragment : Fragment() {
    private lateinit var binding: LayoutBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutBindingBase.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        binding.title.text = getString(StringIds.screen_time)
        binding.progressBarChart.visibility = View.VISIBLE
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            val today = withContext(Dispatchers.IO) { usage(context, 0) }
            val week = withContext(Dispatchers.IO) { (0 downTo -6).sumOf { usage(context, it).values.sum() } }
            binding.progressBarChart.visibility = View.GONE
            val total = today.values.sum()
            val limit = ScreenTimeUtil.getScreenTimeCount().toLong()
            binding.settotalHour.text = format(total)
            binding.totalHourGraph.text = format(total)
            binding.todayMoreLessImg.text = if (limit > 0) format(limit) else ""
            binding.weeklytotalHour.text = format(week)
            val top = today.entries.sortedByDescending { it.value }.take(TOP_APPS)
            binding.idPieChart.data = PieData(PieDataSet(top.map { PieEntry(it.value.toFloat(), label(context, it.key)) }, ""))
            binding.idPieChart.centerText = format(total)
        }
        return binding.root
    }

    companion object {
        private const val TOP_APPS = 5

        /** Minutes per app on the day dayOffset days from today; empty when usage stats are not available. */
        private fun usage(context: Context, dayOffset: Int): Map<String, Long> =
            ScreenTimeController.getUsageByDate(context, Date(ScreenTimeController.getTimeStamp(dayOffset))) ?: emptyMap()

        /** "2 h 15 min" for 135 minutes. */
        fun format(minutes: Long): String = "${minutes / 60} h ${minutes % 60} min"

        private fun label(context: Context, packageName: String): String = try {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            packageName
        }
    }
}
