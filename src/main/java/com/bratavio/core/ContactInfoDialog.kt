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
            layoutInflater.inflate(LayoutIds7.phone_dlg_contact_info, FrameLayout(this), false)
        (contentView
            .findViewById<View>(ViewIds.flContentFrame) as ViewGroup).apply {
                layoutInflater.inflate(layoutId, this, true)
            }
        super.setOverlayView(contentView)
    }
    fun hideTitle() {
        (findViewById(ViewIds2.tvTitle) as TextView).visibility = View.GONE
    }

    // The dialog calls of the block-screen dialogs, in the overlay's terms.
    val isDialogShown: Boolean get() = isOverlayShown()
    val isShowing: Boolean get() = isOverlayShown()
    fun showDialog() = showOverlay()
    fun dismissDialog() = dismissInternal()
    fun findView(id: Int): View? = findOverlayViewById(id)

    /** Shows the dialog with the content set by setCustomContent. */
    fun showContent() = showOverlay()
    fun applyDialogDefaults() = showContent()

    /** The views come with the layout given to setCustomContent: nothing more to prepare. */
    fun prepareViews() {}
}
