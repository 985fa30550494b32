package com.bratavio.core

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Posts the main notifications and hands each built notification to the manager's filter, which
 * keeps the service in the foreground with it. The items shown are kept so refresh can post them
 * again.
 */
class MainNotificationStore<T : MainNotification> : NotificationHelper<T>() {
    private val shown = LinkedHashMap<String?, T>()

    fun show(context: Context, item: T) {
        synchronized(shown) {
            shown[item.getIdentifier()] = item
        }
        showNotification(context, item)
    }

    override fun configureBuilder(context: Context, builder: NotificationCompat.Builder, item: T?): NotificationCompat.Builder {
        val configured = super.configureBuilder(context, builder, item)
        if (item is StatusNotification) item.addActions(context, configured)
        return configured
    }

    override fun postToManager(manager: NotificationManager, item: T?, notification: Notification?) {
        super.postToManager(manager, item, notification)
        com.bratavio.mdrs.NotificationHelper.notifyFilter(item, notification)
    }

    fun remove(context: Context, item: T) {
        synchronized(shown) {
            shown.remove(item.getIdentifier())
        }
        cancelNotification(context, item)
    }

    fun removeById(context: Context, identifier: String) {
        val item = synchronized(shown) { shown.remove(identifier) }
        if (item != null) {
            cancelNotification(context, item)
        }
    }

    fun clearAll(context: Context) {
        val items = synchronized(shown) {
            val list = ArrayList(shown.values)
            shown.clear()
            list
        }
        for (item in items) {
            cancelNotification(context, item)
        }
    }

    fun refresh(context: Context?) {
        if (context == null) return
        val items = synchronized(shown) { ArrayList(shown.values) }
        for (item in items) {
            showNotification(context, item)
        }
    }
}
