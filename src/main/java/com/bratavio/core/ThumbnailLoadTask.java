/*
 * Downloads an image the same way LogoLoadTask does, with the same fallback to the sample
 * drawable. It writes to one of two holder types, chosen by the constructor used. Exactly one of
 * the two holder fields is non-null, and onPostExecute branches on which one that is. For the item
 * holder, the image is applied only if the row still points at the same URL.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import androidx.core.graphics.drawable.DrawableKt;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads an image in the background and shows a 125x85 copy of it in the holder's thumbnail
 * view, or, for a search-history row, a 130x85 copy in its actionImage.
 */
public final class ThumbnailLoadTask extends AsyncTask<Void, Void, Void> {
    private Bitmap bitmap;
    /**
     * Set only by the first constructor; null when itemHolder is set.
     */
    final ChannelAdapter2.ChannelViewHolder holder;
    /**
     * Set only by the second constructor; onPostExecute tests it to pick the branch.
     */
    final BlockListAdapter2.ItemViewHolder itemHolder;
    private String url;

    public ThumbnailLoadTask(final ChannelAdapter2.ChannelViewHolder holder, String bitmapUrl) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(bitmapUrl, "bitmapUrl");
        this.holder = holder;
        this.itemHolder = null;
        this.url = bitmapUrl;
    }

    public ThumbnailLoadTask(BlockListAdapter2.ItemViewHolder holder, String bitmapUrl) {
        // Leaving holder null routes onPostExecute to the item-holder branch.
        this.holder = null;
        this.itemHolder = holder;
        this.url = bitmapUrl;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Intrinsics.checkNotNullParameter(params, "params");
        try {
            URLConnection connection = new URL(this.url).openConnection();
            // The five-second limit applies to connecting only.
            connection.setConnectTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                this.bitmap = BitmapFactory.decodeStream(in);
            }
            // A null decode result is turned into an exception so it takes the same fallback path.
            if (this.bitmap == null) {
                throw new IOException("Image could not be decoded");
            }
        } catch (Exception e) {
            Drawable drawable = AppController.getAppContext().getDrawable(DrawableResources2.sample_image_1);
            Bitmap bitmap = (drawable != null) ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
            this.bitmap = bitmap;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (this.itemHolder != null) {
            // This branch has no null check; with a matching URL, a null bitmap makes
            // createScaledBitmap throw.
            Bitmap bitmap2 = bitmap;
            // Runs on the main thread; the result is scaled to 130 by 85 pixels, unfiltered. A
            // holder rebound to another item meanwhile is left to that item's own task.
            if (url.equals(itemHolder.getBinding().mActionHandler.getBitmapUrl())) {
                itemHolder.getBinding().actionImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap2, 130, 85, false));
            }
            // super is called on both branches; the return keeps the channel-holder code below
            // from running.
            super.onPostExecute(result);
            return;
        }

        Bitmap loadedBitmap = this.bitmap;
        // Throws NullPointerException if both the download and the fallback produced no bitmap.
        Intrinsics.checkNotNull(loadedBitmap);
        Bitmap thumbnails = Bitmap.createScaledBitmap(loadedBitmap, 125, 85, false);
        Intrinsics.checkNotNullExpressionValue(thumbnails, "createScaledBitmap(mbitmap!!, 125, 85, false)");
        // holder is non-null here because a null itemHolder means the first constructor was used.
        this.holder.getBinding().thumbnail.setImageBitmap(thumbnails);
        super.onPostExecute(result);
    }

}
