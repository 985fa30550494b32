/*
 * Renders a list of HomeStatusModel status cards in a RecyclerView, and the last position may
 * become a native ad card. getItemViewType and onBindViewHolder apply the same test for the ad
 * card: the count excluding the FIRST_AD and LAST_ADS placeholders must be at least three, the
 * position must equal the last index recorded at construction, and LicenseHelper.isNotBlocked must
 * return true. For the ad card, binding hides the card, starts an ad load, and reveals the card
 * through onAdShown or a two-second timer, while onError hides it again. Other positions bind
 * text, an icon and four click handlers, and each handler forwards the item's identifier to
 * ItemActionListener and then refreshes the whole list.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.platform.mobile.database.DashboardStatusDbController;

import java.util.List;

public final class ScanStatusViewAdapter extends RecyclerView.Adapter<ScanStatusViewAdapter.BaseHolder> implements AdHost.AdEventListener {
   private final Context context;
   private final List<HomeStatusModel> items;
   private ItemActionListener listener;
   /**
    * This view type marks the ad card, and every other position uses the default type from super,
    * which is 0.
    */
   private final int nativeAdViewType;
   /**
    * The index is fixed at construction, so items added or removed later do not move the ad
    * position.
    */
   private final int lastIndex;
   private final int adThreshold;
   /**
    * Holds the ad holder bound most recently, and the ad callbacks and the delayed show all act on
    * this holder.
    */
   private NativeAdViewHolder currentAdHolder;

   public ScanStatusViewAdapter(Context context, List<HomeStatusModel> itemList, ItemActionListener listener) {
      super();
      this.context = context;
      this.items = itemList;
      this.listener = listener;
      this.nativeAdViewType = 1;
      this.lastIndex = itemList.size() - 1;
      this.adThreshold = 3;
      this.setHasStableIds(true);
   }

   @Override
   public void onBindViewHolder(ScanStatusViewAdapter.BaseHolder holder, int position) {
      // This test must stay identical to the one in getItemViewType, because the cast below relies
      // on this holder having been created for the ad view type.
      if (this.getAdjustedCount() >= this.adThreshold && position == this.lastIndex) {
         if (LicenseHelper.isNotBlocked()) {
            this.currentAdHolder = (NativeAdViewHolder)holder;
            if (this.currentAdHolder != null) {
               // The card starts hidden so that an empty frame is not shown while the ad loads.
               this.hideAd(this.currentAdHolder);
            }

            AdLoaderFacade adLoader = new AdLoaderFacade(this.context, this);
            String adId = ResourceUtils2.getString2(StringResources.ads_id_dash_last_nat_card);
            FrameLayout nativeAds = this.currentAdHolder.getBinding().nativeAds;
            // The ad loads into the nativeAds frame, and this adapter receives the load events
            // through its AdEventListener methods.
            adLoader.loadBanner(adId, nativeAds, 101);
            ScanStatusViewAdapter adapter = this;
            // Reveal the ad card after giving the ad time to load
            (new Handler(Looper.getMainLooper())).postDelayed(() -> showAdDelayed(adapter), 2000L);
         } else {
            // When the license check fails, the position is bound as an ordinary card, which
            // matches the default type that getItemViewType returned.
            this.bindStatusCard(holder, position);
         }
      } else {
         this.bindStatusCard(holder, position);
      }

   }

   @Override
   public ScanStatusViewAdapter.BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ScanStatusViewAdapter.BaseHolder holder;
      // The ad layout is inflated only for the ad view type, and every other type gets a status
      // card.
      if (viewType == this.nativeAdViewType) {
         NativeAdLayoutBinding adBinding = NativeAdLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         holder = new NativeAdViewHolder(adBinding);
      } else {
         ScanStatusViewBinding cardBinding = ScanStatusViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         holder = new StatusViewHolder(cardBinding);
      }

      return holder;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      if (this.getAdjustedCount() >= this.adThreshold && position == this.lastIndex) {
         // For example, 5 items that include both placeholders give an adjusted count of 3, which
         // meets the threshold of 3, so position 4 gets type 1 unless the license check fails.
         return LicenseHelper.isNotBlocked() ? this.nativeAdViewType : super.getItemViewType(position);
      } else {
         return super.getItemViewType(position);
      }
   }

   /**
    * Makes the ad card visible on a white background with a maximum height of 350.
    */
   public final void showAd(NativeAdViewHolder holder1) {
      ((NativeAdLayoutBinding)holder1.getBinding()).adContainer.setVisibility(View.VISIBLE);
      ((NativeAdLayoutBinding)holder1.getBinding()).adContainer.setBackgroundColor(ResourceUtils2.getColor(ColorIds.white));
      ((NativeAdLayoutBinding)holder1.getBinding()).adContainer.setMaxHeight(350);
   }

   /**
    * Reverses showAd by restoring the list background color, setting the maximum height to zero
    * and using GONE so the card takes no layout space.
    */
   public final void hideAd(NativeAdViewHolder holder1) {
      ((NativeAdLayoutBinding)holder1.getBinding()).adContainer.setBackgroundColor(ResourceUtils2.getColor(ColorIds.recyclerBackground));
      ((NativeAdLayoutBinding)holder1.getBinding()).adContainer.setMaxHeight(0);
      ((NativeAdLayoutBinding)holder1.getBinding()).adContainer.setVisibility(View.GONE);
   }

   @Override
   public void onAdShown() {
      // The null check covers an ad event that arrives before any ad card has been bound.
      if (this.currentAdHolder != null) {
         this.showAd(this.currentAdHolder);
      }

   }

   @Override
   public void onAdLoaded() {
   }

   @Override
   public void onAdImpression() {
   }

   @Override
   public void onAdClicked() {
   }

   @Override
   public void onAdDismissed() {
   }

   @Override
   public void onError(String error) {
      // A failed load hides the card so no empty ad space remains in the list.
      if (this.currentAdHolder != null) {
         this.hideAd(this.currentAdHolder);
      }
   }

   /**
    * Binds one status card. Any exception from the cast, the list access or the resource lookup is
    * caught and logged only when logging is enabled, and the holder keeps whatever views it showed
    * before.
    */
   public final void bindStatusCard(BaseHolder holder1, int position) {
      try {

         ScanStatusViewAdapter.StatusViewHolder holder = (ScanStatusViewAdapter.StatusViewHolder)holder1;
         holder.bind(this.items.get(position));
         // The dashboard icon for the identifier takes priority, and 0 means there is none, so the
         // model's own icon is used instead.
         int iconResId = DashboardStatusDbController.Companion.iconForIdentifier(this.items.get(position).getIdentifier());
         if (iconResId == 0) {
            this.items.get(position).getIconImg();
            iconResId = this.items.get(position).getIconImg();
         }

         String rawTitle = this.items.get(position).getTitleText();
         // A null title, subtitle or button text becomes an empty string, so setText never
         // receives null.
         String subTitle = "";
         String title = rawTitle != null ? this.items.get(position).getTitleText() : "";
         if (this.items.get(position).getSubText() != null) {
            subTitle = this.items.get(position).getSubText();
         }
         String btnText = "";
         if (this.items.get(position).getBtnText() != null) {
            btnText = this.items.get(position).getBtnText();
         }
         holder.getBinding().statusIcon.setImageDrawable(ResourceUtils2.getDrawable(iconResId));
         holder.getBinding().subtitleText.setText(subTitle);
         holder.getBinding().titleText.setText(title);
         holder.getBinding().actionButton.setText(btnText);
         ScanStatusViewAdapter adapter = this;
         // Each listener captures the position at bind time, so a click reports the item that held
         // that position when it was bound.
         holder.getBinding().actionButton.setOnClickListener(view -> onDismissClick(adapter, position, view));
         holder.getBinding().statusIcon.setOnClickListener(view -> onRemoveClick(adapter, position, view));
         holder.getBinding().subtitleText.setOnClickListener(view -> onDetailsClick(adapter, position, view));
         holder.getBinding().titleText.setOnClickListener(view -> onLinkClick(adapter, position, view));
      } catch (Exception e) {
         if (Logger2.loggingEnabled){
             Logger2.logMessage("DASHBOARD", 5, "ScanStatusViewAdapter : card adding exception: "+e);
          }
      }
   }

   private static final void onRemoveClick(ScanStatusViewAdapter this$0, int position, View it) {
      // The listener runs before the refresh, so any change it makes to items appears when the
      // list rebinds.
      this$0.listener.onItemClicked(position, this$0.items.get(position).getIdentifier());
      this$0.notifyItemChanged(position);
      this$0.notifyDataSetChanged();
   }

   private static final void onDetailsClick(ScanStatusViewAdapter this$0, int position, View it) {
      this$0.listener.onItemClicked(position, this$0.items.get(position).getIdentifier());
      this$0.notifyDataSetChanged();
   }

   private static final void onLinkClick(ScanStatusViewAdapter this$0, int position, View it) {
      this$0.listener.onItemClicked(position, this$0.items.get(position).getIdentifier());
      this$0.notifyDataSetChanged();
   }

   private static final void onDismissClick(ScanStatusViewAdapter this$0, int position, View it) {
      // Only the action button calls onItemAction, while the icon, subtitle and title all call
      // onItemClicked.
      this$0.listener.onItemAction(position, this$0.items.get(position).getIdentifier());
      this$0.notifyDataSetChanged();
   }

   /**
    * Runs two seconds after an ad load starts and shows whichever holder is current at that
    * moment, whether or not the ad has finished loading.
    */
   private static final void showAdDelayed(ScanStatusViewAdapter this$0) {
      if (this$0.currentAdHolder != null) {
         this$0.showAd(this$0.currentAdHolder);
      }

   }

   // Item count without the first and last ad placeholder entries
   public final int getAdjustedCount() {
      // Uses List.contains, so it depends on HomeStatusModel equality matching a freshly built
      // placeholder. For example, 5 items with both placeholders present gives 3, which meets the
      // ad threshold.
      int count = this.getItemCount();
      if (this.items.contains(this.createPlaceholderItem(true))) {
         --count;
      }

      return this.items.contains(this.createPlaceholderItem(false)) ? count - 1 : count;
   }

   /**
    * Builds placeholders that differ only in their last argument, FIRST_AD or LAST_ADS, and
    * getAdjustedCount checks the list against these values.
    */
   public final HomeStatusModel createPlaceholderItem(boolean isFirstCard) {
      return isFirstCard ? (new HomeStatusModel(DrawableIds.phone_ic_logo_orange, "", "", Boolean.FALSE, "", "FIRST_AD")) : (new HomeStatusModel(DrawableIds.phone_ic_logo_orange, "", "", Boolean.FALSE, "", "LAST_ADS"));
   }

   /**
    * Serves as the common supertype so the adapter can hold both ad holders and status holders.
    */
   public static class BaseHolder extends RecyclerView.ViewHolder {
      public BaseHolder(View view) {
         super(view);
      }
   }

   public static final class NativeAdViewHolder extends ScanStatusViewAdapter.BaseHolder {
      private final NativeAdLayoutBinding binding;

      public final NativeAdLayoutBinding getBinding() {
         return this.binding;
      }

      public NativeAdViewHolder(NativeAdLayoutBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   public static final class StatusViewHolder extends ScanStatusViewAdapter.BaseHolder {
      private final ScanStatusViewBinding binding;

      /**
       * Hands the model to the data-bound layout, and bindStatusCard then sets the text, icon and
       * listeners directly on the views.
       */
      public final void bind(HomeStatusModel itemView) {
         this.binding.setViewModel(itemView);
      }

      public final ScanStatusViewBinding getBinding() {
         return this.binding;
      }

      public StatusViewHolder(ScanStatusViewBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
