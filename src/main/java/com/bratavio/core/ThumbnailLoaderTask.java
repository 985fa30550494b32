/*
 * Fetches one image URL in the background and sets a 125 by 85 copy of it into a row holder's
 * thumbnail on the main thread. Any exception, including data that BitmapFactory cannot decode,
 * swaps in the sample_image_1 drawable, rasterized at its intrinsic size. The bitmap is passed
 * from doInBackground to onPostExecute through a field.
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

public final class ThumbnailLoaderTask extends AsyncTask<Void, Void, Void>  {

    private Bitmap bitmap;
    final BlockedItemsAdapter.BlockedItemViewHolder holder;
    private String bitmapUrl;

    public ThumbnailLoaderTask(BlockedItemsAdapter.BlockedItemViewHolder $holder, String bitmapUrl) {
        Intrinsics.checkNotNullParameter($holder, "$holder");
        Intrinsics.checkNotNullParameter(bitmapUrl, "bitmapUrl");
        holder = $holder;
        this.bitmapUrl = bitmapUrl;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        try {
            URL url = new URL(bitmapUrl);
            URLConnection yc = url.openConnection();
            // Bounds only the connect phase, to 5000 ms; reading is not given a timeout here.
            yc.setConnectTimeout(5000);
            // try-with-resources closes the stream after decoding, whether or not the decode
            // succeeds.
            try (InputStream inputStream = yc.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            // Undecodable data yields null and gets the fallback below.
            if (bitmap == null) throw new IOException("Undecodable image data");
        } catch (Exception e) {
            // Replaces any failure with the sample drawable rasterized at its intrinsic size, or
            // with null if that drawable is unavailable.
            Bitmap emptyBitmap = null;
            Drawable emptyDrawable = AppController.getAppContext().getDrawable(DrawableResources2.sample_image_1);
            if (null != emptyDrawable) {
                emptyBitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(emptyDrawable, emptyDrawable.getIntrinsicWidth(), emptyDrawable.getIntrinsicHeight(), null);
            }
            bitmap = emptyBitmap;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        Bitmap b = bitmap;
        // Throws if both the download and the fallback left the field null.
        Intrinsics.checkNotNull(b);
        // Scales to a fixed 125 by 85 pixels with filtering off, ignoring the source's aspect
        // ratio.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, 125, 85, false);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(mbitmap!!, 125, 85, false)");
        holder.getBinding().thumbnail.setImageBitmap(scaledBitmap);
        super.onPostExecute(v);
    }
}
