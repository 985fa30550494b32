package com.bratavio.core;

/**
 * Events of a settings row (SettingAdapter): a tap on a row with a value, a switch change.
 */
public interface SettingItemListener {
    void onEvent(int position, String id, String value);

    void onStatusChanged(String id, boolean switchStatus);
}
