/*
 * Platform overrides for API 18 and above: free space of the data directory in kilobytes, and a
 * visibility check that also accepts views attached to a window.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import java.io.File;

@TargetApi(18)
public class ExternalStorageSpace extends PlatformCompat
{

    @Override
    public final long getAvailableKilobytes() {
        File dataPath = Environment.getDataDirectory();
        StatFs stat = new StatFs(dataPath.getAbsolutePath());
        // getAvailableBytes needs API 18; integer division drops any remainder, so 1500 bytes
        // gives 1.
        return stat.getAvailableBytes() / 1024L;
    }

    @Override
    public final int getApiLevel() {
        return android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    @Override
    public boolean isShownOnScreen(View target) {
        return super.isShownOnScreen(target) || target.getWindowId() != null;
    }
	
}
