package com.bratavio.core

import android.app.Activity
import android.content.Context

/**
 * Tells the user on screen that a protection needs a permission it lacks.
 */
object SecurityNotifier {
    fun showNotification(context: Context, activity: Activity, title: String, isInfo: Boolean = false) {
        InfoDialog.showInfoDialog(activity, context.getString(R.string.allow_location_permission), null, title)
    }
}
