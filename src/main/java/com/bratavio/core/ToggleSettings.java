/*
 * Contract for a toggleable item with checked and enabled state, expansion and a title.
 */
package com.bratavio.core;

public interface ToggleSettings {

    boolean isChecked();

    boolean isExpanded();

    void setChecked(boolean checked);

    String getTitle();

    void setEnabled(boolean enabled);
}
