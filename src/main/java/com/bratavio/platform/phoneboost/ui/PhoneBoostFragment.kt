/*
 * Runs the phone boost screen by driving an animation from the shared view model's running flag.
 * While boosting runs, the first frames loop and a toast is re-shown on each loop. When boosting
 * stops, a closing segment plays once. After that, either an interstitial ad is requested or the
 * ad is skipped. The ad callbacks then navigate to the results screen through `safelyNavigate2`.
 */
package com.bratavio.platform.phoneboost.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import com.bratavio.core.AdHost
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.Logger2
import com.bratavio.core.MemoryCleanIds
import com.bratavio.core.NavFragmentKt
import com.bratavio.core.LicenseHelper
import com.bratavio.core.FragmentPhoneBoostBinding
import com.bratavio.core.StringResources
import com.bratavio.platform.phoneboost.viewmodel.PhoneBoostViewModel

class PhoneBoostFragment : Fragment(), AdHost.AdEventListener {
    /**
     * Scoped to the hosting activity, so this fragment shares one view model instance with the
     * activity's other fragments.
     */
    private val viewModel: PhoneBoostViewModel by activityViewModels()
    private var resultsPending: Boolean = false
    private lateinit var binding: FragmentPhoneBoostBinding
    /**
     * First assigned in `onAnimationStart`; every later `cancel()` call assumes a start has
     * already happened.
     */
    private lateinit var toast: Toast
    private var isAnimating = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhoneBoostBinding.inflate(inflater, container, false)

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out);

        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {

            // Loop the first segment of the animation while boosting runs
            override fun onAnimationStart(animation: Animator) {
                isAnimating = false
                // Frames 0 to 70 loop indefinitely until boosting stops.
                binding.animationView.setMinAndMaxFrame(0, 70)
                binding.animationView.repeatCount = ValueAnimator.INFINITE
                toast = Toast.makeText(activity, com.bratavio.core.R.string.boosting_in_progress_toast, Toast.LENGTH_SHORT)
                toast.show()
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
                // Cancelling the previous toast before showing a new one keeps them from queuing
                // up while the loop repeats.
                toast.cancel()
                toast = Toast.makeText(activity, com.bratavio.core.R.string.boosting_in_progress_toast, Toast.LENGTH_SHORT)
                toast.show()
            }
        })

        // Tied to the view lifecycle. Any value other than true, including null, takes the closing
        // branch.
        viewModel.boostRunningLiveData.observe(viewLifecycleOwner) { isRunning ->
            if (isRunning == true) {
                binding.animationView.playAnimation()
                resultsPending = false
                isAnimating = false
            } else {
                // Play the closing segment, then move on to the ad or the results
                binding.animationView.removeAllAnimatorListeners()
                // `repeatCount` is still `INFINITE` from the first listener. The first repeat
                // callback therefore means frames 60 to 153 have played through once.
                binding.animationView.setMinAndMaxFrame(60, 153)
                binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {
                        System.out.println("Animation** Start !!!!   2")
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    // Removing listeners and cancelling here makes `showInterstitialAd` run once
                    // per closing segment, not once per repeat.
                    override fun onAnimationRepeat(animation: Animator) {
                        toast.cancel()
                        binding.animationView.removeAllAnimatorListeners()
                        binding.animationView.loop(false)
                        binding.animationView.cancelAnimation()
                        showInterstitialAd()
                    }
                })
            }
        }
        return binding.root
    }

    override fun onAdLoaded() {}
    override fun onAdImpression() {}
    /**
     * Navigation happens as soon as the ad appears, not when it is dismissed. `onError` takes the
     * same route, so the results screen is reached whether or not an ad loads.
     */
    override fun onAdShown() {
        resultsPending = true
        NavFragmentKt.findNavController(this).safelyNavigate2(MemoryCleanIds.action_nav_boost_to_nav_boost_results)
    }
    override fun onAdDismissed() {}
    override fun onAdClicked() {}
    override fun onError(error: String) {
        resultsPending = true
        NavFragmentKt.findNavController(this).safelyNavigate2(MemoryCleanIds.action_nav_boost_to_nav_boost_results)
    }

    /**
     * Any navigate failure is swallowed, and it is logged only while Logger2 is enabled.
     */
    fun NavController.safelyNavigate2(actionId: Int, bundle: Bundle? = null) {
        try {
            navigate(actionId, bundle)
        } catch (e: Exception) {
            if (!Logger2.loggingEnabled) {
                return
            }
            Logger2.logMessage("AboutProtection", 1, "Mobsec PhoneBoostFragment safelyNavigate()")
        }
    }
    fun showInterstitialAd() {
        // When the license check reports blocked, no ad is loaded and `onAdShown` is called
        // directly to reach the results screen. Otherwise this fragment is passed as the listener
        // that receives the ad callbacks.
        if (LicenseHelper.isNotBlocked()) {
            val adLoader = AdLoaderFacade(requireContext(), this)
            adLoader.loadFullscreen(getString(com.bratavio.core.R.string.ads_id_boost_interstitial), requireActivity())
        } else {
            onAdShown()
        }
    }
}
