/*
 * Orders NotificationModel items by sort time, reversed from ComparatorUtils.compare because the
 * second argument's time is passed first.
 */
package com.bratavio.core;

import com.bratavio.platform.offer.ui.model.NotificationModel;

import java.util.Comparator;

public final class NewestFirstComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparatorUtils.compare(((NotificationModel) obj2).getSortTime(), ((NotificationModel) obj).getSortTime());
    }
}
