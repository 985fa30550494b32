/*
 * Shows a web-security block screen, choosing its layout from the block type in the launch intent.
 * onCreate reads the title, app name, category and block type extras. For a category block it
 * builds a bold HTML title; for an accessibility block it wires the remind-later and
 * enable-setting buttons. Home, back and remind-later all finish this screen and open the
 * launcher. Enable-setting starts a permission screen for the permissions still missing and
 * refreshes permission status when that screen returns.
 */
package com.bratavio.platform.websecurity.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

import com.bratavio.mdrs.AppLog
import com.bratavio.mdrs.ActivityRouter
import com.bratavio.platform.R.id as IdResources
import com.bratavio.platform.R.layout as LayoutResources
import com.bratavio.platform.R.string as StringResources
import com.bratavio.mdrs.RequiredPermissions
import com.bratavio.mdrs.AccessibilityHelper
import com.bratavio.mdrs.FeatureSupportChecker
import com.bratavio.platform.AppContextProvider
import com.bratavio.platform.websecurity.backend.core.BlockTypeProvider

class ScrParentalLockActivity : AppCompatActivity(), View.OnClickListener {

    private var categoryName: String? = null
    private var customTitle: String? = null
    private var appName: String? = null
    /**
     * Ties the startActivityForResult call in onClick to the check in onActivityResult, so only
     * that returning screen triggers a refresh.
     */
    private val permissionRequestCode = 501
    /**
     * Starts as the category type, but onCreate overwrites it whenever the intent has extras; in
     * that case a missing BLOCK_TYPE key reads as 0.
     */
    private var blockType: Int? = BlockTypeProvider.categoryBlockType()

    /**
     * Finishes this screen before launching the home intent; NEW_TASK lets the launcher start
     * outside this activity's task.
     */
    private fun goToHome() {
        finish()
        val startHome = Intent(Intent.ACTION_MAIN)
        startHome.addCategory(Intent.CATEGORY_HOME)
        startHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startHome)
    }

    private fun setupBlockTitle() {
        val content = SpannableString(getString(StringResources.manage_app_access))
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        findViewById<Button>(IdResources.btn_home).setOnClickListener(this)

        val blockTitle = findViewById<TextView>(IdResources.tv_title)
        // Without an MSG_TITLE extra, the title is built from parts: the app name in bold, the
        // first label, the category in bold, then the second label. For example, app "Chat" and
        // category "Social" give "<b>Chat </b>" + label0 + "<b> Social </b>" + label1, with the
        // padding spaces separating the words.
        if (customTitle == null) {
            val blockTitle1 = AppContextProvider.getContext().getString(StringResources.lbl_app_blocked_0)
            val blockTitle2 = AppContextProvider.getContext().getString(StringResources.lbl_app_blocked_1)
            val appNameprint = "$appName "
            val categoryNameprint = " $categoryName "
            // The flag-taking fromHtml overload exists only from API 24, so older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                blockTitle.text = Html.fromHtml(
                    "<b>$appNameprint</b>$blockTitle1<b>$categoryNameprint</b>$blockTitle2",
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                blockTitle.text = Html.fromHtml("<b>$appNameprint</b>$blockTitle1<b>$categoryNameprint</b>$blockTitle2")
            }
        } else {
            blockTitle.text = customTitle
        }
    }

    private fun setupAccessibilityButtons() {
        findViewById<TextView>(IdResources.RemindMeLater).setOnClickListener(this)
        findViewById<Button>(IdResources.btn_enable_setting).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so status is refreshed even if the user backed out of
        // the permission screen.
        if (requestCode == permissionRequestCode) {
            AccessibilityHelper.refreshPermissionStatus()
        }
    }

    override fun onBackPressed() {
        // The default back handling runs first, then the launcher is opened the same way as for
        // the home button.
        super.onBackPressed()
        goToHome()
    }

    override fun onClick(v: View) {
        when (v.id) {
            IdResources.btn_home -> goToHome()
            IdResources.btn_enable_setting -> {
                if (AppLog.isEnabled) {
                    AppLog.log("WEB SECURITY", Log.DEBUG,
                        "ScrParentalLockActivity : btn_enable_setting() ")
                }
                // Permissions still missing for this feature
                val permList = ActivityRouter.getFileList(
                    AppContextProvider.getContext(), RequiredPermissions.WEB_SECURITY_PERMISSIONS)
                // A null or empty list means nothing is left to grant, so the click only logs.
                if (permList != null && permList.size > 0) {
                    if (AppLog.isEnabled) {
                        AppLog.log("WEB SECURITY", Log.DEBUG,
                            "WebsecurityNotification : preparePendingIntent() permission")
                    }
                    val pendingIntent = ActivityRouter.createFileListIntent(AppContextProvider.getContext())
                    val bundle = Bundle()
                    // The missing permissions travel inside a nested bundle stored under the
                    // "fragmentarguments" extra.
                    bundle.putStringArrayList(ActivityRouter.FILE_LIST_KEY, permList)
                    pendingIntent?.putExtra("fragmentarguments", bundle)
                    startActivityForResult(pendingIntent, permissionRequestCode)
                } else {
                    if (AppLog.isEnabled) {
                        AppLog.log("WEB SECURITY", Log.DEBUG,
                            "WebsecurityNotification : preparePendingIntent() no Permission")
                    }
                }
            }
            IdResources.RemindMeLater -> goToHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppLog.isEnabled) {
            AppLog.log("WEB SECURITY",
                1, "ScrParentalLockActivity: onCreate()")
        }
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            customTitle = bundle.getString("MSG_TITLE")
            appName = bundle.getString("MSG_APPNAME")
            categoryName = bundle.getString("MSG_CATNAME")
            // An int always fills blockType here, so after this point it is null only if the
            // initial provider value was null.
            blockType = bundle.getInt("BLOCK_TYPE")
        }
        // The block type picks which block screen layout is shown
        if (blockType != null &&
            blockType == BlockTypeProvider.categoryBlockType()) {
            setContentView(LayoutResources.frg_pc_blockscreen)
            setupBlockTitle()
        } else if (blockType != null &&
            blockType == BlockTypeProvider.accessibilityBlockType()) {
            setContentView(LayoutResources.frg_pc_accessibility_blockscreen)
            setupAccessibilityButtons()
        }
        // The pending flag is cleared whichever branch ran, including when no layout was set.
        FeatureSupportChecker.setBlockScreenPending(false)
    }
}
