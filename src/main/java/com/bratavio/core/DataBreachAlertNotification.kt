/*
 * Builds a dismissible, always-enabled alert notification about data breaches, keyed by a fixed
 * identifier. The secondary constructor stores a breach count and list. The title comes from that
 * count, and the subtitle comes from the helper's email selection. Both the tap and the action
 * open the same back stack, with the main activity under DataBreachActivity.
 */
package com.bratavio.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder

import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.platform.databreach.ui.DataBreachActivity
import com.bratavio.platform.hackmonitor.backend.DataBreachResponse

import java.util.Locale

class DataBreachAlertNotification() : BaseAlertNotification(
    DataBreachAlertNotification.IDENTIFIER,
), AlertNotificationSpec {

    /**
     * -1 marks a count that was never set, when the no-arg constructor is used; every check treats
     * a count of zero or less as no breach.
     */
    private var breachCount = -1
    private var breaches: ArrayList<DataBreachResponse>? = null

    constructor(
        breachCount: Int,
        breaches: ArrayList<DataBreachResponse>,
    ) : this() {
        this.breachCount = breachCount
        this.breaches = breaches
    }

    override fun getIdentifier(): String {
        return IDENTIFIER
    }

    private fun buildPendingIntent(context: Context): PendingIntent {
        val builder: TaskStackBuilder = TaskStackBuilder.create(context)
        val mainActivityIntent = Intent(context, NotificationReceiver.getMainActivityClass())

        // The main activity sits below the breach screen, so pressing Back from that screen
        // returns to it.
        builder.addNextIntent(mainActivityIntent)
        val databreachIntent = Intent(context, DataBreachActivity::class.java)

        val bundle = Bundle()
        // The breach list is attached only for a positive count; otherwise the activity receives
        // an empty bundle.
        if (breachCount > 0) {
            bundle.putSerializable(
                DataBreachExtras.getBreachDataKey(),
                breaches,
            )
        }
        databreachIntent.putExtras(bundle)
        databreachIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        databreachIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        databreachIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        builder.addNextIntent(databreachIntent)

        return builder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)!!
    }

    override fun getActionIntent(context: Context): PendingIntent {
        return buildPendingIntent(context)
    }

    override fun getContentIntent(context: Context): PendingIntent {
        return buildPendingIntent(context)
    }

    override fun getTitle(context: Context): CharSequence {
        // With a count of 3, the title is "3 " followed by the hack_alert_title string.
        return if (breachCount <= 0) {
            context.getString(R.string.hack_alert_title_no_breach)
        } else {
            "${breachCount} ${context.getString(R.string.hack_alert_title)}"
        }
    }

    override fun getSubtitle(context: Context): CharSequence {
        try {
            val emailSelection = DataBreachHelper.INSTANCE.getEmailSelection()
            // The whole formatted text, including the email selection, is lowercased using the
            // default locale.
            return String.format(
                ResourceUtils2.getString2(R.string.hack_alert_subtitle), emailSelection,
            ).lowercase(Locale.getDefault())
        } catch (e: Exception) {
            // Any failure while reading the selection or formatting the text leaves the subtitle
            // empty.
            return ""
        }
    }

    override fun isDismissible(): Boolean {
        return true
    }

    override fun isEnabled(): Boolean {
        return true
    }

    companion object {
        private const val IDENTIFIER = "com.bratavio.platform.hackmonitor"
    }
}
