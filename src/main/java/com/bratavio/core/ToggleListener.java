/*
 * Callback contract for a boolean toggle, a boolean flag and an integer level.
 */
package com.bratavio.core;

public interface ToggleListener {

    void onToggle(boolean state);

    void onFlag(boolean isActive);

    void onLevel(int level);
}
