/*
 * Runs an anti-theft introduction pager inside its host activity, borrowing the activity's toolbar
 * and skip button and restyling them while it is shown. Swipes and the next button both go through
 * setCurrentPage, which toggles the skip button. Once the position passes the last page,
 * setCurrentPage disables sync in the shared view model and opens the PIN dialog, the same path
 * skipping takes. The PIN result comes back through onPinVerified: a failed check finishes the
 * activity, and a passed one relaunches AntiTheftActivity without the info page.
 */
package com.bratavio.platform.antitheft.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.AntiTheftNotificationConfig
import com.bratavio.core.AntiTheftPagerAdapter
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.FragmentAntiTheftInfoBinding
import com.bratavio.core.ImageItem
import com.bratavio.core.IntruderStrings
import com.bratavio.core.Logger2
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.PinCallback
import com.bratavio.core.PinViewModel
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.ViewIds2
import com.bratavio.platform.antitheft.viewmodel.AntiTheftViewModel

/**
 * Passes itself as the first argument to PinDialogHelper.show and receives the outcome in
 * onPinVerified.
 */
class AntiTheftInfoFragment : Fragment(), PinCallback {

    /**
     * Both view models are scoped to the host activity, so loading, sync and license state are
     * shared with its other fragments.
     */
    private val viewModel: AntiTheftViewModel by activityViewModels()
    private val pinViewModel: PinViewModel by activityViewModels()

    private var pages: List<ImageItem> = emptyList()
    /**
     * Index into pages that can go one past the end: with 3 pages, pressing next on index 2 stores
     * 3.
     */
    private var currentPosition: Int = 0

    private lateinit var binding: FragmentAntiTheftInfoBinding
    private lateinit var toolbar: Toolbar
    private lateinit var skipButton: Button
    /**
     * onResume reopens the PIN dialog only while this is true.
     */
    private var needsSetup = false

    /**
     * Ends the intro by showing the PIN dialog with the anti-theft title, hiding skip and swapping
     * the green toolbar background set in onCreateView back to the default one.
     */
    private fun setupToolbar() {
        val title = getString(IntruderStrings.anti_theft)
        PinDialogHelper.instance.show(this, requireActivity(), title, false)
        skipButton.visibility = View.GONE
        val toolbarDrawable = AppDrawableIds.toolbar
        toolbar.setBackgroundResource(toolbarDrawable)
    }

    // Shows the skip button on every intro page but the last; moving past the last page ends the intro.
    private fun setCurrentPage(position: Int, animate: Boolean) {
        currentPosition = position
        if (position < pages.size) {
            skipButton.visibility = View.VISIBLE
        }
        if (currentPosition == pages.size - 1) {
            skipButton.visibility = View.GONE
        }
        // Only onNextClick can reach pages.size, because onPageSelected reports existing page
        // indexes.
        if (currentPosition == pages.size) {
            viewModel.setSyncEnabled(false)
            setupToolbar()
        }
        // Swipes pass false because the pager is already on that page.
        if (animate) {
            binding.viewPager.currentItem = currentPosition
        }
    }

    private fun onBackClick() {
        // Updates the loading flag from the license state before handing the back press to the
        // activity.
        viewModel.setLoading(viewModel.hasLicense())
        val activity: ComponentActivity? = activity
        activity?.onBackPressed()
    }

    private fun onNextClick() {
        setCurrentPage(binding.viewPager.currentItem + 1, true)
    }

    private fun onSkipClick() {
        viewModel.setSyncEnabled(false)
        setupToolbar()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAntiTheftInfoBinding.inflateWithComponent(layoutInflater)
        // The toolbar, skip button and info and setting icons belong to the activity layout, so
        // this fragment changes views it does not own.
        toolbar = requireActivity().findViewById(ViewIds2.toolbar)
        val greenToolbar = AppDrawableIds.toolbar_green
        toolbar.setBackgroundResource(greenToolbar)
        val backArrowDrawable = AppDrawableIds.arrow_back
        toolbar.setNavigationIcon(backArrowDrawable)
        skipButton = requireActivity().findViewById(ViewIds2.skipButton)
        skipButton.visibility = View.VISIBLE
        val toolbarInfo = requireActivity().findViewById<ImageView>(ViewIds2.antitheftToolbarInfo)
        toolbarInfo.visibility = View.GONE
        val toolbarSetting = requireActivity().findViewById<ImageView>(ViewIds2.antiTheftToolbarSetting)
        toolbarSetting.visibility = View.GONE
        arguments
        toolbar.setNavigationOnClickListener { onBackClick() }
        // Clears the anti-theft config notification, when a helper instance exists, and its card
        // each time the view is created.
        val helper = NotificationHelper.getInstance()
        if (helper != null) {
            val appContext = AppController.getAppContext()
            helper.remove2(appContext, AntiTheftNotificationConfig())
        }
        NotificationReceiver.removeCard("AntitheftConfig")
        viewModel.getShowInformation().observe(viewLifecycleOwner) { showInfo ->
            if (!viewModel.hasLicense() && showInfo == false) {
            }
        }
        pages = viewModel.getIntroItems()
        val ctx = requireContext()
        val adapter = AntiTheftPagerAdapter(ctx, pages)
        binding.viewPager.adapter = adapter
        val tabLayout = binding.tabLayout
        tabLayout.setupWithViewPager(binding.viewPager)
        // Makes the tab indicators unclickable, so pages change only by swiping or the next
        // button.
        val tabTouchables = binding.tabLayout.touchables
        for (touchable in tabTouchables) {
            touchable.isClickable = false
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                setCurrentPage(position, false)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.button.setOnClickListener { onNextClick() }
        skipButton.setOnClickListener { onSkipClick() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the loading flag whenever the fragment returns to the foreground.
        viewModel.setLoading(viewModel.hasLicense())
        if (needsSetup) {
            setupToolbar()
        }
    }

    override fun onPinVerified(isAuthenticated: Boolean, isFromPinPopUp: Boolean) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP_PIN", 1, "AntitheftInfoFragment onPinEntered  : $isAuthenticated")
        }
        // A failed PIN closes the whole activity with a slide-out transition instead of returning
        // to the intro.
        if (!isAuthenticated) {
            val activity = activity
            if (activity != null) {
                activity.finish()
                activity.overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
            }
        } else {
            // Restarts AntiTheftActivity with INFO_PAGE false; CLEAR_TOP removes activities above
            // an existing instance, and this one is then finished.
            val intent = Intent(activity, AntiTheftActivity::class.java).apply {
                putExtra("INFO_PAGE", false)
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            val activity = activity
            if (activity != null) {
                activity.finish()
            }
        }
    }
}
