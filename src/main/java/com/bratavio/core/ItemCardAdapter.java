/*
 * Drives a RecyclerView list of CardItem cards in which position 2 can hold a native ad card
 * instead, while LicenseHelper.isNotBlocked(). getItemViewType and onCreateViewHolder pick the
 * holder class, and onBindViewHolder either fills an item card through bindItem or starts an ad
 * load into the ad holder. The adapter listens to that load itself: onAdShown expands the card,
 * onAdError collapses it and sets adLoadFailed, and a delayed restore expands it again unless an
 * error came first. Clicks on an item card are passed to the ItemListener with the item's
 * position, name and key.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemCardAdapter extends RecyclerView.Adapter<ItemCardAdapter.BaseCardHolder> implements AdHost.AdEventListener {

    private final Context appContext;
    // View type of regular item cards; never assigned, so it stays 0
    private int normalViewType;
    /**
     * View type 1 marks the ad card; it must differ from normalViewType (0) for onCreateViewHolder
     * to inflate the ad layout.
     */
    private final int nativeAdViewType;
    /**
     * Despite the name, this holds the adapter position (2) where the ad card goes, not a view
     * type.
     */
    private final int adViewType;
    /**
     * Stored as passed, with no copy; positions index into it directly.
     */
    private final List<CardItem> items;
    /**
     * Ad holder from the latest bind of position 2; every ad callback and the delayed restore act
     * on this one holder.
     */
    private NativeAdHolder currentHolder;
    // Set by onAdError for the latest load, so the delayed restore leaves the card collapsed
    private boolean adLoadFailed;
    /**
     * Same Context as appContext; used to look up the status strings.
     */
    private Context viewContext;
    private ItemListener listener ;

    public ItemCardAdapter(Context context, List<CardItem> itemList, ItemListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The ad view type (1) and the ad position (2) are fixed here and never change.
        this.nativeAdViewType = 1;
        this.items = itemList;
        this.adViewType = 2;
        appContext = context;
        this.listener = listener;
        this.viewContext = context;
    }

    /**
     * Runs on the main looper and reads currentHolder when it runs, so if position 2 was bound
     * again in the meantime it expands the newer holder.
     */
    private static final void restoreHolder(ItemCardAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        if (adapter.currentHolder != null && !adapter.adLoadFailed) {
            NativeAdHolder mholder = adapter.currentHolder;
            Intrinsics.checkNotNull(mholder);
            adapter.showHolder(mholder);
        }
    }

    /**
     * Uses the position captured at bind time; if the list changes without a rebind, the index can
     * point to another item or throw IndexOutOfBoundsException.
     */
    private static final void notifyItemTapped(ItemCardAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onTap(position, adapter.items.get(position).getName(), adapter.items.get(position).getKey());
    }

    /**
     * Fired by the details button, with the same captured-position rule as notifyItemTapped.
     */
    private static final void notifyItemSecondaryTapped(ItemCardAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onSecondaryTap(position, adapter.items.get(position).getName(), adapter.items.get(position).getKey());
    }

    /**
     * Fired by a plain click on the whole card layout, not a long press, even though it calls
     * onLongTap.
     */
    private static final void notifyItemLongTapped(ItemCardAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onLongTap(position, adapter.items.get(position).getName(), adapter.items.get(position).getKey());
    }


    @Override
    public void onAdError(String error) {
        adLoadFailed = true;
        // If no ad holder has been bound yet, only the flag is recorded.
        if (currentHolder != null) {
            NativeAdHolder mholder = currentHolder;
            Intrinsics.checkNotNull(mholder);
            hideHolder(mholder);
        }
    }

    @Override
    public void onAdImpression() {
    }

    /**
     * Collapses the ad card in three steps (gone, list background colour, max height 0);
     * showHolder undoes all three.
     */
    public final void hideHolder(NativeAdHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder1");
        holder.getBinding().adCardLayout.setVisibility(View.GONE);
        holder.getBinding().adCardLayout.setBackgroundColor(ResourceUtils2.getColor(ColorIds.recyclerBackground));
        holder.getBinding().adCardLayout.setMaxHeight(0);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdShown() {
        // Besides the delayed restore, this is the only callback that expands the card; the other
        // ad callbacks do nothing.
        if (currentHolder != null) {
            NativeAdHolder holder = currentHolder;
            Intrinsics.checkNotNull(holder);
            showHolder(holder);
        }
    }

    /**
     * Only position 2 can get the ad type, and only while LicenseHelper.isNotBlocked(). This
     * check must agree with the one in onBindViewHolder. If it changes between create and bind, a
     * holder is cast to the wrong type.
     */
    @Override
    public int getItemViewType(int position) {
        // For example, with ads enabled positions 0, 1 and 3 return 0 and position 2 returns 1.
        if (position == adViewType) {
            if (LicenseHelper.isNotBlocked()) {
                return nativeAdViewType;
            } else {
                return normalViewType;
            }
        } else {
            return normalViewType;
        }
    }

    /**
     * Reverses hideHolder: white background, visible, and height capped at 350.
     */
    public final void showHolder(ItemCardAdapter.NativeAdHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getBinding().adCardLayout.setBackgroundColor(ResourceUtils2.getColor(ColorIds.white));
        holder.getBinding().adCardLayout.setVisibility(View.VISIBLE);
        holder.getBinding().adCardLayout.setMaxHeight(350);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(ItemCardAdapter.BaseCardHolder holder1, int position) {
        Intrinsics.checkNotNullParameter(holder1, "holder1");
        if (position == this.adViewType) {
            boolean adsEnabled = LicenseHelper.isNotBlocked();
            if (adsEnabled) {
                // Each bind at position 2 replaces currentHolder, so callbacks from an earlier
                // load act on the newest holder.
                NativeAdHolder adHolder = (NativeAdHolder) holder1;
                this.currentHolder = adHolder;
                if (adHolder != null) {
                    Intrinsics.checkNotNull(adHolder);

                    // The card starts collapsed; onAdShown or the delayed restore expands it.
                    this.hideHolder(adHolder);
                }

                // Cleared for each new load so an error from an earlier load does not keep this
                // card hidden.
                this.adLoadFailed = false;
                // A new loader is made on each bind, so scrolling away from position 2 and back
                // starts another load.
                AdLoaderFacade loader = new AdLoaderFacade(this.appContext, this);
                String adUnitId = ResourceUtils2.getString2(StringResources.ads_id_feature_third_nat_card );
                Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(com.bratavio.…d_feature_third_nat_card)");
                NativeAdHolder loadedHolder = this.currentHolder;
                Intrinsics.checkNotNull(loadedHolder);

                // The ad is loaded into the card's adContainer frame while the card is still
                // collapsed.
                FrameLayout adContainer = loadedHolder.getBinding().adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "holder!!.binding.nativeAds");
                loader.loadBanner(adUnitId, adContainer, 101);

                // The re-show fires 2000 ms later. If onAdError collapsed the card before then,
                // it stays collapsed.
                final ItemCardAdapter ref = this;
                // Show the ad card again after a short delay
                (new Handler(Looper.getMainLooper())).postDelayed(() -> restoreHolder(ref), 2000L);

            } else {
                this.bindItem(holder1, position);
            }
        } else {
            this.bindItem(holder1, position);
        }
    }

    @Override
    public BaseCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemCardAdapter.BaseCardHolder holder;
        // Any view type other than 1 gets the plain item layout.
        if (viewType == this.nativeAdViewType) {
            FeatureSubItemAdCardBinding adBinding = FeatureSubItemAdCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(adBinding, "inflate(inflater, parent, false)");
            holder = new ItemCardAdapter.NativeAdHolder(adBinding);
        } else {
            ItemCardBinding itemBinding = ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(inflater, parent, false)");
            holder = new ItemCardAdapter.ItemHolder(itemBinding);
        }

        return holder;
    }

    public final void bindItem(ItemCardAdapter.BaseCardHolder holder1, int position) {
        Intrinsics.checkNotNullParameter(holder1, "holder1");
        // The cast assumes an ItemHolder; onBindViewHolder calls this only when the ad path was
        // not taken.
        ItemCardAdapter.ItemHolder holder = (ItemCardAdapter.ItemHolder) holder1;
        holder.bindItemData(items.get(position));
        holder.getBinding().imageView.setImageResource(items.get(position).getIconRes());
        // Applies bold on each bind, keeping the typeface family the view already has.
        holder.getBinding().statusText.setTypeface(holder.getBinding().statusText.getTypeface(), Typeface.BOLD);
        // Only Boolean.TRUE counts as enabled; false or null shows the disabled text in gray.
        if (Intrinsics.areEqual(items.get(position).isEnabled(), Boolean.TRUE)) {
            holder.getBinding().statusText.setText(this.viewContext.getString(RangeStrings.enable));
            holder.getBinding().statusText.setTextColor(DrawableHelper.getColor(this.appContext, ColorIds.green));
        } else {
            holder.getBinding().statusText.setText(this.viewContext.getString(RangeStrings.disable));
            holder.getBinding().statusText.setTextColor(DrawableHelper.getColor(this.appContext, ColorIds.gray));
        }

        // Captured so each listener reports the position the card had at bind time.
        final int position1 = position;
        final ItemCardAdapter ref = this;
        holder.getBinding().toggleButton.setOnClickListener(view -> notifyItemTapped(ref,position1,view));
        holder.getBinding().detailsButton.setOnClickListener(view -> notifyItemSecondaryTapped(ref,position1,view));
        holder.getBinding().cardLayout.setOnClickListener(view -> notifyItemLongTapped(ref,position1,view));
    }

    @Override
    public int getItemCount() {
        // Counts every item, including index 2, whose card is replaced by the ad card while ads
        // are enabled.
        return this.items.size();
    }

    /**
     * Common base so onCreateViewHolder can return either card type; each subclass keeps its own
     * binding.
     */
    public static class BaseCardHolder extends RecyclerView.ViewHolder {
        public BaseCardHolder(View v) {
            super(v);
            Intrinsics.checkNotNull(v);
        }
    }

    /**
     * Holds the ad card binding, whose adCardLayout the adapter shows and hides and whose
     * adContainer it loads the ad into.
     */
    public static final class NativeAdHolder extends ItemCardAdapter.BaseCardHolder {
        private final FeatureSubItemAdCardBinding binding;

        public final FeatureSubItemAdCardBinding getBinding() {
            return this.binding;
        }

        public NativeAdHolder(FeatureSubItemAdCardBinding binding) {
            // getRoot runs before the parameter check, so a null binding fails here with
            // NullPointerException rather than in the check.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * Holds the item card binding; bindItemData hands the CardItem to binding.bind, while the
     * adapter sets the icon, status and click listeners itself.
     */
    public static final class ItemHolder extends ItemCardAdapter.BaseCardHolder {
        private final ItemCardBinding binding;

        public final void bindItemData(CardItem itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.binding.bind(itemView);
        }

        public final ItemCardBinding getBinding() {
            return this.binding;
        }

        public ItemHolder(ItemCardBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
