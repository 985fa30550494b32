/*
 * Shows a full-screen overlay while YouTube supervision is blocking something. Leaving the overlay
 * by back press or stop clears the block state in YoutubeSupervisionHelper. It then schedules a
 * task 200 ms later that kills the package in YoutubeControlListener.currentPackageName and
 * finishes the overlay. The block reason is read before it is reset to -1 and reaches that task
 * through pendingBlockReason.
 */
package com.bratavio.platform.youtubesupervision.ui

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bratavio.core.AppInfoUtils
import com.bratavio.core.LayoutIds9
import com.bratavio.core.StringUtils3
import com.bratavio.core.YoutubeSupervisionHelper
import com.bratavio.platform.youtubesupervision.backend.controller.YoutubeControlListener

class YoutubeControlOverlayActivity : AppCompatActivity() {
    /**
     * -1 until the delayed task in dismissOverlay stores the captured reason.
     */
    private var pendingBlockReason = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds9.activity_youtube_control_overlay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismissOverlay()
    }

    private fun goHomeIfNeeded() {
        finish()
        // With reason 4, the home screen opens even when YouTube is the current package. With any
        // other reason, it opens only when the current package is not
        // "com.google.android.youtube".
        if (pendingBlockReason == 4 ||
            !YoutubeControlListener.currentPackageName.equals(
                "com.google.android.youtube"
            )
        ) {
            val startMain = Intent("android.intent.action.MAIN")
            startMain.addCategory("android.intent.category.HOME")
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startMain)
        }
    }

    private fun killYoutubeAndGoHome() {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val currentPackageName = YoutubeControlListener.currentPackageName
        // A blank name skips killBackgroundProcesses, but killApp still receives the same value.
        if (!StringUtils3.isBlank(currentPackageName)) {
            manager.killBackgroundProcesses(currentPackageName)
        }
        AppInfoUtils.killApp(this, YoutubeControlListener.currentPackageName)
        goHomeIfNeeded()
    }

    override fun onStop() {
        super.onStop()
        dismissOverlay()
    }

    fun dismissOverlay() {
        // The reason must be read before the reset to -1 below, or the delayed task would always
        // see -1.
        val blockReason = YoutubeSupervisionHelper.getBlockReason()
        YoutubeSupervisionHelper.setBlocked(false)
        YoutubeSupervisionHelper.setBlockReason(-1)
        YoutubeSupervisionHelper.setBlockScreenPresent(false)
        YoutubeSupervisionHelper.setLastVideoName("")
        Handler(Looper.getMainLooper()).postDelayed({
            // This is assigned just before killYoutubeAndGoHome, so goHomeIfNeeded sees the reason
            // captured at dismissal.
            pendingBlockReason = blockReason
            this.killYoutubeAndGoHome()
        }, 200)
    }
}
