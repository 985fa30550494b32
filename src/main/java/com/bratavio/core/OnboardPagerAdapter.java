/*
 * Supplies onboarding pages to a ViewPager: each entry in the given list becomes one inflated page
 * whose images, description and optional title, subtitle and bullet list are filled from that
 * entry. instantiateItem inflates a fresh binding on each call, stores it in the shared binding
 * field and fills it. It then adds the binding's root to the container and returns that root as
 * the page key. isViewFromObject matches views against those keys and destroyItem removes them, so
 * all three methods rely on the key being the root view itself.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class OnboardPagerAdapter extends PagerAdapter {
    /**
     * Holds the binding of the page built most recently; each instantiateItem call overwrites it,
     * so it need not be the page currently on screen.
     */
    private OnboardingViewPagerBinding2 binding;
    /**
     * Indexed directly by pager position; getCount reports its size, so positions run from 0 to
     * size - 1.
     */
    private final List<OnboardItem> imageItems;
    private final LayoutInflater inflater;

    /**
     * Creates a new {@link OnboardPagerAdapter} instance.
     *
     * @param context   the context.
     * @param imageList the list of image items.
     */
    public OnboardPagerAdapter(Context context, List<OnboardItem> imageList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        imageItems = imageList;
        // One inflater is created from the constructor's context and reused for every page.
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        inflater = from;
    }

    /**
     * Determines if the view is associated with the object.
     *
     * @param view   the view to check.
     * @param object the object to check.
     *
     * @return {@code true} if the view is associated with the object, {@code false} otherwise.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // True only when the view is the object returned by instantiateItem, since that method
        // returns the page's root view as its key.
        return Intrinsics.areEqual(view, object);
    }

    /**
     * Casts the key back to a View because instantiateItem returns the root view; removing it
     * undoes the addView done there.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    /**
     * Creates a view for the given position in the pager.
     *
     * @param container the container in which the view will be added.
     * @param position  the position of the item.
     *
     * @return the view for the given position.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // A new binding is inflated for every position, so pages share no views; the check right
        // after throws if inflation yields null.
        OnboardingViewPagerBinding2 inflate = OnboardingViewPagerBinding2.inflateViewPagerDefault(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "onboardViewPagerBinding.root");
        OnboardingViewPagerBinding2 binding = this.binding;
        // Each re-read of the field is guarded the same way: if it were null,
        // throwUninitializedPropertyAccessException throws naming the property, so the null
        // assignment after it is not reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
            binding = null;
        }
        // Background and illustration are resource ids taken from the entry's visual; the
        // description is set with no null test, unlike the title, subtitle and bullets.
        binding.backgroundImage.setImageResource(imageItems.get(position).getVisual().getBackgroundRes());
        OnboardingViewPagerBinding2 binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
            binding2 = null;
        }
        binding2.illustrationImage.setImageResource(imageItems.get(position).getVisual().getIllustrationRes());
        OnboardingViewPagerBinding2 binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
            binding3 = null;
        }
        binding3.descriptionText.setText(imageItems.get(position).getInfo().getDescription());
        // A null subtitle hides the view with GONE, so it takes no layout space; otherwise the
        // view is shown and filled. The title and bullets below follow the same pattern.
        if (imageItems.get(position).getInfo().getSubtitle() != null) {
            OnboardingViewPagerBinding2 binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
                binding4 = null;
            }
            binding4.subtitleText.setVisibility(View.VISIBLE);
            OnboardingViewPagerBinding2 binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
                binding5 = null;
            }
            binding5.subtitleText.setText(imageItems.get(position).getInfo().getSubtitle());
        } else {
            OnboardingViewPagerBinding2 binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
                binding6 = null;
            }
            binding6.subtitleText.setVisibility(View.GONE);
        }
        if (imageItems.get(position).getInfo().getTitle() != null) {
            OnboardingViewPagerBinding2 binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
                binding7 = null;
            }
            binding7.titleText.setVisibility(View.VISIBLE);
            OnboardingViewPagerBinding2 binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
                binding8 = null;
            }
            binding8.titleText.setText(imageItems.get(position).getInfo().getTitle());
        } else {
            OnboardingViewPagerBinding2 binding9 = this.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
                binding9 = null;
            }
            binding9.titleText.setVisibility(View.GONE);
        }
        if (imageItems.get(position).getInfo().getBullets() != null) {
            OnboardingViewPagerBinding2 binding10 = this.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
                binding10 = null;
            }
            binding10.pagesRecycler.setVisibility(View.VISIBLE);
            OnboardingViewPagerBinding2 binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
                binding11 = null;
            }
            RecyclerView recyclerView = binding11.pagesRecycler;
            List<String> bullets = imageItems.get(position).getInfo().getBullets();
            // The getter is called a second time, so its result is checked for null before being
            // handed to StringListAdapter.
            Intrinsics.checkNotNull(bullets);
            recyclerView.setAdapter(new StringListAdapter(bullets));
            Context context = recyclerView.getContext();
            // The layout manager uses the RecyclerView's own context, and LinearLayoutManager lays
            // the bullets out as a vertical list by default.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            OnboardingViewPagerBinding2 binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onboardViewPagerBinding");
                binding12 = null;
            }
            binding12.pagesRecycler.setVisibility(View.GONE);
        }
        // The root is added to the container before it is returned, because destroyItem later
        // removes this same view.
        container.addView(root);
        return root;
    }

    /**
     * The pager shows one page per list entry, so an empty list yields no pages.
     */
    @Override
    public int getCount() {
        return imageItems.size();
    }
}
