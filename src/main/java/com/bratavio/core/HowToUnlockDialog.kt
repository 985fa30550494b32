/*
 * Builds a dialog that explains how to unlock the device and closes on a button press. initDialog
 * applies the theme and the unblock layout, shows the content and prepares the views, then fills
 * the title, description and steps texts and labels the button as close. Both the button's lambda
 * and onClick go through dismissIfAllowed.
 */
package com.bratavio.core

import android.view.View
import android.widget.Button
import android.widget.TextView

/**
 * Dialog explaining how to unlock the device, with a close button.
 */
class HowToUnlockDialog : ContactInfoDialog(AppController.getAppContext()), View.OnClickListener {

    fun initDialog() {
        setTheme(StyleIds.QhTheme_Dialog)
        setCustomContent(LayoutIds12.dlg_block_screen_how_to_unblock)
        showContent()
        prepareViews()
        (findView(IdRes.titleText) as TextView).apply {
            text = getString(IntruderStrings.how_to_unlock_title)
        }
        (findView(IdRes.descriptionText) as TextView).apply {
            text = getString(IntruderStrings.lbl_how_to_unlock_device)
        }
        (findView(ViewIds2.descriptionSubText) as TextView).apply {
            text = getString(IntruderStrings.anti_theft_how_to_unlock_setps)
        }
        (findView(ViewIds2.button) as Button).apply {
            text = getString(StringIds3.close)
            // This lambda replaces any earlier listener on the button, so pressing it calls
            // dismissIfAllowed directly instead of going through onClick.
            setOnClickListener { dismissIfAllowed() }
        }
    }

    override fun onClick(view: View) {
        if (view.id == ViewIds2.button) {
            dismissIfAllowed()
        }
    }

    fun dismissIfAllowed() {
        // Dismissing only while showing means repeated clicks, or a call after the dialog has
        // closed, do nothing.
        if (isShowing) {
            dismiss()
        }
    }
}
