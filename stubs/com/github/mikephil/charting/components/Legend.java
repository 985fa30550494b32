// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served); not the real library.
// Only the members the app calls; it holds the data it is given and draws nothing.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
