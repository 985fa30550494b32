/*
 * A lazily created singleton that checks an image URI's scheme and then hands the URI to an
 * ImageHandler, which builds a placeholder and displays the image.
 */
package com.bratavio.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class ImageLoader {
    private static ImageLoader instance;
    private ImageHandler handler;
    /**
     * While this is false, only http and https URIs are accepted.
     */
    private boolean allowAllSchemes = false;

    private ImageLoader(final ImageHandler handler) {
        this.handler = handler;
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            // The default handler is an anonymous BaseImageHandler subclass that overrides
            // nothing.
            instance = new ImageLoader(new BaseImageHandler() {
            });
        }

        return instance;
    }

    public boolean load(final ImageView imageView, final Uri imageUri, final String callToAction) {
        // A rejected scheme returns false before the handler is used; for example, a file URI, or
        // a relative URI with a null scheme, gives false.
        if (!allowAllSchemes &&
                !"http".equals(imageUri.getScheme()) &&
                !"https".equals(imageUri.getScheme())) {
            return false;
        }
        // The method returns true even when handler is null, so true means the URI was accepted,
        // not that an image was shown.
        if (handler != null) {
            Drawable placeholder = handler.createPlaceholder(imageView.getContext(), callToAction);
            handler.display(imageView, imageUri, placeholder, callToAction);
        }

        return true;
    }

    public interface ImageHandler {
        Drawable createPlaceholder(Context context, String callToAction);
        void display(ImageView imageView, Uri imageUri, Drawable placeholder, String callToAction);
    }
}
