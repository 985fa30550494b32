/*
 * Shows a list of purchase options in a ViewPager, one card per option. instantiateItem inflates a
 * card, fills its price, period and description text from the option's title, subtitle and
 * description, and adds it to the container. It returns the card's root view as the page key,
 * which isViewFromObject matches by equality and destroyItem removes. Tapping a card's purchase
 * button sends that option's id to the callback given at construction. The list is kept by
 * reference, so getCount reads its current size on every call.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class PurchaseOptionsAdapter extends PagerAdapter {
    /**
     * Receives the selected option's id through onPurchaseOptionSelected.
     */
    private PurchaseCallback callback;
    private Context context;
    private final PurchaseCallback clickListener;
    private final LayoutInflater inflater;
    /**
     * Kept by reference, so changes to the caller's list show up in getCount and in new pages;
     * existing pages keep the text they were given, and a ViewPager only sees a size change after
     * notifyDataSetChanged.
     */
    private final List<TitledItem3> purchaseOptions;
    /**
     * Holds only the most recently inflated card, and instantiateItem reads it right after
     * assigning it; earlier pages keep their own views.
     */
    private PurchaseOptionCardBinding binding;

    public PurchaseOptionsAdapter(Context context, List<TitledItem3> purchaseOptionList, PurchaseCallback callback) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(purchaseOptionList, "purchaseOptionList");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.purchaseOptions = purchaseOptionList;
        this.clickListener = callback;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        this.inflater = from;
        this.context = context;
        this.callback = callback;
    }

    /**
     * position was captured when the page was built, so the id is looked up at click time at that
     * index; if the list has shrunk below it, get throws IndexOutOfBoundsException.
     */
    private static final void onItemClick(PurchaseOptionsAdapter this$0, int position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onPurchaseOptionSelected(this$0.purchaseOptions.get(position).getId());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // instantiateItem returns the card's root view itself as the page key, so an equality test
        // is enough to identify the page.
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The object is the root view that instantiateItem returned, so casting it and removing it
        // detaches that card.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflated without a parent; the root is attached to the container by the addView call
        // below.
        PurchaseOptionCardBinding inflate = PurchaseOptionCardBinding.inflate(this.inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseOptionCardViewBinding");
            inflate = null;
        }
        inflate.priceText.setText(this.purchaseOptions.get(position).getTitle());
        PurchaseOptionCardBinding purchaseOptionCardBinding = this.binding;
        if (purchaseOptionCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseOptionCardViewBinding");
            purchaseOptionCardBinding = null;
        }
        purchaseOptionCardBinding.periodText.setText(this.purchaseOptions.get(position).getSubTitle());
        PurchaseOptionCardBinding purchaseOptionCardBinding2 = this.binding;
        if (purchaseOptionCardBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseOptionCardViewBinding");
            purchaseOptionCardBinding2 = null;
        }
        purchaseOptionCardBinding2.descriptionText.setText(this.purchaseOptions.get(position).getDescription());
        PurchaseOptionCardBinding purchaseOptionCardBinding3 = this.binding;
        if (purchaseOptionCardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseOptionCardViewBinding");
            purchaseOptionCardBinding3 = null;
        }
        // A PagerAdapter's instantiateItem has to attach the page view itself; without this
        // addView the card would never appear in the pager.
        container.addView(purchaseOptionCardBinding3.getRoot());
        PurchaseOptionCardBinding purchaseOptionCardBinding4 = this.binding;
        if (purchaseOptionCardBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseOptionCardViewBinding");
            purchaseOptionCardBinding4 = null;
        }
        // Each button's listener captures its own page index, and the option's id is read only
        // when the button is tapped.
        purchaseOptionCardBinding4.purchaseButton.setOnClickListener((View.OnClickListener) (view) -> {
            onItemClick(this, position, view);
        });
        PurchaseOptionCardBinding purchaseOptionCardBinding5 = this.binding;
        if (purchaseOptionCardBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseOptionCardViewBinding");
            purchaseOptionCardBinding5 = null;
        }
        RelativeLayout root = purchaseOptionCardBinding5.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "purchaseOptionCardViewBinding.root");
        // The root is returned rather than the binding, so the key is the same view object that
        // isViewFromObject compares and destroyItem removes.
        return root;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages, and then instantiateItem is not called.
        return this.purchaseOptions.size();
    }

    /**
     * Forwards the id unchanged; it can also be called directly to select an option without a tap.
     */
    public final void onPurchaseOptionSelected(int packageId) {
        this.callback.onPurchaseSelected(packageId);
    }
}
