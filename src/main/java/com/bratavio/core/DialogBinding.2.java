package com.bratavio.core;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * This is a data-binding holder exposing eight views from one dialog layout. The constructor
 * receives them in a fixed order.
 */
public abstract class DialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView captionText;

    /**
     * The arguments must arrive in the same order as the field list. The fields are final, so they
     * are assigned only here.
     */
    protected DialogBinding(Object bindingComponent, View root, int localFieldId, TextView messageText, Button positiveButton, Button negativeButton, TextView bodyText, TextView hintText, TextView footerText, TextView subtitleText, TextView captionText) {
        super(bindingComponent, root, localFieldId);
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.bodyText = bodyText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
}
