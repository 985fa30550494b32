package com.bratavio.core;

/**
 * Taps on a row of the notification centre list (NotificationListAdapter): the row itself, its
 * subtitle, and its title (the call-to-action label, or "view report" for a threat report card).
 */
public interface NotificationActionListener {
    void onActionClicked(int position, String id);

    void onItemClicked(int position, String id);

    void onReportClicked(int position, String id);
}
