/*
 * Builds, posts and cancels system notifications for items that describe their own texts, icons,
 * intents and flags, and keeps the shown items in a map keyed by identifier. showNotification
 * records the item, creates the "channel_id3" channel on Android O and later, cancels any
 * notification already under the same identifier, and then posts a fresh one from
 * buildNotification. buildNotification first lets configureBuilder fill the common fields. Posting
 * and cancelling both use the identifier as the tag and 0 as the id, so that pair has to stay the
 * same in both places.
 */
package com.bratavio.core

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder

open class NotificationHelper<T : NotificationElement> {
    /**
     * Items currently shown, keyed by identifier, so a second item with the same identifier
     * replaces the first; every access synchronizes on the map itself.
     */
    private val items: ArrayMap<String, T> = ArrayMap()

    open fun cancelNotification(context: Context?, item: T?) {
        cancelFromManager(getNotificationManager(context!!), item)
    }

    fun getNotificationManager(context: Context): NotificationManager {
        val systemService = context.applicationContext.getSystemService("notification")
        return systemService as NotificationManager
    }

    open fun cancelNotificationById(context: Context?, tag: String?) {
        var removed: T? = null
        synchronized(items) {
            // The removal happens under the lock and the cancel outside it; an unknown tag removes
            // nothing and cancels nothing.
            removed = items.remove(tag)
        }
        if (removed != null) {
            cancelNotification(context, removed as T)
        }
    }

    protected open fun postToManager(manager: NotificationManager, item: T?, notification: Notification?) {
        // Using the identifier as the tag and 0 as the id matches cancelFromManager, so showing an
        // item twice replaces its notification rather than stacking a second one.
        manager.notify(item!!.getIdentifier(), 0, notification)
    }

    @SuppressLint("NewApi")
    open fun buildNotification(context: Context, item: T?): Notification {
        // The builder targets "channel_id3", which showNotification creates on Android O and
        // later; calling this method without going through showNotification relies on that channel
        // already existing.
        val builder = configureBuilder(context, Builder(context.applicationContext, "channel_id3"), item)
        var hasLabel = 0
        var hasBigLabel = 0
        // Only the item's own large icon counts here: a mic or camera bitmap set in
        // configureBuilder leaves both markers at 0, and a non-null item icon set just below
        // replaces that bitmap.
        val largeIcon = item!!.getLargeIcon()
        if (largeIcon != null) {
            hasLabel = 1
            builder.setLargeIcon(largeIcon)
            hasBigLabel = 1
        }
        if (item.isActionEnabled()) {
            builder.addAction(item.getActionIcon(), item.getActionText(), item.getActionIntent())
        }
        // An ErrorResolution with a pending intent gets a second, icon-less action labelled with
        // its message, placed after the item's own action when that is enabled.
        if (item is ErrorResolution) {
            val resolution: ErrorResolution = item
            if (resolution.getPendingIntent() != null) {
                builder.addAction(
                    0,
                    resolution.getMessage(),
                    resolution.getPendingIntent()
                )
            }
        }
        if (item is HeadsUpCapableNotification && item.isHeadsUp()) {
            // Before Android O, a heads-up display needs high priority together with sound or
            // vibration; the single 0 entry is a zero delay with no vibration period after it.
            builder.setVibrate(longArrayOf(0))
            builder.setPriority(Notification.PRIORITY_HIGH)
        }
        val build = builder.build()
        // The item's icon is only applied to the views when no large icon was set
        if (hasLabel == 0) {
            val contentView: RemoteViews? = build.contentView
            contentView?.setImageViewResource(
                NotificationIds.icon,
                item.getIconRes()
            )
        }
        if (hasBigLabel == 0) {
            val bigContentView: RemoteViews? = build.bigContentView
            bigContentView
                ?.setImageViewResource(NotificationIds.icon, item.getIconRes())
        }
        // The assignment replaces whatever flags build() set instead of adding to them, so an item
        // that is not heads-up capable ends with flags 0.
        build.flags = getFlags(item)
        return build
    }

    open fun cancelFromManager(manager: NotificationManager, item: T?) {
        try {
            // Any exception from the manager is ignored, including the one thrown for a null item,
            // so cancelling something that was never posted has no effect.
            manager.cancel(item!!.getIdentifier(), 0)
        } catch (ignored: Exception) {
        }

    }

