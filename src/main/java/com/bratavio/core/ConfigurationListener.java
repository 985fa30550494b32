/*
 * Two hooks called around a configuration change, each given a callback typed on Configuration.
 */
package com.bratavio.core;

import android.content.res.Configuration;

public interface ConfigurationListener {
    void onConfigChangeStart(ResultCallback17<Configuration> scanActivity);

    void onConfigChangeEnd(ResultCallback17<Configuration> scanActivity);
}
