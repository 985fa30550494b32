/*
 * Data-binding base for the fragment_screen_time layout. It exposes forty views as public final
 * fields, and a subclass fills them through the protected constructor. The static inflate methods
 * build the binding from LayoutResources.fragment_screen_time and cast the result, so callers
 * inflate first and then read the fields. Beyond those references and what ViewDataBinding keeps,
 * the class holds no state. Each field takes the constructor parameter at the same position.
 * Adding, removing or reordering a view therefore means changing the field list and the parameter
 * list together.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentScreenTimeBinding extends ViewDataBinding {
    /**
     * These three ImageViews, like every field here, are set once in the constructor from
     * positional arguments and can never be reassigned.
     */
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView centerIcon;
    public final RelativeLayout topRow;
    public final RelativeLayout middleRow;
    public final RelativeLayout bottomRow;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    /**
     * Typed only as View, so callers get nothing beyond View methods unless they cast.
     */
    public final View divider;
    /**
     * A ConstraintLayout Guideline draws nothing and only serves as an anchor for positioning
     * other views.
     */
    public final Guideline splitGuideline;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView actionIcon;
    public final LinearLayout buttonBar;
    public final ConstraintLayout timeLayout;
    public final ConstraintLayout pickerLayout;
    /**
     * The binding sets no range or value on these two NumberPickers, so the code that uses the
     * binding must configure them.
     */
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final ConstraintLayout toggleLayout;
    public final AppCompatButton saveButton;
    /**
     * Its type comes from the com.airbnb.lottie library, the only field type outside the Android
     * and AndroidX packages.
     */
    public final LottieAnimationView animationView;
    public final ImageView statusIcon;
    public final ImageView warningIcon;
    public final ImageView infoIcon;
    public final TextView labelText;
    public final TextView valueText;
    public final CardView summaryCard;
    public final ImageView cardIcon;
    public final SwitchCompat enableSwitch;
    public final ImageView closeIcon;
    public final TextView descriptionText;
    public final TextView detailText;
    public final TextView footnoteText;
    public final TextView hintText;
    public final ImageView thumbnailImage;
    public final TextView captionText;
    public final TextView statusText;
    public final TextView amountText;
    /**
     * The fourth RelativeLayout, held in the last field and passed as the last constructor
     * argument.
     */
    public final RelativeLayout vgAds;

    /**
     * Arguments after localFieldCount map to fields strictly by position within each type. For
     * example, imageView4 goes to actionIcon, not to a field next to the first three icons, and
     * textView3 goes to labelText.
     */
    protected FragmentScreenTimeBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, View view2, Guideline guideline, TextView textView, TextView textView2, ImageView imageView4, LinearLayout linearLayout, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, NumberPicker numberPicker, NumberPicker numberPicker2, ConstraintLayout constraintLayout6, AppCompatButton appCompatButton, LottieAnimationView lottieAnimationView, ImageView imageView5, ImageView imageView6, ImageView imageView7, TextView textView3, TextView textView4, CardView cardView, ImageView imageView8, SwitchCompat switchCompat, ImageView imageView9, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ImageView imageView10, TextView textView9, TextView textView10, TextView textView11, RelativeLayout relativeLayout4) {
        // The component, root view and local field count go to ViewDataBinding first, because the
        // super call must come before any field is assigned.
        super(bindingComponent, view, localFieldCount);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.centerIcon = imageView3;
        this.topRow = relativeLayout;
        this.middleRow = relativeLayout2;
        this.bottomRow = relativeLayout3;
        this.headerLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.divider = view2;
        this.splitGuideline = guideline;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionIcon = imageView4;
        this.buttonBar = linearLayout;
        this.timeLayout = constraintLayout4;
        this.pickerLayout = constraintLayout5;
        this.hourPicker = numberPicker;
        this.minutePicker = numberPicker2;
        this.toggleLayout = constraintLayout6;
        this.saveButton = appCompatButton;
        this.animationView = lottieAnimationView;
        this.statusIcon = imageView5;
        this.warningIcon = imageView6;
        this.infoIcon = imageView7;
        this.labelText = textView3;
        this.valueText = textView4;
        this.summaryCard = cardView;
        this.cardIcon = imageView8;
        this.enableSwitch = switchCompat;
        this.closeIcon = imageView9;
        this.descriptionText = textView5;
        this.detailText = textView6;
        this.footnoteText = textView7;
        this.hintText = textView8;
        this.thumbnailImage = imageView10;
        this.captionText = textView9;
        this.statusText = textView10;
        this.amountText = textView11;
        this.vgAds = relativeLayout4;
    }

    /**
     * Inflates fragment_screen_time with the given binding component and casts the result. The
     * cast only succeeds if that layout produces a FragmentScreenTimeBinding. The flag attachToParent is passed
     * through unchanged.
     */
    @Deprecated
    public static FragmentScreenTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Delegates to the inherited ViewDataBinding.inflateInternal. As with
        // LayoutInflater.inflate, passing attachToParent as true needs a non-null viewGroup.
        return (FragmentScreenTimeBinding) inflateInternal(layoutInflater, LayoutResources.fragment_screen_time, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Same as the four-argument form, but uses the binding component returned by
     * androidx.databinding.DataBindingUtil.getDefaultComponent().
     */
    public static FragmentScreenTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // getDefaultComponent returns whatever was set through
        // DataBindingUtil.setDefaultComponent, so it is null if nothing was set.
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
