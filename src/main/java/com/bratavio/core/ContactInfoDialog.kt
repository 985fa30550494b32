package com.bratavio.core

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

open class ContactInfoDialog(context: Context?) : BaseOverlayActivity(ContextThemeWrapper(context, StyleResources.QhTheme_Dialog), 0x00000020) {

    /**
     * The given layout goes inside the contact-info frame, so the shared dialog frame stays around
     * it.
     */
    open fun setCustomContent(layoutId: Int) {
        val layoutInflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The throwaway FrameLayout only supplies layout params; the view is attached through
        // setOverlayView.
        val contentView =
            layoutInflater.inflate(DialogLayouts.phone_dlg_contact_info, FrameLayout(this), false)
        (contentView
            .findViewById<View>(DialogViewIds.flContentFrame) as ViewGroup).apply {
                layoutInflater.inflate(layoutId, this, true)
            }
        super.setOverlayView(contentView)
    }
    fun hideTitle() {
        (findViewById(DialogViewIds.tvTitle) as TextView).visibility = View.GONE
    }
}
