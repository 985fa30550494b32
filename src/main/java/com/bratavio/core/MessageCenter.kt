/*
 * Relays posting and removal of messages to the shared NotificationCenter singleton, with removals
 * looking elements up by key through removeByKey. The message, item and key arguments are
 * dereferenced with !!, so a null among them throws.
 */
package com.bratavio.core

import android.content.Context

class MessageCenter<T : AlertNotificationSpec?> {
    fun postMessage(context: Context?, message: T) {
        // The cast throws a ClassCastException when the message's type does not also implement
        // NotificationElement.
        NotificationCenter.getInstance()!!.addElement(context, message!! as NotificationElement)
    }

    fun removeElement(context: Context?, message: T) {
        removeByKey(context, message!!.getKey())
    }

    // Removes whatever is stored under the element's key.
    fun addElement(context: Context, element: NotificationElement) {
        removeByKey(context, element.getKey())
    }

    fun clearAll(context: Context?) {
        NotificationCenter.getInstance()!!.clearAll()
    }

    fun showElement(context: Context?, item: NotificationElement?) {
        NotificationCenter.getInstance()!!.addElement(context, item!!)
    }

    fun removeByKey(context: Context?, key: String?) {
        NotificationCenter.getInstance()!!.removeByIdentifier(key!!)
    }

}
