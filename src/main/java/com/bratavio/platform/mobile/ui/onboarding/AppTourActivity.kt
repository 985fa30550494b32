/*
 * Runs a paged onboarding tour. The view model supplies the pages, a ViewPager shows them, and a
 * row of dot images tracks the selected page. Both the next button and swipes go through showPage,
 * which updates currentPage, toggles the skip button and calls finishTour once the index reaches
 * the page count. finishTour either just closes the activity, when a stored force-update flag is
 * 1, or opens SuccessFailResultActivity with a success result and then closes. On creation the
 * activity also reloads settings on the main thread and publishes the change.
 */
package com.bratavio.platform.mobile.ui.onboarding

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bratavio.core.ActivityAppTourBinding
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.LicenseStatusManager
import com.bratavio.core.MiscDrawableIds
import com.bratavio.core.OnboardItem
import com.bratavio.core.OnboardPagerAdapter
import com.bratavio.core.PreferenceStore
import com.bratavio.platform.mobile.ui.common.SuccessFailResultActivity
import com.bratavio.platform.mobile.viewmodel.OnBoardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppTourActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAppTourBinding
    private lateinit var onBoardingViewModel :OnBoardingViewModel
    /**
     * Index of the selected page. It becomes tourPages.size, one past the last page, when the next
     * button is pressed on the last page.
     */
    private var currentPage = 0
    /**
     * Set once in onCreate before createDots runs and before any page is shown; both createDots
     * and showPage size their work from it.
     */
    private var tourPages: List<OnboardItem> = emptyList()
    
    private fun finishTour() {
        // Reads key PREF_SHOW_FORCUPDATE_RESET from the Mobsec store and defaults to 0 when unset.
        // Only the value 1 skips the result screen.
        val isForceUpdateRequired = PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec", "PREF_SHOW_FORCUPDATE_RESET", 0)
        
        if (isForceUpdateRequired  == 1)
        {
            finish()
            return
        }

        // The same string array is passed both as the result extra and inside the start options
        // bundle.
        val message = arrayOf("success", "registration")
        val options = bundleOf("registration" to message)

        val intent = Intent(this, SuccessFailResultActivity::class.java)
        intent.putExtra("result", message)
        startActivity(intent, options)
        // Finishing after starting the result screen leaves the tour off the back stack.
        finish()
    }

    /**
     * The checks run in order against tourPages.size. With 3 pages, page 1 shows skip, page 2
     * shows it and then hides it, and page 3 matches neither skip check and finishes the tour.
     */
    private fun showPage(page: Int, smooth: Boolean) {
        currentPage = page

        // Show skip button while a tour page is selected
        if (currentPage < tourPages.size) {
            binding.skipButton.visibility = View.VISIBLE
        }

        // Hide skip button on the last page
        if (currentPage == tourPages.size - 1) {
            binding.skipButton.visibility = View.GONE
        }

        // Finish tour
        if (currentPage == tourPages.size) {
            finishTour()
        }

        // Move to selected page
        if (smooth) {
            // Only the next button passes true. Swipes and onPageSelected pass false because the
            // pager has already moved, so the item is not set a second time.
            binding.viewPager.setCurrentItem(currentPage)
        }
    }

    private fun onNextClick(view: View) {
        // Steps from the pager's own current item rather than from currentPage, so the result
        // stays correct after swipes.
        showPage(binding.viewPager.currentItem + 1, true)
    }

    private fun onSkipClick(view: View) {
        finishTour()
    }

    /**
     * Every child of SiderDots is cast to ImageView, and the cast throws for any other view. The
     * dot at currentPosition gets the dash drawable and all the others get the circle.
     */
    private fun updateDots(currentPosition: Int) {
        val dotsCount = binding.SiderDots.childCount
        for (i in 0 until dotsCount) {
            val view = binding.SiderDots.getChildAt(i)
            val imageView = view as ImageView

            val mContext = AppController.getAppContext().applicationContext

            if (i == currentPosition) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, MiscDrawableIds.indicator_dash_bg))
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(mContext, MiscDrawableIds.indicator_circle_bg))
            }
        }
    }

    private fun createDots() {
        // An empty tour still gets one dot, so dots[0] below always exists.
        val dotCount = if (tourPages.isEmpty()) 1 else tourPages.size
        val dots = arrayOfNulls<ImageView>(dotCount)
        // All dots share this one params object. setMargins takes raw pixels, so the 8s are
        // pixels, not dp.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(8, 0, 8, 0)

        val mContext = AppController.getAppContext().applicationContext

        for (i in 0 until dotCount) {
            dots[i] = ImageView(mContext)
            dots[i]!!.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    MiscDrawableIds.indicator_circle_bg
                )
            )
            dots[i]!!.layoutParams = params
            binding.SiderDots.addView(dots[i])
        }
        // The first page starts selected, so dot 0 is switched to the dash drawable after all dots
        // have been added.
        dots[0]!!.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                MiscDrawableIds.indicator_dash_bg
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppTourBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        onBoardingViewModel = ViewModelProvider(this).get(OnBoardingViewModel::class.java)
        tourPages = onBoardingViewModel.getTourItems()

        // View pager adapter
        val pagerAdapter = OnboardPagerAdapter(this, tourPages)
        binding.viewPager.adapter = pagerAdapter

        // Tab layout; its tabs are not tappable
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The tabs only mirror the pager. Making them non-clickable leaves paging to swipes and
        // the two buttons.
        for (view in binding.tabLayout.touchables) {
            view.isClickable = false
        }

        // Create slider dots
        createDots()

        // onPageSelected fires for both swipes and setCurrentItem, which keeps currentPage, the
        // skip button and the dots in step. The other two callbacks do nothing.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                showPage(position, false)
                updateDots(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Click listener: next button
        binding.nextButton.setOnClickListener { onNextClick(it) }

        // Click listener: skip button
        binding.skipButton.setOnClickListener { onSkipClick(it) }


        // Reload the settings and publish the change
        val jobHandler = CoroutineScope(Dispatchers.Main + SupervisorJob())
        // The scope has its own SupervisorJob and is not tied to the activity lifecycle, so this
        // work is not cancelled when the tour finishes.
        jobHandler.launch {
            withContext(Dispatchers.Main) {
                // Reload comes first so the fresh settings are what is published. The
                // license refresh runs before listeners and the service manager are told of the
                // change.
                AppController.getInstance().getSettings().refresh()
                val appContext = AppController.getInstance()
                val settingsChange = appContext.getSettings()
                LicenseStatusManager.getInstance().refresh(true)
                appContext.notifyEvent(6, settingsChange, 65)
                AppController.getInstance().getServiceManager().showNotification(settingsChange)
            }
        }
    }
}
