package com.bratavio.platform.parentalcontrol.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bratavio.core.LayoutIds;

/**
 * A simple activity that inflates and displays the Parental Control overlay layout.
 */

public final class ParentalControlOverlayActivity extends AppCompatActivity {

    /**
     * Called when the activity is first created.
     * <p>
     * Inflates the layout specified by {@link LayoutIds#activity_parantal_control_overlay}
     * and sets it as the content view of the activity.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}. <b>Note: Otherwise it is null.</b>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the layout is attached here. No views are looked up and no listeners are set, so
        // whatever this overlay shows or does comes from the layout alone.
        setContentView(LayoutIds.activity_parantal_control_overlay);
    }
}
