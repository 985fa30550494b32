/*
 * Runs a swipeable onboarding tour whose page list depends on the flow passed in the "FlowType"
 * extra. onCreate fills pageKeys through populatePages, hands that list to OnboardingPagerAdapter,
 * then draws the dot indicator and footer for page 0. After that, each page selection re-runs
 * updateDots and updateFooter for the new position, so the dots and footer follow the pager. Skip
 * and Get started both close the activity, while Next moves one page forward.
 */
package com.bratavio.platform.activities

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.bratavio.mdrs.AppLog
import com.bratavio.mdrs.OnboardingFlow
import com.bratavio.platform.AppContextProvider
import com.bratavio.platform.fragments.OnboardingPagerAdapter
import com.bratavio.platform.ui.ColorRes
import com.bratavio.platform.ui.IdRes
import com.bratavio.platform.ui.LayoutRes

/**
 * Onboarding pager activity with ViewPager
 */
class ScrOnboardingPagerActivity : AppCompatActivity(), View.OnClickListener {

    private var pager: ViewPager? = null
    private var dotsLayout: LinearLayout? = null
    /**
     * Ordered OnboardingFlow page keys. Its size drives the dot count and the last-page check, so
     * it must be filled before the adapter and indicators are built.
     */
    private var pageKeys: ArrayList<Int>? = null
    private var dots: Array<TextView>? = null

    /**
     * Kept when there are no extras at all; if extras exist without the key, getInt yields 0
     * instead.
     */
    private var flowType = OnboardingFlow.fullFlow()

    /**
     * Rebuilds the indicator from scratch on every call. It clears the layout, adds one grey dot
     * per page, then recolours the dot at position orange. Position must be a valid index into
     * pageKeys, e.g. 0..2 in the short flow.
     */
    fun updateDots(position: Int) {
        dotsLayout!!.removeAllViews()
        dots = Array(pageKeys!!.size) { i: Int ->
            TextView(this).also { dot ->
                dot.text = Html.fromHtml("&#9679;")
                dot.textSize = 25f
                dot.setPadding(8, 0, 8, 0)
                dot.setTextColor(resources.getColor(ColorRes.phone_help_seperator))
                dotsLayout!!.addView(dot)
            }
        }
        dots!![position].setTextColor(resources.getColor(ColorRes.color_orange_check))
    }

    /**
     * Appends rather than replaces, so a second call would duplicate pages. The full flow yields
     * five pages, and the short flow yields three that share the first two; any other value adds
     * none.
     */
    fun populatePages(flow: Int) {
        if (flow == OnboardingFlow.fullFlow()) {
            pageKeys!!.add(OnboardingFlow.pageWelcome())
            pageKeys!!.add(OnboardingFlow.pageFeatures())
            pageKeys!!.add(OnboardingFlow.pageProtection())
            pageKeys!!.add(OnboardingFlow.pageBackup())
            pageKeys!!.add(OnboardingFlow.pageSupport())
        } else if (flow == OnboardingFlow.shortFlow()) {
            pageKeys!!.add(OnboardingFlow.pageWelcome())
            pageKeys!!.add(OnboardingFlow.pageFeatures())
            pageKeys!!.add(OnboardingFlow.pageFinish())
        }
    }

    fun nextPage() {
        // ViewPager clamps the index to its last page, so Next at the end stays there. An actual
        // page change fires onPageSelected, which refreshes the dots and footer.
        pager!!.setCurrentItem(pager!!.currentItem + 1, true)
    }

    fun updateFooter(position: Int) {
        val footer = findViewById<View>(IdRes.onboarding_feature_footer) as RelativeLayout
        val getStarted = findViewById<View>(IdRes.onboarding_feature_get_started) as RelativeLayout

        // With five pages, position 4 swaps the footer for the get-started panel; with three
        // pages, position 2 does.
        if (position == pageKeys!!.size - 1) {
            // Last page
            footer.visibility = View.GONE
            getStarted.visibility = View.VISIBLE
        } else {
            footer.visibility = View.VISIBLE
            getStarted.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Get started and Skip both just close the activity without setting a result.
            IdRes.btn_get_started -> {
                finish()
            }
            IdRes.tvSkip -> {
                finish()
            }
            IdRes.tvNext -> {
                nextPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppLog.isEnabled) {
            AppLog.log("DASHBOARD_UI", 1, "ScrOnboardingPagerActivity:onCreate ")
        }
        setContentView(LayoutRes.phone_onboarding_pager)

        val extras = intent.extras
        if (extras != null) {
            flowType = extras.getInt("FlowType")
        }

        pager = findViewById(IdRes.viewpager)
        dotsLayout = findViewById(IdRes.layout_dot)
        pageKeys = ArrayList()

        // Must run before the adapter is created, since the adapter is given this list.
        populatePages(flowType)

        val adapter = OnboardingPagerAdapter(AppContextProvider.getContext(), pageKeys!!)
        pager!!.adapter = adapter
        // Gap in pixels between adjacent pages while swiping.
        pager!!.pageMargin = 20

        // The page-change listener is not attached yet and only reacts to later selections, so
        // page 0's dots and footer are drawn here directly.
        updateDots(0)
        updateFooter(0)

        val getStartedBtn = findViewById<View>(IdRes.btn_get_started) as Button
        getStartedBtn.setOnClickListener(this)

        val skipBtn = findViewById<View>(IdRes.tvSkip) as TextView
        val nextBtn = findViewById<View>(IdRes.tvNext) as TextView
        skipBtn.setOnClickListener(this)
        nextBtn.setOnClickListener(this)

        pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Fires for swipes and for nextPage alike, keeping the indicator and footer in step
            // with the visible page.
            override fun onPageSelected(position: Int) {
                updateDots(position)
                updateFooter(position)
            }

            override fun onPageScrollStateChanged(value: Int) {
            }
        })
    }
}
