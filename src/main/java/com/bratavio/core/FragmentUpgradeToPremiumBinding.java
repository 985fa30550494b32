package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the fragment_upgrade_to_premium layout. Each field holds one view from that
 * layout and is set once in the constructor.
 */
public abstract class FragmentUpgradeToPremiumBinding extends ViewDataBinding {

    public final AppCompatButton buyMonthlyButton;
    public final AppCompatButton buyYearlyButton;
    public final CardView cardFooter;
    public final CardView cardLifetime;
    public final CardView cardMonthly;
    public final CardView cardPlan;
    public final CardView cardYearly;
    public final TextView checkText;
    public final ImageView checkIcon;
    public final TextView footerText;
    public final RecyclerView featuresList;
    public final LinearLayout benefitsLayout;
    public final LinearLayout footerLayout;
    public final TextView labelEight;
    public final TextView labelEleven;
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelNine;
    public final TextView labelOne;
    public final TextView labelSeven;
    public final TextView labelSix;
    public final TextView labelTen;
    public final TextView labelThree;
    public final TextView labelThirteen;
    public final TextView labelTwelve;
    public final TextView labelTwo;
    public final LinearLayout layoutLifetime;
    public final LinearLayout layoutMonthly;
    public final LinearLayout layoutPlan;
    public final LinearLayout layoutYearly;
    public final RelativeLayout headerLayout;
    public final Guideline guideline;
    public final HorizontalScrollView scrollView;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView logoImage;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeFifth;
    public final RelativeLayout relativeFirst;
    public final RelativeLayout relativeFourth;
    public final RelativeLayout relativeSecond;
    public final RelativeLayout relativeThird;
    public final View separator;
    public final TextView priceNoteText;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View overlayView;
    public final AppCompatButton upgradeButton;

    /**
     * The parameter order differs from the field order below, and many parameters share a type,
     * such as TextView, CardView or RelativeLayout. A caller that passes views by position must
     * follow this exact order, because a swapped argument still compiles but puts the wrong view
     * in a field.
     */
    protected FragmentUpgradeToPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, View separator, TextView checkText, CardView cardFooter, CardView cardLifetime, CardView cardMonthly, CardView cardPlan, ImageView checkIcon, RecyclerView featuresList, TextView footerText, Guideline guideline, HorizontalScrollView scrollView, TextView priceNoteText, TextView priceText, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout benefitsLayout, LinearLayout footerLayout, LinearLayout layoutLifetime, LinearLayout layoutMonthly, LinearLayout layoutPlan, ImageView logoImage, TextView subtitleText, LinearLayout layoutYearly, RelativeLayout headerLayout, AppCompatButton buyMonthlyButton, CardView cardYearly, TextView titleText, RecyclerView recyclerView, RelativeLayout relativeFifth, RelativeLayout relativeFirst, RelativeLayout relativeFourth, RelativeLayout relativeSecond, RelativeLayout relativeThird, TextView labelEight, TextView labelEleven, TextView labelFive, TextView labelFour, TextView labelNine, TextView labelOne, TextView labelSeven, TextView labelSix, TextView labelTen, TextView labelThree, TextView labelThirteen, TextView labelTwelve, TextView labelTwo, View overlayView, AppCompatButton buyYearlyButton, AppCompatButton upgradeButton) {
        // The superclass receives the local field count unchanged; this class tracks no observable
        // fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.buyMonthlyButton = buyMonthlyButton;
        this.buyYearlyButton = buyYearlyButton;
        this.cardFooter = cardFooter;
        this.cardLifetime = cardLifetime;
        this.cardMonthly = cardMonthly;
        this.cardPlan = cardPlan;
        this.cardYearly = cardYearly;
        this.checkText = checkText;
        this.checkIcon = checkIcon;
        this.footerText = footerText;
        this.featuresList = featuresList;
        this.benefitsLayout = benefitsLayout;
        this.footerLayout = footerLayout;
        this.labelEight = labelEight;
        this.labelEleven = labelEleven;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelNine = labelNine;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSix = labelSix;
        this.labelTen = labelTen;
        this.labelThree = labelThree;
        this.labelThirteen = labelThirteen;
        this.labelTwelve = labelTwelve;
        this.labelTwo = labelTwo;
        this.layoutLifetime = layoutLifetime;
        this.layoutMonthly = layoutMonthly;
        this.layoutPlan = layoutPlan;
        this.layoutYearly = layoutYearly;
        this.headerLayout = headerLayout;
        this.guideline = guideline;
        this.scrollView = scrollView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.logoImage = logoImage;
        this.recyclerView = recyclerView;
        this.relativeFifth = relativeFifth;
        this.relativeFirst = relativeFirst;
        this.relativeFourth = relativeFourth;
        this.relativeSecond = relativeSecond;
        this.relativeThird = relativeThird;
        this.separator = separator;
        this.priceNoteText = priceNoteText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.overlayView = overlayView;
        this.upgradeButton = upgradeButton;
    }

    /**
     * The component is typed as Object and passed straight to inflateInternal. The cast that
     * follows expects the layout to produce this binding type; otherwise it throws
     * ClassCastException.
     */
    @Deprecated
    public static FragmentUpgradeToPremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ((FragmentUpgradeToPremiumBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_upgrade_to_premium, root, attachToRoot, component));
    }

    /**
     * This overload uses the default component from DataBindingUtil. When attachToRoot is true the
     * inflated view is added to root, so root must then be non-null.
     */
    public static FragmentUpgradeToPremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
