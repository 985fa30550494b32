/*
 * Downloads one image URL on a background thread and shows it, scaled, in a row holder's thumbnail
 * view. doInBackground stores either the decoded bitmap or, on any exception including undecodable
 * data, a rasterized copy of the sample_image_1 drawable. onPostExecute then runs on the main
 * thread, scales that bitmap and sets it. As an AsyncTask, each instance can be executed once.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class ThumbnailFetchTask extends AsyncTask<Void, Void, Void> {

    private Bitmap bitmap;
    final BlockedItemsAdapter.BlockedItemViewHolder holder;
    private String bitmapUrl;

    public ThumbnailFetchTask(BlockedItemsAdapter.BlockedItemViewHolder $holder, String bitmapUrl) {
        Intrinsics.checkNotNullParameter($holder, "$holder");
        Intrinsics.checkNotNullParameter(bitmapUrl, "bitmapUrl");
        this.holder = $holder;
        this.bitmapUrl = bitmapUrl;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Bitmap bitmap;
        try {
            URL url = new URL(bitmapUrl);
            URLConnection yc = url.openConnection();
            try {
                // Only the connect phase is bounded, to 5000 ms; the read timeout is left at the
                // connection's default.
                yc.setConnectTimeout(5000);
                InputStream inputStream = yc.getInputStream();
                try {
                    // Undecodable data yields null here and is routed to the fallback below.
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    inputStream.close();
                }
            } finally {
                // Disconnect applies only to HTTP and HTTPS connections; for other URL schemes
                // only the stream is closed above.
                if (yc instanceof HttpURLConnection) ((HttpURLConnection) yc).disconnect();
            }
            if (bitmap == null) throw new IOException("Undecodable image data");
        } catch (Exception e) {
            // Fallback: any failure, from a malformed URL to a timeout or a null decode, is
            // replaced by the sample drawable drawn at its intrinsic size. If that drawable cannot
            // be loaded, the bitmap stays null.
            Drawable emptyDrawable = AppController.getAppContext().getDrawable(DrawableResources2.sample_image_1);
            if (null != emptyDrawable)
                bitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(emptyDrawable, emptyDrawable.getIntrinsicWidth(), emptyDrawable.getIntrinsicHeight(), null);
            else
                bitmap = null;
        }
        // The bitmap reaches onPostExecute through this field, because the task's result type is
        // Void.
        this.bitmap = bitmap;
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        Bitmap b = bitmap;
        // Throws if neither the download nor the fallback produced a bitmap.
        Intrinsics.checkNotNull(b);
        // Forces every thumbnail to 125 by 85 pixels with filtering off, whatever the source's
        // aspect ratio.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, 125, 85, false);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(mbitmap!!, 125, 85, false)");
        holder.getBinding().thumbnail.setImageBitmap(scaledBitmap);
        super.onPostExecute(v);
    }
}
