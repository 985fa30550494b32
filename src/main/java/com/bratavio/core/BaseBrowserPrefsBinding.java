package com.bratavio.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the browser preferences binding: the moderate and high security cards with their radio
 * buttons, the browser list and the Play Store check box.
 */
public abstract class BaseBrowserPrefsBinding extends ViewDataBinding {
    public final TextView blockPlayStoreText;
    public final RecyclerView browserListRecyclerview;
    public final TextView browserPrefText;
    public final Guideline guideline;
    public final CardView highSecurityCard;
    public final LinearLayout highSecurityText;
    public final TextView highSecuritysubText;
    public final CardView moderateSecurityCard;
    public final LinearLayout moderateSecurityText;
    public final CheckBox playstoreCheckBox;
    public final RadioButton radioButtonQHBrowser;
    public final RadioButton radioButtonStandardBrowser;
    public final TextView subText;

    protected BaseBrowserPrefsBinding(Object bindingComponent, View root, int localFieldCount, TextView blockPlayStoreText,
            RecyclerView browserListRecyclerview, TextView browserPrefText, Guideline guideline, CardView highSecurityCard,
            LinearLayout highSecurityText, TextView highSecuritysubText, CardView moderateSecurityCard,
            LinearLayout moderateSecurityText, CheckBox playstoreCheckBox, RadioButton radioButtonQHBrowser,
            RadioButton radioButtonStandardBrowser, TextView subText) {
        super(bindingComponent, root, localFieldCount);
        this.blockPlayStoreText = blockPlayStoreText;
        this.browserListRecyclerview = browserListRecyclerview;
        this.browserPrefText = browserPrefText;
        this.guideline = guideline;
        this.highSecurityCard = highSecurityCard;
        this.highSecurityText = highSecurityText;
        this.highSecuritysubText = highSecuritysubText;
        this.moderateSecurityCard = moderateSecurityCard;
        this.moderateSecurityText = moderateSecurityText;
        this.playstoreCheckBox = playstoreCheckBox;
        this.radioButtonQHBrowser = radioButtonQHBrowser;
        this.radioButtonStandardBrowser = radioButtonStandardBrowser;
        this.subText = subText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
