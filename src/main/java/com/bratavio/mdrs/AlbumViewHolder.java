/*
 * Builds one album entry's view from a layout and forwards its user actions to a WebViewCallbacks.
 * The constructor inflates the layout and wires three handlers. A tap on the entry calls
 * setDetails then goBack, while a long press or a tap on the close view calls setNavigation, each
 * with the held album. The handlers read the callbacks field when they fire, so setCallbacks
 * redirects later events. The other methods change the background, cover image and title of the
 * inflated view.
 */
package com.bratavio.mdrs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratavio.core.AlbumDisplay;
import com.bratavio.core.DrawableRes2;
import com.bratavio.core.LayoutResources3;
import com.bratavio.core.StringResources;
import com.bratavio.core.ViewIds4;
import com.bratavio.core.WebViewCallbacks;

import java.util.Objects;

@SuppressLint("InflateParams")
public class AlbumViewHolder {
    public final AlbumDisplay album;
    /**
     * Not final: setCallbacks may replace it, and the handlers look it up at event time rather
     * than capturing it at construction.
     */
    public WebViewCallbacks callbacks;
    private final Context context;
    private View view;
    private ImageView cover;
    private TextView title;

    public AlbumViewHolder(Context context, AlbumDisplay albumDisplay, final WebViewCallbacks callbacks2) {
        this.context = context;
        this.album = albumDisplay;
        this.callbacks = callbacks2;
        initViews();
    }

    private void initViews() {
        // With a null parent the inflated view is attached nowhere; whoever calls getView must add
        // it to a container.
        this.view = LayoutInflater.from(this.context).inflate(LayoutResources3.album, null, false);
        this.view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Details are set before goBack, so the receiver already holds this album when it
                // navigates back.
                AlbumViewHolder.this.callbacks.setDetails(AlbumViewHolder.this.album);
                AlbumViewHolder.this.callbacks.goBack();
            }
        });
        this.view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                AlbumViewHolder.this.callbacks.setNavigation(AlbumViewHolder.this.album);
                // Returning true consumes the long press, so the plain click handler does not also
                // fire for the same gesture.
                return true;
            }
        });
        ImageView close = this.view.findViewById(ViewIds4.album_close);
        this.cover = this.view.findViewById(ViewIds4.album_cover);
        this.title = this.view.findViewById(ViewIds4.album_title);
        // Starts with a fixed string resource; setTitle replaces it, and getTitle reads back
        // whatever the TextView currently shows.
        this.title.setText(this.context.getString(StringResources.app_name_browser));
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AlbumViewHolder.this.callbacks.setNavigation(AlbumViewHolder.this.album);
            }
        });
    }

    public void applyTint() {
        this.view.setBackgroundResource(DrawableRes2.album_shape_accent);
        // The color is 0 when the preference has never been stored.
        int color = PreferenceManager.getDefaultSharedPreferences(this.context).getInt("vibrantColor", 0);
        Drawable icon = this.context.getDrawable(DrawableRes2.album_shape_accent);
        // Throws NullPointerException if the drawable cannot be loaded, before any tint is
        // applied.
        Objects.requireNonNull(icon);
        icon.setTint(color);
        icon.setTintMode(PorterDuff.Mode.SRC_OVER);
        // The tinted drawable becomes the final background, taking the place of the resource set
        // at the start of the method.
        this.view.setBackground(icon);
    }

    public String getTitle() {
        return this.title.getText().toString();
    }

    public void setCover(Bitmap icon) {
        this.cover.setImageBitmap(icon);
    }

    public void setTransparent() {
        this.view.setBackgroundResource(DrawableRes2.album_shape_transparent);
    }

    public View getView() {
        return this.view;
    }

    public void setCallbacks(WebViewCallbacks callbacks2) {
        this.callbacks = callbacks2;
    }

    public void setTitle(String title2) {
        this.title.setText(title2);
    }
}
