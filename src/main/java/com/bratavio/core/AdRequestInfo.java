/*
 * Request data holder that adds nothing to BaseAdRequest: its one constructor forwards all ten
 * arguments, in the same order, to the superclass.
 */
package com.bratavio.core;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class AdRequestInfo extends BaseAdRequest {

    /**
     * Location and testOnInternetConnectionHost carry no non-null annotation, unlike the other
     * object arguments.
     */
    public AdRequestInfo(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull Bundle extras, @RecentlyNonNull Bundle customExtras, boolean testDevice, Location location, int connectionType, int orientation, String testOnInternetConnectionHost, @RecentlyNonNull String width) {
        super(context, adUnitId, extras, customExtras, testDevice, location, connectionType, orientation, testOnInternetConnectionHost, width);
    }
}
