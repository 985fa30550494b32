package com.bratavio.core

import android.content.Context
import com.bratavio.notifications.IMessageCenterElement

class MessageCenter<T : AlertNotificationSpec?> {
    fun postMessage(context: Context?, message: T) {
        // The cast throws ClassCastException if the message does not implement
        // IMessageCenterElement.
        NotificationCenter.getInstance()!!.postMessage(context, message as IMessageCenterElement)
    }

    fun removeElement(context: Context?, message: T) {
        // A null message throws NullPointerException.
        removeByKey(context, message!!.getKey())
    }

    // Removes whatever is stored under the element's key.
    fun addElement(context: Context, element: NotificationItem) {
        removeByKey(context, element.getKey())
    }

    /**
     * The context is ignored; every element is cleared.
     */
    fun clearAll(context: Context?) {
        NotificationCenter.getInstance()!!.clearAll()
    }

    fun showElement(context: Context?, item: NotificationItem?) {
        NotificationCenter.getInstance()!!.addElement(context, item!!)
    }

    fun removeByKey(context: Context?, key: String?) {
        // A null key throws NullPointerException.
        NotificationCenter.getInstance()!!.removeByIdentifier(key!!)
    }

}
