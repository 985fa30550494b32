/*
 * A callback that receives one Uri value through accept.
 */
package com.bratavio.core;

import android.net.Uri;

public interface UriCallback {
    void accept(Uri value);
}
