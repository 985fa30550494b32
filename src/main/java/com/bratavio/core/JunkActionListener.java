package com.bratavio.core;

/**
 * Receives the taps of the phone boost junk list (JunkExpandableListAdapter): a group or a child
 * checkbox, a group icon, and the messages to show.
 */
public interface JunkActionListener {
    void onGroupClick(int groupPosition);

    void onChildClick(int groupPosition, int childPosition);

    void showMessageDialog(int dialogType, String message, String title);

    /** A tap on a group's icon; listeners that don't act on it keep this empty default. */
    default void onGroupIconClicked(int groupPosition, String pkgName, String cacheGroupName) {
    }
}
