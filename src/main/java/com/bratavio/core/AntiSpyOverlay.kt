/*
 * A single overlay window shows camera and microphone status icons above other apps, built on
 * BaseOverlayActivity. Callers get the one instance from getOrCreate, which stores the sensor
 * type, live flag and enabled flag in the companion, and then call showSensorOverlay. On first
 * show, that call inflates the view, sets the icons from the companion values and adds the view to
 * the window manager; later calls only update the icons and show the overlay. getOrCreate should
 * run before showSensorOverlay, because createOverlay reads only the companion values.
 * dismissScreen removes the view, and onDestroy clears the instance so the next getOrCreate builds
 * a new overlay.
 */
package com.bratavio.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

/**
 * Overlay that shows the camera and microphone sensor status icons.
 */
class AntiSpyOverlay private constructor(context: Context): BaseOverlayActivity(
    context, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, false),
    View.OnTouchListener {
    /**
     * The inflated root view. It is null before createOverlay runs and after hideSensorOverlay,
     * and its window token decides whether addView is called.
     */
    private var sensorOverlayView: View? = null

    /**
     * iconView gets either the camera or the mic drawable.
     */
    private var iconView: ImageView? = null
    /**
     * micIconView only has its visibility changed; its drawable is never set here.
     */
    private var micIconView: ImageView? = null

    private var layoutInflater: LayoutInflater? = null
    private var layoutParams: WindowManager.LayoutParams? = null

    private var pendingLayout: Boolean = false

    /**
     * The listener returns false, so it never consumes a touch event.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return false
    }

    /**
     * create the overlay with icon
     */
    private fun createOverlay() {
        layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The view is inflated with no parent, so its size comes from the window parameters built
        // below.
        sensorOverlayView = layoutInflater!!.inflate(LayoutRes.overlay_antispyware_notification, null)
        sensorOverlayView!!.isFocusable = true
        sensorOverlayView!!.isFocusableInTouchMode = true
        sensorOverlayView!!.requestFocus()

        setOverlayView(sensorOverlayView)

        iconView = sensorOverlayView!!.findViewById<View>(ViewIds.ivAntispywareNotfIcon) as ImageView
        micIconView = sensorOverlayView!!.findViewById<View>(ViewIds.ivAntispywareNotfIconMic) as ImageView

        // Uses the sensor values stored in the companion by getOrCreate, not the arguments given
        // to showSensorOverlay.
        updateIcons(sensorType, sensorLive)

        if (pendingLayout) {
            pendingLayout = false
        }

        val width = resources.getDimensionPixelSize(DimenIds.antispyware_icon_width)
        val height = resources.getDimensionPixelSize(DimenIds.antispyware_icon_height)
        // The width wraps the content, the height comes from a dimension, and x = 30 and y = 200
        // are offsets measured from the top-right corner set below.
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            height,
            30,
            200,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSPARENT
        )

        layoutParams!!.gravity = Gravity.TOP or Gravity.RIGHT
        // This margin is a fraction of the screen width, so 0.01 moves the icon in by 1% from the
        // right edge.
        layoutParams!!.horizontalMargin = 0.01f
        try {
            // A view that already has a window token is already attached, so addView is skipped to
            // avoid adding it twice.
            if (sensorOverlayView!!.windowToken == null) overlayWindowManager.addView(
                sensorOverlayView,
                layoutParams
            )
        } catch (e: SecurityException) {
            // Both kinds of failure are only logged, so the caller carries on without the view
            // being shown.
            if (Logger2.loggingEnabled) Logger2.logWithThrowable(
                "CAT_ANTI_SPYWARE",
                1,
                "Overlay :addView:Permission Denied ",
                e
            )
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) Logger2.logWithThrowable(
                "CAT_ANTI_SPYWARE",
                1,
                "Overlay :addView:Exception ",
                e
            )
        }

    }


    /**
     * With CAMERA and sensorEnabled, a camera that is not live has its icon hidden, the camera
     * drawable is still set, and the mic icon is made visible. Otherwise, a live AUDIO sensor
     * shows the mic icon, CAMERA gets the camera drawable, and any other case puts the mic
     * drawable into iconView. For example, AUDIO with live false puts the mic drawable into
     * iconView.
     */
    private fun updateIcons(sensorType: Int, sensorLive: Boolean) {
        if (sensorType == SensorType.CAMERA_SENSOR && sensorEnabled) {
            if (!sensorLive) {
                iconView?.visibility = View.GONE
            }

            iconView?.setImageDrawable(getDrawable(PrivacyDrawableIds.ic_atispyware_camera))
            micIconView?.visibility = View.VISIBLE
        } else {
            if (sensorLive && sensorType == SensorType.AUDIO_SENSOR) {
                micIconView?.visibility = View.VISIBLE
            } else if (sensorType == SensorType.CAMERA_SENSOR) {
                iconView?.setImageDrawable(getDrawable(PrivacyDrawableIds.ic_atispyware_camera))
            } else {
                iconView?.setImageDrawable(
                    getDrawable(
                        PrivacyDrawableIds.ic_antispyware_mic
                    )
                )
            }
        }
    }


    /**
     * hide sensor icon from overlay
     */
    fun hideSensorIcon(sensorType: Int) {
        // This reads the companion's sensorEnabled, so it has no effect for any other type or
        // while that flag is false.
        if (sensorType == SensorType.CAMERA_SENSOR && sensorEnabled) {
            iconView?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle) {
        // pendingLayout is raised here and lowered again by createOverlay and onDestroy.
        pendingLayout = true
        super.onCreate(savedInstanceState)
    }


    /**
     * The view is removed from the window manager and its reference dropped before hideOverlay
     * runs. portraitLocked is reset here because showSensorOverlay sets it to true.
     */
    fun hideSensorOverlay() {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ANTI_SPYWARE", 1, "AntiSpyOverlay hideOverlay()")
        // dismissScreen wraps this call, so an exception here skips dismiss() and is only logged.
        overlayWindowManager.removeView(sensorOverlayView)
        sensorOverlayView = null
        if (isOverlayShown) {
            sensorOverlayView = null
        }
        portraitLocked = false
        hideOverlay()
    }

    override fun onDestroy() {
        if (Logger2.loggingEnabled) Logger2.logMessage(
            "CAT_ANTI_SPYWARE",
            1,
            "AntiSpyOverlay onDestroy() at perc"
        )

        // Clearing the instance lets the next getOrCreate build a fresh overlay; the companion
        // sensor values stay as they were.
        instance = null
        pendingLayout = false
        super.onDestroy()
    }

    fun showSensorOverlay(sensorType: Int, sensorLive: Boolean, sensorEnabled: Boolean) {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ANTI_SPYWARE", 1, "AntiSpyOverlay showOverlay()")
        // createOverlay runs only while the base reports that the overlay is not shown, so the
        // view is built once for each show.
        if (!isOverlayShown) {
            createOverlay()
        }


        // The branch tests the companion's sensorEnabled, not the argument. For example, AUDIO
        // with live false updates no icon here, but both branches still lock portrait and show the
        // overlay.
        if (AntiSpyOverlay.sensorEnabled && sensorType == SensorType.CAMERA_SENSOR) {
            updateIcons(SensorType.CAMERA_SENSOR, sensorLive)
            portraitLocked = true
            showOverlay()
        } else {
            if (sensorLive && sensorType == SensorType.AUDIO_SENSOR) {
                updateIcons(SensorType.AUDIO_SENSOR, sensorLive)
            }
            portraitLocked = true
            showOverlay()
        }
    }

    fun dismissScreen() {
        try {
            hideSensorOverlay()
            dismiss()
        } catch (e: Exception) {
            // Any failure in hiding or dismissing is logged at level 5 and not rethrown.
            if (Logger2.loggingEnabled) Logger2.logMessage(
                "CAT_ANTI_SPYWARE",
                5,
                "AntiSpyOverlay dismissScreen() Exception:$e"
            )
        }

    }

    companion object {

        /**
         * The singleton, set by getOrCreate and cleared by onDestroy.
         */
        private var instance: AntiSpyOverlay? = null

        /**
         * Compared against the SensorType constants; it starts at 0 until getOrCreate or
         * updateSensorType sets it.
         */
        private var sensorType = 0

        private var sensorLive: Boolean = false

        private var sensorEnabled: Boolean = false

        /**
         * Synchronized on the companion. The instance is built once and kept until onDestroy
         * clears it. The sensor state is overwritten on every call, even when an existing instance
         * is returned.
         */
        @Synchronized
        fun getOrCreate(context: Context, sensorType: Int, sensorEnabled: Boolean, sensorLive: Boolean): AntiSpyOverlay? {

            // Because the method is synchronized, two threads cannot both see null and each build
            // an instance.
            val overlay = instance
            if (overlay == null) {
                instance =
                    AntiSpyOverlay(context)
            }
            updateSensorType(sensorType)
            updateSensorEnabled(sensorEnabled)
            updateSensorLive(sensorLive)
            return instance
        }

        /**
         * These setters change the state that the next updateIcons or hideSensorIcon reads,
         * without going through getOrCreate.
         */
        fun updateSensorEnabled(sensorEnabled: Boolean) {
            AntiSpyOverlay.sensorEnabled = sensorEnabled
        }

        fun updateSensorLive(sensorLive: Boolean) {
            AntiSpyOverlay.sensorLive = sensorLive
        }

        fun updateSensorType(sensorType: Int) {
            AntiSpyOverlay.sensorType = sensorType
        }
    }

}
