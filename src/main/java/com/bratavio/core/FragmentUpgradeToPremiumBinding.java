/*
 * Holds the views of two upgrade layouts in one abstract type. The inflate pair loads
 * fragment_upgrade_to_premium and the inflateGpe pair loads the _gpe layout, each through
 * ViewDataBinding.inflateInternal, and the result is cast to this class. The subclass built for a
 * layout calls one of the two protected constructors. Java picks between them by argument count:
 * 53 against 47. Callers get the same static type from both paths, so code that touches a field
 * must know which factory produced the binding.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the fragment_upgrade_to_premium layout. Each field holds one view from that
 * layout and is set once in the constructor.
 *
 * Binding for the layout fragment_upgrade_to_premium_gpe. Each public final field is a view from
 * that layout, set once in the constructor, so a field only changes by inflating a new binding.
 * Each constructor sets the fields of its own layout and leaves the other layout's fields null.
 */
public abstract class FragmentUpgradeToPremiumBinding extends ViewDataBinding {

    /**
     * The 50 fields from here to upgradeButton belong to fragment_upgrade_to_premium. Only the
     * constructor below gives them values; the other constructor leaves every one of them null.
     */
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
     * Arguments follow this parameter order, not the field order above. For example, separator is
     * the first view argument but is declared near the end, and buyMonthlyButton is the 26th view
     * argument. A subclass that passes views in field order would assign views to the wrong
     * fields, or fail to compile where the types differ.
     */
    protected FragmentUpgradeToPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, View separator, TextView checkText, CardView cardFooter, CardView cardLifetime, CardView cardMonthly, CardView cardPlan, ImageView checkIcon, RecyclerView featuresList, TextView footerText, Guideline guideline, HorizontalScrollView scrollView, TextView priceNoteText, TextView priceText, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout benefitsLayout, LinearLayout footerLayout, LinearLayout layoutLifetime, LinearLayout layoutMonthly, LinearLayout layoutPlan, ImageView logoImage, TextView subtitleText, LinearLayout layoutYearly, RelativeLayout headerLayout, AppCompatButton buyMonthlyButton, CardView cardYearly, TextView titleText, RecyclerView recyclerView, RelativeLayout relativeFifth, RelativeLayout relativeFirst, RelativeLayout relativeFourth, RelativeLayout relativeSecond, RelativeLayout relativeThird, TextView labelEight, TextView labelEleven, TextView labelFive, TextView labelFour, TextView labelNine, TextView labelOne, TextView labelSeven, TextView labelSix, TextView labelTen, TextView labelThree, TextView labelThirteen, TextView labelTwelve, TextView labelTwo, View overlayView, AppCompatButton buyYearlyButton, AppCompatButton upgradeButton) {
        // The component, root and field count go only to ViewDataBinding; this constructor does
        // not use them again.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is set from its own argument as given. No argument is checked for null.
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
        // This constructor binds fragment_upgrade_to_premium; the _gpe layout's views stay null.
        this.cardPrimary = this.cardSecondary = this.cardTertiary = this.cardQuaternary = this.cardAds = null;
        // Java requires every final field to be definitely assigned in each constructor. These
        // assignments cover the 44 _gpe fields, so a field added to either layout must also be
        // assigned in the other constructor, or the class does not compile.
        this.imageBanner = this.imageIconLeft = this.imageIconCenter = this.imageIconRight = this.imageArrow = null;
        this.recyclerList = null;
        // A chained assignment evaluates from right to left, so all 16 text fields receive the
        // same null.
        this.textHeader = this.textSubtitle = this.textCaption = this.textDay = this.textPrice = this.textNoData = this.textTime = this.textExpiry = this.textNewPrice = this.textCouponTitle = this.textDescription = this.textCoupon = this.textPriceOld = this.textHint1 = this.textHint2 = this.textHint3 = null;
        this.guidelineMiddle = null;
        this.scrollTabs = null;
        this.layoutContent = this.layoutFooter = this.layoutHeader = this.layoutBody = this.layoutThird = null;
        this.layoutMain = this.layoutCoupon = this.layoutAnnouncement = this.layoutNotice = this.layoutOffer = this.layoutToolbar = null;
        this.buttonRenew = this.buttonUpdate = null;
        this.tabLayout = null;
        this.pagerOffers = null;
    }

    /**
     * Inflates fragment_upgrade_to_premium with a caller-chosen binding component. It is marked
     * deprecated, and the three-argument overload below is the path that supplies the default
     * component.
     */
    @Deprecated
    public static FragmentUpgradeToPremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns a ViewDataBinding. The cast succeeds only if the binding made
        // for this layout id is a FragmentUpgradeToPremiumBinding; otherwise it throws
        // ClassCastException at the call site.
        return ((FragmentUpgradeToPremiumBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes2.fragment_upgrade_to_premium, root, attachToRoot, component));
    }

    /**
     * Passes DataBindingUtil's default component. As with LayoutInflater, attachToRoot true adds
     * the inflated view to root, while false uses root only for layout parameters.
     */
    public static FragmentUpgradeToPremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

  /**
   * The 44 fields from here to pagerOffers belong to fragment_upgrade_to_premium_gpe. They hold
   * values only when the constructor below built the binding.
   */
  public final CardView cardPrimary;

  public final CardView cardSecondary;

  public final CardView cardTertiary;

  public final CardView cardQuaternary;

  public final ImageView imageBanner;

  public final RecyclerView recyclerList;

  public final TextView textHeader;

  public final Guideline guidelineMiddle;

  public final HorizontalScrollView scrollTabs;

  public final TextView textSubtitle;

  public final TextView textCaption;

  public final ImageView imageIconLeft;

  public final ImageView imageIconCenter;

  public final ImageView imageIconRight;

  public final LinearLayout layoutContent;

  public final LinearLayout layoutFooter;

  public final LinearLayout layoutHeader;

  public final LinearLayout layoutBody;

  public final LinearLayout layoutThird;

  public final ImageView imageArrow;

  public final TextView textDay;

  public final RelativeLayout layoutMain;

  public final AppCompatButton buttonRenew;

  public final CardView cardAds;

  public final TextView textPrice;

  public final RelativeLayout layoutCoupon;

  public final RelativeLayout layoutAnnouncement;

  public final RelativeLayout layoutNotice;

  public final RelativeLayout layoutOffer;

  public final RelativeLayout layoutToolbar;

  public final TabLayout tabLayout;

  public final TextView textNoData;

  public final TextView textTime;

  public final TextView textExpiry;

  public final TextView textNewPrice;

  public final TextView textCouponTitle;

  public final TextView textDescription;

  public final TextView textCoupon;

  public final TextView textPriceOld;

  public final TextView textHint1;

  public final TextView textHint2;

  public final TextView textHint3;

  public final AppCompatButton buttonUpdate;

  public final ViewPager pagerOffers;

  /**
   * Takes 47 arguments in parameter order, which here matches the field order: cardPrimary is the
   * first view argument and pagerOffers is the 44th. The different arity from the constructor
   * above lets a subclass call either one without casts.
   */
  protected FragmentUpgradeToPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardPrimary, CardView cardSecondary, CardView cardTertiary,
      CardView cardQuaternary, ImageView imageBanner, RecyclerView recyclerList,
      TextView textHeader, Guideline guidelineMiddle, HorizontalScrollView scrollTabs,
      TextView textSubtitle, TextView textCaption, ImageView imageIconLeft,
      ImageView imageIconCenter, ImageView imageIconRight, LinearLayout layoutContent,
      LinearLayout layoutFooter, LinearLayout layoutHeader, LinearLayout layoutBody,
      LinearLayout layoutThird, ImageView imageArrow, TextView textDay,
      RelativeLayout layoutMain, AppCompatButton buttonRenew, CardView cardAds,
      TextView textPrice, RelativeLayout layoutCoupon, RelativeLayout layoutAnnouncement,
      RelativeLayout layoutNotice, RelativeLayout layoutOffer, RelativeLayout layoutToolbar,
      TabLayout tabLayout, TextView textNoData, TextView textTime, TextView textExpiry,
      TextView textNewPrice, TextView textCouponTitle, TextView textDescription,
      TextView textCoupon, TextView textPriceOld, TextView textHint1, TextView textHint2,
      TextView textHint3, AppCompatButton buttonUpdate, ViewPager pagerOffers) {
    // As in the other constructor, the base class receives the component, root and local field
    // count untouched.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.cardTertiary = cardTertiary;
    this.cardQuaternary = cardQuaternary;
    this.imageBanner = imageBanner;
    this.recyclerList = recyclerList;
    this.textHeader = textHeader;
    this.guidelineMiddle = guidelineMiddle;
    this.scrollTabs = scrollTabs;
    this.textSubtitle = textSubtitle;
    this.textCaption = textCaption;
    this.imageIconLeft = imageIconLeft;
    this.imageIconCenter = imageIconCenter;
    this.imageIconRight = imageIconRight;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutBody = layoutBody;
    this.layoutThird = layoutThird;
    this.imageArrow = imageArrow;
    this.textDay = textDay;
    this.layoutMain = layoutMain;
    this.buttonRenew = buttonRenew;
    this.cardAds = cardAds;
    this.textPrice = textPrice;
    this.layoutCoupon = layoutCoupon;
    this.layoutAnnouncement = layoutAnnouncement;
    this.layoutNotice = layoutNotice;
    this.layoutOffer = layoutOffer;
    this.layoutToolbar = layoutToolbar;
    this.tabLayout = tabLayout;
    this.textNoData = textNoData;
    this.textTime = textTime;
    this.textExpiry = textExpiry;
    this.textNewPrice = textNewPrice;
    this.textCouponTitle = textCouponTitle;
    this.textDescription = textDescription;
    this.textCoupon = textCoupon;
    this.textPriceOld = textPriceOld;
    this.textHint1 = textHint1;
    this.textHint2 = textHint2;
    this.textHint3 = textHint3;
    this.buttonUpdate = buttonUpdate;
    this.pagerOffers = pagerOffers;
    // This constructor binds fragment_upgrade_to_premium_gpe; the other layout's views stay null.
    this.buyMonthlyButton = this.buyYearlyButton = this.upgradeButton = null;
    this.cardFooter = this.cardLifetime = this.cardMonthly = this.cardPlan = this.cardYearly = null;
    this.checkText = this.footerText = this.labelEight = this.labelEleven = this.labelFive = this.labelFour = this.labelNine = this.labelOne = this.labelSeven = this.labelSix = this.labelTen = this.labelThree = this.labelThirteen = this.labelTwelve = this.labelTwo = this.priceNoteText = this.priceText = this.subtitleText = this.titleText = null;
    this.checkIcon = this.iconFirst = this.iconSecond = this.iconThird = this.logoImage = null;
    this.featuresList = this.recyclerView = null;
    this.benefitsLayout = this.footerLayout = this.layoutLifetime = this.layoutMonthly = this.layoutPlan = this.layoutYearly = null;
    this.headerLayout = this.relativeFifth = this.relativeFirst = this.relativeFourth = this.relativeSecond = this.relativeThird = null;
    this.guideline = null;
    this.scrollView = null;
    this.separator = this.overlayView = null;
  }

  /**
   * Needs a name other than inflate because inflate already has this exact parameter list, and
   * Java does not allow two methods with the same signature.
   */
  @Deprecated
  public static FragmentUpgradeToPremiumBinding inflateWithComponent(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, final Object component) {
    // The layout id comes from LayoutIds13, while the other factory uses LayoutRes2. Swapping them
    // would hand back a binding of the other layout, with the opposite set of null fields.
    return (FragmentUpgradeToPremiumBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds13.fragment_upgrade_to_premium_gpe, root, attachToRoot, component);
  }

  /**
   * Uses the default binding component. Callers get a FragmentUpgradeToPremiumBinding in which
   * only the _gpe fields were set by the constructor.
   */
  public static FragmentUpgradeToPremiumBinding inflateGpe(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // Delegates to the deprecated overload, so both _gpe entry points share a single
    // inflateInternal call.
    return FragmentUpgradeToPremiumBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