    protected open fun configureBuilder(
        context: Context,
        builder: Builder,
        item: T?
    ): Builder {
        builder.setContentTitle(item!!.getContentTitle(context)).setContentText(item.getContentDescription(context))
        if (item.getIdentifier()!! == "com.bratavio.platform.AntiSpyware.mic" || item.getIdentifier()!! == "com.bratavio.platform.AntiSpyware.camera") {
        }
        // An item without its own small icon shows the app's icon (a notification needs one).
        builder.setSmallIcon(if (item.getSmallIcon() != 0) item.getSmallIcon() else context.applicationInfo.icon)
        builder.setColor(item.getColor())
        builder.setTicker(item.getTicker(context))
        // The item's pending intent wins, and its content intent is used only when the pending
        // intent is null.
        builder.setContentIntent(item.getPendingIntent(context) ?: item.getContentIntent(context))
        builder.setVisibility(item.getVisibility())
        builder.setDeleteIntent(item.getDeleteIntent(context))
        builder.setChannelId("channel_id3")
        builder.setFullScreenIntent(item.getFullScreenIntent(context), false)
        // A failed bitmap decode is swallowed, and the notification then goes out without the mic
        // or camera large icon.
        try {
            if (item.getIdentifier()!! == "com.bratavio.platform.AntiSpyware.mic") {
                builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        Drawables2.ic_mic
                    )
                )
            } else if (item.getIdentifier()!! == "com.bratavio.platform.AntiSpyware.camera") {
                builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        Drawables2.ic_camera
                    )
                )
            }

        } catch (e: Exception) {
        }
        return builder
    }

    // Wraps the given pending intent in a broadcast handled by NotificationActionReceiver
    protected fun createWrappedIntent(
        context: Context,
        identifier: String?,
        flags: Int,
        pendingIntent: PendingIntent?,
        closePanel: Boolean
    ): PendingIntent {
        // With no intent to wrap, the method returns an empty broadcast with request code 1;
        // FLAG_IMMUTABLE is passed only on Android S and later, where a mutability flag is
        // required.
        if (pendingIntent == null) {
            val intent = Intent()
            addNewTaskFlag(intent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return PendingIntent.getBroadcast(
                    context.applicationContext,
                    1,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                return PendingIntent.getBroadcast(
                    context.applicationContext,
                    1,
                    intent,
                    0
                )
            }
        }
        val intent2 = Intent(context.applicationContext, NotificationActionReceiver::class.java)
        // PendingIntents are matched by intent data, not by extras. A data Uri built from the
        // wrapped intent's hash therefore keeps different wrapped intents from collapsing into one
        // PendingIntent that would still carry the first call's extras.
        intent2.data = Uri.parse(pendingIntent.hashCode().toString())
        intent2.putExtra("wrapped_identifier", identifier)
        intent2.putExtra("wrapped_flags", flags)
        intent2.putExtra("wrapped_pending_intent", pendingIntent)
        intent2.putExtra("close_notifications_panel", closePanel)
        addNewTaskFlag(intent2)
        return PendingIntent.getBroadcast(
            context.applicationContext, 1, intent2, PendingIntent.FLAG_IMMUTABLE
        )
    }

    open fun showNotification(context: Context?, item: T?) {
        synchronized(items) {
            items.put(item!!.getIdentifier(), item)
        }
        val notificationManager = getNotificationManager(context!!)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NoOpUtils.noOp()
            notificationManager.createNotificationChannel(NotificationChannelFactory.createChannel("channel_id3", "Other Notification", NotificationManager.IMPORTANCE_MIN).apply {
                enableLights(true)
                enableVibration(true)
            })
        }

        // Cancelling first removes whatever is already shown under this identifier before the new
        // notification is posted.
        cancelFromManager(notificationManager, item)
        postToManager(notificationManager, item, buildNotification(context, item))
    }

    open fun cancelAllNotifications(ctx: Context?) {
        // The map is cleared before the system call; a null context then throws inside the try and
        // is silently ignored.
        synchronized(items) {
            items.clear()
        }
        try {
            getNotificationManager(ctx!!).cancelAll()
        } catch (ignored: Exception) {
        }
    }


    // The item's display flags as Notification flags: ongoing, not clearable, auto-cancel.
    private fun getFlags(item: T): Int {
        // Only HeadsUpCapableNotification items carry these flags; for example, an isOngoingOnly
        // item gets FLAG_ONGOING_EVENT | FLAG_NO_CLEAR.
        if (item !is HeadsUpCapableNotification) return 0
        var flags = 0
        if (item.isOngoing() || item.isOngoingOnly()) flags = flags or Notification.FLAG_ONGOING_EVENT
        if (item.isOngoingOnly() || item.isSticky()) flags = flags or Notification.FLAG_NO_CLEAR
        if (item.isAutoCancel()) flags = flags or Notification.FLAG_AUTO_CANCEL
        return flags
    }

    @SuppressLint("InlinedApi")
    private fun addNewTaskFlag(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    companion object {
        // Ids for notifications that keep none of their own; each call hands out the next one.
        private val lastNotificationId = java.util.concurrent.atomic.AtomicInteger()

        // Every notification of this helper goes to one default channel and one default group.
        fun getDefaultChannelId(): Int = 0

        fun getDefaultGroupId(): Int = 0

        /**
         * The increment is atomic, so concurrent callers get distinct ids, and the first call
         * returns 1.
         */
        fun nextId(): Int = lastNotificationId.incrementAndGet()

        // Removes every notification of the app (see cancelAllNotifications).
        @JvmStatic
        fun cancelAll() {
            // A fresh helper has an empty map, so this call only removes system notifications;
            // maps held by other helper instances keep their entries.
            NotificationHelper<NotificationElement>().cancelAllNotifications(AppController.getAppContext())
        }
    }
}
