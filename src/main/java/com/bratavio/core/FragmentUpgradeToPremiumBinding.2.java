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
 * Binding for the layout fragment_upgrade_to_premium_gpe. Each public final field is a view from
 * that layout, set once in the constructor, so a field only changes by inflating a new binding.
 */
public abstract class FragmentUpgradeToPremiumBinding extends ViewDataBinding {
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
   * Views arrive by position, and many share a type. Swapping two TextView or CardView arguments
   * still compiles but binds the wrong view, so the order must match the caller exactly.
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
    // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
    // variables. Java requires this call before the field assignments.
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
  }

  /**
   * Kept for callers that pass their own binding component. The cast holds only while this layout
   * id maps to this binding class; any other layout would throw ClassCastException.
   */
  @Deprecated
  public static FragmentUpgradeToPremiumBinding inflateWithComponent(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, final Object component) {
    return (FragmentUpgradeToPremiumBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds13.fragment_upgrade_to_premium_gpe, root, attachToRoot, component);
  }

  /**
   * Same as the component variant but with the default component. As with LayoutInflater,
   * attachToRoot true adds the inflated view to root, while false uses root only for layout
   * parameters.
   */
  public static FragmentUpgradeToPremiumBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return FragmentUpgradeToPremiumBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
