/*
 * Holds typed references to the views of a scan result screen, for use with Android data binding:
 * two images, three text views, two buttons and a RecyclerView. Subclasses pass the views in
 * through the constructor, and the first three arguments go unchanged to ViewDataBinding as its
 * binding component, root view and local field count.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScanResultBinding2 extends ViewDataBinding {
    public final TextView footerText;
    public final ImageView logoImage;
    public final AppCompatButton primaryButton;
    public final RecyclerView resultList;
    public final AppCompatButton secondaryButton;
    public final ImageView statusIcon;
    public final TextView summaryText;
    public final TextView titleText;

    /**
     * The parameter order differs from the field declaration order. Callers must pass the views as
     * logo, status icon, title, primary button, secondary button, list, summary and footer.
     */
    protected ScanResultBinding2(Object obj, View view, int i, ImageView logoImage, ImageView statusIcon, TextView titleText, AppCompatButton primaryButton, AppCompatButton secondaryButton, RecyclerView resultList, TextView summaryText, TextView footerText) {
        super(obj, view, i);
        this.logoImage = logoImage;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.resultList = resultList;
        this.summaryText = summaryText;
        this.footerText = footerText;
    }
}
