/*
 * Loads a Google Mobile Ads native ad for one ad unit and renders it into the container passed to
 * the constructor. Construction builds an AdLoader with muted video options and a
 * NativeAdLoadedListener, but no request is sent until showAd calls adLoader.loadAd. When the SDK
 * delivers an ad, the inner listener destroys the previous one, inflates a layout chosen by
 * layoutType, fills it through bindNativeAdView and swaps it into the container. Load, failure,
 * impression and close events from the loader are passed on to listener, and adLoaded turns true
 * on the first impression.
 */
package com.bratavio.core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * context is used to build the loader and inflate layouts, adViewGroup receives the rendered ad
 * and must be a FrameLayout, and layoutType picks the layout each time an ad arrives.
 */
class NativeAdPresenter(context: Context, adViewGroup: ViewGroup, adUnit: String, layoutType: Int) : AdHost() {
    private lateinit var adLoader: AdLoader
    private lateinit var adListener: AdListener
    /**
     * Becomes true on the first impression and is never set back to false.
     */
    private var adLoaded: Boolean = false
    private val adUnit: String

    init {
        adLoaded = false
        this.adUnit = adUnit
        adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                listener?.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                listener?.onError(error.message)
            }

            override fun onAdImpression() {
                super.onAdImpression()

                if (!adLoaded) adLoaded = true

                listener?.onAdShown()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdDismissed()
            }
        }

        AdRequest.Builder()

        // The initialization callback only hands its status to onMobileAdsInitialized; building
        // the loader below does not depend on it.
        MobileAdsFacade.initialize(adViewGroup.context) {
            onMobileAdsInitialized(it)
        }

        // Must stay after the adUnit assignment, because getAdUnit reads that field.
        loadAd(context, getAdUnit(), adViewGroup, layoutType)
    }

    /**
     * Configures and builds adLoader without sending a request. nativeAdView here is the plain
     * container handed to NativeAdLoadedListener, not a NativeAdView.
     */
    private fun loadAd(context: Context, adUnit: String, nativeAdView: ViewGroup, layoutType: Int) {
        val builder = AdLoader.Builder(context, adUnit)
        val testDeviceIds = listOf("YOUR_TEST_DEVICE_ID")
        RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds)
        // The callback keeps a reference to this presenter so it can reach the private
        // bindNativeAdView once an ad arrives.
        val nativeAdCallback : NativeAd.OnNativeAdLoadedListener = NativeAdLoadedListener(nativeAdView, layoutType, context, this)
        builder.forNativeAd(nativeAdCallback)
        // Video assets start muted, and these options apply to every ad this loader returns.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)

        // adLoader is lateinit and assigned only here; since the constructor always calls this
        // method, showAd finds it set.
        adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                listener?.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Example: an error with code 3 prints as "domain: <domain>, code: 3, message:
                // <message>" to stdout, while only the message text is passed to listener.
                val error = String.format(
                    "domain: %s, code: %d, message: %s",
                    loadAdError.domain,
                    loadAdError.code,
                    loadAdError.message
                )
                println("Failed to load native ad with error $error")
                listener?.onError(loadAdError.message)
            }

            override fun onAdImpression() {
                super.onAdImpression()

                // Same rule as the constructor's listener: the flag is set only once and never
                // cleared.
                if (!adLoaded) adLoaded = true

                listener?.onAdShown()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdDismissed()
            }
        }).build()
    }

    override fun loadAd() {

    }

    /**
     * Registers each asset view with the NativeAdView, fills them from nativeAd and then calls
     * setNativeAd. The inflated layout must contain every R.id used here, because the casts and
     * non-null view accesses throw otherwise. Optional assets that are null are hidden with
     * INVISIBLE, so they keep their space. The call-to-action and the icon are always visible,
     * falling back to a string resource and a drawable.
     */
    private fun bindNativeAdView(context: Context, nativeAd: NativeAd, adView: NativeAdView) {
        val mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        adView.mediaView = mediaView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.headline
        adView.mediaView.setMediaContent(nativeAd.mediaContent)

        // Set other ad assets.
        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = context.getString(R.string.ad_buttton)
            (adView.callToActionView as Button).isAllCaps = false
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
            (adView.callToActionView as Button).isAllCaps = false
        }
        if (nativeAd.icon == null) {
            (adView.iconView as ImageView).setImageDrawable(context.getDrawable(DrawableResources3.ic_baseline_ads_click_24))
            adView.iconView.visibility = View.VISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon.drawable
            )
            adView.iconView.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        // starRating is a Double converted for the RatingBar, so 4.5 shows four and a half stars.
        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }


        // Called only after every asset view has been assigned and filled, so the ad is attached
        // to a complete view.
        adView.setNativeAd(nativeAd)


        // Get the video controller for the ad.
        val vc: VideoController = nativeAd.mediaContent.videoController

        // Logs whether or not this ad has a video asset.
        if (vc.hasVideoContent()) {
            // The callback only logs the end of playback, and no other video event is handled.
            vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    println("Video status: Video playback has ended.")
                    super.onVideoEnd()
                }
            })
        } else {
            println("Video status: Ad does not contain a video asset.")
        }
    }

    /**
     * Sends a new AdRequest through the loader built in the constructor; activity is not used.
     * Each delivered ad replaces and destroys the previous one in NativeAdLoadedListener.
     */
    override fun showAd(activity: Activity) {
        val testDeviceIds = listOf("YOUR_TEST_DEVICE_ID")
        RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds)

        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun onMobileAdsInitialized(status: InitializationStatus) {
    }

    fun getAdUnit(): String {
        return adUnit
    }

    companion object

    /**
     * Keeps the last delivered ad so it can be destroyed when the next one arrives; the ad on
     * screen stays alive until then.
     */
    private class NativeAdLoadedListener(
        private val group: ViewGroup,
        private val layoutType: Int,
        private val context: Context,
        private val presenter: NativeAdPresenter
    ) : NativeAd.OnNativeAdLoadedListener {
        private var lastNativeAd: NativeAd? = null

        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            // Destroying the old ad before storing the new one keeps at most one live NativeAd per
            // listener.
            if (lastNativeAd != null) {
                lastNativeAd?.destroy()
            }
            lastNativeAd = nativeAd
            // Throws ClassCastException if the container given to the presenter is not a
            // FrameLayout.
            val view: FrameLayout = group as FrameLayout
            // 102 inflates ad_native_medium, 103 ad_native_card_small and 104
            // ad_native_dashboard_card_small; any other value, for example 0, falls back to
            // ad_native_small. With a null root, the layout's own root layout params are not
            // applied.
            val adView: NativeAdView = when (layoutType) {
                102 -> {
                    LayoutInflater.from(context).inflate(R.layout.ad_native_medium, null) as NativeAdView
                }
                103 -> {
                    LayoutInflater.from(context).inflate(R.layout.ad_native_card_small, null) as NativeAdView
                }
                104 -> {
                    LayoutInflater.from(context).inflate(R.layout.ad_native_dashboard_card_small, null) as NativeAdView
                }
                else -> {
                    LayoutInflater.from(context).inflate(R.layout.ad_native_small, null) as NativeAdView
                }
            }
            presenter.bindNativeAdView(context, nativeAd, adView)
            // Clearing first leaves the container holding only the newest ad view.
            view.removeAllViews()
            view.addView(adView)

        }
    }
}
