/*
 * A dialog on the application context that shows a stored block reason, an info message and the
 * app's build version, with a close button. initDialog has to run before the dialog is shown. The
 * theme and custom layout are set first because the view lookups in bindBlockScreenViews search
 * that layout. Both the close button and onClick end in tryUnblock.
 */
package com.bratavio.core

import android.view.View
import android.widget.Button
import android.widget.TextView

class BlockScreenDialog constructor()
    : ContactInfoDialog(AppController.getAppContext()), View.OnClickListener {

        override
    fun onClick(v: View) {
        when (v.id) {
            ViewIds2.button -> tryUnblock()
        }
    }

    fun tryUnblock() {
        // Dismissing only when the dialog is shown means repeated taps, or calls on a hidden
        // dialog, do nothing.
        if(isDialogShown){
            dismissDialog()
        }
    }

    fun initDialog() {
        setTheme(StyleIds.QhTheme_Dialog)
        setCustomContent(LayoutIds12.dlg_block_screen_info_and_unblock)
        applyDialogDefaults()
        bindBlockScreenViews()
    }

    private fun bindBlockScreenViews() {
        hideTitle()

        val contentTitle = findViewById(IdRes.titleText) as TextView
        contentTitle.text = getString(StringIds3.block_reason_title)
        val infoMessage = findViewById(IdRes.descriptionText) as TextView
        val reasonTextview = findViewById(ViewIds2.descriptionSubText) as TextView
        val reason = PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "PREF_BLOCK_REASON", "")
        if (!StringUtils3.isEmpty(reason)) {
            reasonTextview.text = reason
        } else {
            // With an empty saved reason the subtext is made INVISIBLE rather than GONE, so it
            // still keeps its space in the layout.
            reasonTextview.visibility = View.INVISIBLE
        }
        infoMessage.text = getString(StringIds3.anti_theft_lock_info)
        val closeButton = findViewById(IdRes.button) as Button
        closeButton.text = getString(StringIds3.close)
        val qhuVersion = AppInfoUtils.getBuildVersion(AppController.getAppContext(),
                AppController.getAppContext().packageName)
        val tv_qhuVersion = findViewById(ViewIds2.appVersion) as TextView
        tv_qhuVersion.visibility = View.VISIBLE
        tv_qhuVersion.text = getString(StringIds3.phone_lbl_app_version, qhuVersion)
        closeButton.setOnClickListener { tryUnblock() }
    }
}
