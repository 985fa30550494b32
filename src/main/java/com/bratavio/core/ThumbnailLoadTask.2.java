package com.bratavio.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches a row thumbnail in the background and shows it in actionImage at a fixed size.
 */
public final class ThumbnailLoadTask extends AsyncTask<Void, Void, Void> {

    private String url;

    private Bitmap bitmap;

    final BlockListAdapter2.ItemViewHolder holder;

    public ThumbnailLoadTask(BlockListAdapter2.ItemViewHolder holder, String bitmapUrl) {
        this.holder = holder;
        this.url = bitmapUrl;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Bitmap bitmap2;
        try {
            URLConnection openConnection = new URL(this.url).openConnection();
            openConnection.setConnectTimeout(5000);
            bitmap2 = BitmapFactory.decodeStream(openConnection.getInputStream());
        } catch (Exception e) {
            Drawable drawable = AppController.getAppContext().getDrawable(DrawableResources2.sample_image_1);
            bitmap2 = drawable != null ? DrawableUtils.toBitmap(drawable, 0, 0, null, 7, null) : null;
        }
        bitmap = bitmap2;
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        Bitmap bitmap2 = bitmap;
        // Runs on the main thread; the result is scaled to 130 by 85 pixels, unfiltered.
        holder.getBinding().actionImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap2, 130, 85, false));
        super.onPostExecute(result);
    }
}
