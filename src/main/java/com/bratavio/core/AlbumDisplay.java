/*
 * Contract for a displayable album: its view, title, cover bitmap, and an activate/deactivate
 * lifecycle.
 */
package com.bratavio.core;

import android.graphics.Bitmap;
import android.view.View;

public interface AlbumDisplay {
    void activate();

    String getAlbumTitle();

    View getAlbumView();

    void deactivate();

    void setAlbumCover(Bitmap bitmap);
}
