/*
 * Holds a named entry identified by a string key, plus a position and ten boolean view-state
 * flags. Two instances are equal, and hash alike, whenever their keys are equal, so the name,
 * position and flags play no part in set or map lookups. Instances come only from the
 * package-private constructors, and afterwards only the enabled flag can change.
 */
package com.bratavio.core;

public class AppPermissionInfo {

    private boolean enabled=false;
    private boolean visible=false;
    private boolean clickable=false;
    private boolean selected=false;
    private boolean focused=false;
    private boolean pressed=false;
    private boolean disabled=false;
    private boolean checkable=false;
    private boolean scrollable=false;
    private boolean activated=false;
    private int position;
    private String name;
    private String key;

    /**
     * Short form: every flag stays false and position is set to -1.
     */
    AppPermissionInfo(String name,String key)
    {
            this.name=name;
            this.key=key;
            this.position=-1;
    }
        @Override
        public boolean equals(Object obj)
        {
            // Any argument that is not an AppPermissionInfo falls through to Object.equals, which
            // compares identity and so returns false.
            if((obj instanceof AppPermissionInfo))
            {
                AppPermissionInfo si=(AppPermissionInfo)obj;
                return this.getKey().equals(si.getKey());
            }
            return super.equals(obj);
        }
    /**
     * Parameter order differs from field order: pressed comes before checkable and scrollable, and
     * disabled comes last, so callers must follow this signature rather than the field layout.
     */
    AppPermissionInfo(String name, String key, int position, boolean enabled, boolean visible, boolean clickable, boolean selected, boolean focused, boolean pressed, boolean checkable, boolean scrollable, boolean activated, boolean disabled) {
        this.name=name;
        this.key=key;
        this.position = position;
        this.enabled = enabled;
        this.visible = visible;

        this.clickable=clickable;
        this.selected=selected;
        this.focused=focused;
        this.checkable=checkable;
        this.scrollable=scrollable;
        this.activated =activated;
        this.pressed=pressed;
        this.disabled =disabled;
    }
    @Override
    public int hashCode()
    {
            // Matches equals: hashing the key alone keeps equal keys in the same bucket even when
            // their flags differ.
            return getKey().hashCode();
    }

    public boolean isSelected() {
        return selected;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFocused() {
        return focused;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }


    public boolean isPressed() {
        return pressed;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }
    /**
     * This is the only mutator, and equals and hashCode ignore the flag, so changing it while the
     * object sits in a HashSet or HashMap does not affect lookup.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isClickable() {
        return clickable;
    }
}
