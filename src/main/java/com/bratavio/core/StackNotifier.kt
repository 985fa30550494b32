package com.bratavio.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

/**
 * A notification helper that shows a stack of notification items in one notification.
 * When the stack holds more than one item, every item is drawn inside the expanded view.
 */
class StackNotifier<T : NotificationElement> : NotificationHelper<NotificationStack<T>>() {
    /**
     * Inserts this notification in the OS.
     * @param manager the manager to insert into
     * @param px the entry to insert
     * @param n the notification object
     */
    override fun postToManager(manager: NotificationManager, px: NotificationStack<T>?, n: Notification?) {
        // px must not be null; `!!` throws on null. The stack identifier is the tag and the id is
        // always 0, so each stack fills one slot and posting it again replaces that notification.
        val stackId = px!!.stackIdentifier
        manager.notify(stackId, 0, n)
    }

    /**
     * Creates and returns a RemoteViews object used for drawing the stack items
     * inside the expanded stack view.
     * @param context the context
     * @param p a stack of notifications
     * @param ti the item to draw
     * @param i the position of the item in the stack
     * @return a RemoteViews
     */
    fun createItemView(context: Context, p: NotificationStack<T>, ti: T?, i: Int): RemoteViews? {
        // Decide which way to build the view based on the platform version
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // for oreo and higher
            val channel = NotificationChannel("channel_id1", "quick_stack", NotificationManager.IMPORTANCE_HIGH)
            // Configure the notification channel.
            channel.enableLights(true)
            channel.enableVibration(true)
            val notificationManager = context.getSystemService(
                    Context.NOTIFICATION_SERVICE) as NotificationManager
            // This runs once per item drawn. The channel id here must match the one given to the
            // builder below.
            notificationManager.createNotificationChannel(channel)
            val notificationBuilder = NotificationCompat.Builder(context, "channel_id1")
            // Only the first item carries the stack's category and visibility.
            if (i == 0) {
                notificationBuilder.setVisibility(p.visibility)
            }
            // ti must not be null; `!!` throws on null.
            notificationBuilder.setWhen(ti!!.`when`)
            notificationBuilder.setContentTitle(ti.getContentTitle(context))
            notificationBuilder.setContentText(ti.getContentDescription(context))
            val nb = NotificationCompat.Builder(context, "channel_id")
            // The item view is the platform's content template filled from the builder above.
            val hdContentList = notificationBuilder.createContentView()
            if (i == 0) {
                hdContentList?.setImageViewResource(android.R.id.icon, p.getPriority())
                nb.setContent(hdContentList)
            }
            hdContentList
        } else {
            val builder = NotificationCompat.Builder(context.getApplicationContext(), "channel_id1")
            // Apply common fields to the notification.
            if (i == 0) {
                builder.setVisibility(p.visibility)
            }
            builder.setWhen(ti!!.`when`)
            builder.setContentTitle(ti.getContentTitle(context))
            builder.setContentText(ti.getContentDescription(context))

            val notification = builder.build()
            // Only the first item gets the stack icon
            if (i == 0) {
                // contentView may be null, so the stack icon is set only when a view exists.
                val hdContentList = notification.contentView
                if (hdContentList != null) {
                    hdContentList.setImageViewResource(android.R.id.icon, p.getPriority())
                }
            }
            notification.contentView
        }
    }

    /**
     * Creates a large view for the stack type notification
     * @param context the context
     * @param p a stack of notifications
     * @return the remote views for the stack notification
     */
    fun createStackView(context: Context, p: NotificationStack<T>): RemoteViews {
        val packageName = context.getPackageName()
        val remoteViews = RemoteViews(packageName, Layouts.phone_notif_stack)

        val n = p.getSize()
        // Items are drawn in index order, and only index 0 gets the stack's category, visibility
        // and icon in createItemView.
        for (i in 0 until n) {
            // getItem must return an item for every index from 0 to size - 1; `!!` throws
            // otherwise.
            val ti = p.getItem(i)!!

            val itemId = ti.getIdentifier()
            val itemColor = ti.getAccentColor()
            val contentIntent = ti.getContentIntent(context)

            // Create a remote view
            val itemView = createItemView(context, p, ti, i)

            if (itemView != null) {
                // Wrap the item view in a frame
                val itemRemoteViews = RemoteViews(packageName, Layouts.phone_notif_stack_item)
                // The item view sits inside a frame, and the click is bound to that frame so a tap
                // opens the item's own intent.
                itemRemoteViews.addView(ViewIds.flContentFrame, itemView)

                // Bind the wrapped intent on a click.
                val wrappedIntent = createWrappedIntent(
                        context, itemId, itemColor, contentIntent,
                        true)
                itemRemoteViews.setOnClickPendingIntent(ViewIds.flContentFrame, wrappedIntent)

                // Add this item view to the root view for the stack.
                remoteViews.addView(ViewIds.vgData, itemRemoteViews)
            }
        }

        return remoteViews
    }

    /**
     * Cancel a notification from a manager.
     * @param manager the manager to remove from
     * @param px the notification to cancel
     */
    override fun cancelFromManager(manager: NotificationManager, px: NotificationStack<T>?) {
        val stackId = px!!.getStackIdentifier()
        // This uses the same tag and id 0 as postToManager. Keep the two in step or cancel will
        // miss the posted notification.
        manager.cancel(stackId, 0)
    }

    /**
     * Builds a full notification with a custom expanded view component.
     * @param context the context
     * @param item a stack notification with sub notifications
     * @return a notification object
     */
    override
    fun buildNotification(context: Context, item: NotificationStack<T>?): Notification {
        val n = super.buildNotification(context, item)
        // item must not be null. A single item keeps the default view from super; only a stack of
        // two or more gets the expanded stack view.
        if (item!!.getSize() > 1) {
            // Use the stack view as the expanded content
            n.bigContentView = createStackView(context, item)
        }
        return n
    }
}
