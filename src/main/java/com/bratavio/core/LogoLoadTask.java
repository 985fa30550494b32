/*
 * AsyncTask that downloads an image on a background thread and falls back to a bundled sample
 * drawable on any failure. On the main thread it scales the result to 125 by 85 pixels and places
 * it in the ChannelViewHolder's thumbnail view.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class LogoLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs after the background
     * step finishes.
     */
    private Bitmap bitmap;

    final ChannelAdapter2.ChannelViewHolder holder;

    private String url;

    public LogoLoadTask(final ChannelAdapter2.ChannelViewHolder holder, String bitmapUrl) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(bitmapUrl, "bitmapUrl");
        this.holder = holder;
        this.url = bitmapUrl;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        try {
            URLConnection connection = new URL(this.url).openConnection();
            // The five-second limit applies to connecting only.
            connection.setConnectTimeout(5000);
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream in = connection.getInputStream()) {
                this.bitmap = BitmapFactory.decodeStream(in);
            }
            // decodeStream returns null for data it cannot decode; throwing sends that case to the
            // same fallback as network errors.
            if (this.bitmap == null) {
                throw new IOException("Image could not be decoded");
            }
        } catch (Exception e) {
            Drawable drawable = AppController.getAppContext().getDrawable(DrawableResources2.sample_image_1);
            Bitmap bitmap = (drawable != null) ? androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
            this.bitmap = bitmap;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        Bitmap loadedBitmap = this.bitmap;
        // Throws NullPointerException if both the download and the fallback produced no bitmap.
        Intrinsics.checkNotNull(loadedBitmap);
        // Scales to a fixed 125 by 85 without keeping the aspect ratio; false turns off filtering.
        Bitmap thumbnails = Bitmap.createScaledBitmap(loadedBitmap, 125, 85, false);
        Intrinsics.checkNotNullExpressionValue(thumbnails, "createScaledBitmap(mbitmap!!, 125, 85, false)");
        this.holder.getBinding().thumbnail.setImageBitmap(thumbnails);
        super.onPostExecute(result);
    }

}
