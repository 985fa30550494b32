/*
 * Fetches an image for one list row off the main thread and shows it in that row's view holder.
 * The constructor stores the holder and URL, and doInBackground downloads and decodes the image
 * into the bitmap field. onPostExecute, which AsyncTask runs afterwards on the main thread, reads
 * that field and applies it to the holder.
 */
package com.bratavio.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class BlockIconLoadTask extends AsyncTask<Void, Void, Void> {

    private String url;

    private Bitmap bitmap;

    final BlockListAdapter2.ItemViewHolder holder;

    public BlockIconLoadTask(BlockListAdapter2.ItemViewHolder holder, String bitmapUrl) {
        this.holder = holder;
        this.url = bitmapUrl;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Bitmap bitmap2;
        try {
            URLConnection openConnection = new URL(this.url).openConnection();
            openConnection.setConnectTimeout(5000);
            try (InputStream in = openConnection.getInputStream()) {
                // decodeStream returns null for data it cannot decode without throwing, so the
                // bitmap stays null and onPostExecute shows nothing.
                bitmap2 = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or the five-second connect timeout, falls back
            // to a bundled drawable drawn into a bitmap at its intrinsic size.
            Drawable drawable = AppController.getAppContext().getDrawable(DrawableResources2.sample_image_1);
            bitmap2 = drawable != null ? androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
        }
        bitmap = bitmap2;
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        Bitmap bitmap2 = bitmap;
        // Scaled to 130 by 85 pixels without filtering. A holder rebound to another item
        // meanwhile is left to that item's own task.
        if (bitmap2 != null && url.equals(holder.getBinding().mActionHandler.getBitmapUrl())) {
            holder.getBinding().actionImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap2, 130, 85, false));
        }
        super.onPostExecute(result);
    }
}
