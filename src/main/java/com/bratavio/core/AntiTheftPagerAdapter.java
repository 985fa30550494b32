/*
 * Feeds a ViewPager with one inflated page per ImageItem. instantiateItem inflates a fresh binding
 * and fills its icon, background, title and description from the item at that position. It then
 * attaches the root to the container and returns that same root as the page key. isViewFromObject
 * matches pages by equality with that key, and destroyItem detaches the key view again.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class AntiTheftPagerAdapter extends PagerAdapter {
    private final List<ImageItem> imageList;
    private final LayoutInflater inflater;
    /**
     * Overwritten by every instantiateItem call, so once several pages exist it refers only to the
     * one inflated last.
     */
    private AntiTheftBinding binding;

    public AntiTheftPagerAdapter(Context context, List<ImageItem> imageList) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        this.imageList = imageList;
        LayoutInflater f = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(f, "from(context)");
        this.inflater = f;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The cast relies on instantiateItem having returned the page's root View as its key
        // object.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflated without a parent; the view is attached only by container.addView below.
        binding = AntiTheftBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "antiTheftViewPagerBinding.root");

        // position must lie in 0..getCount()-1, otherwise List.get throws
        // IndexOutOfBoundsException.
        binding.icon.setImageResource(imageList.get(position).getImages().getPrimary());
        binding.backgroundImage.setImageResource(imageList.get(position).getImages().getSecondary());
        binding.titleText.setText(imageList.get(position).getTexts().getTitle());
        binding.descriptionText.setText(imageList.get(position).getTexts().getSubTitle());

        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }
}
