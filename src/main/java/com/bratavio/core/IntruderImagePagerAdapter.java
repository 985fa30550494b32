package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.List;

/**
 * Each page's view is its own key object, which destroyItem and isViewFromObject rely on.
 */
public final class IntruderImagePagerAdapter extends PagerAdapter {


    /**
     * This method returns the number of pages to be displayed
     *
     * @return number of pages
     */
    @Override
    public int getCount() {
        // Reads the caller's list directly. After changing it, the ViewPager must be told through
        // notifyDataSetChanged.
        return images.size();
    }

    private final LayoutInflater inflater;

    private final List<IntruderAttemptItem> images;
    private IntruderImageLayoutBinding layoutBinding;

    public IntruderImagePagerAdapter(Context context, List<IntruderAttemptItem> imageList) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        // The list is stored as given, not copied.
        this.images = imageList;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        this.inflater = from;
    }


    /**
     * This method checks whether the page view is created from the key object or not
     *
     * @param view   Current page view
     * @param object Object for the current page
     * @return True if the view is associated with the object otherwise false
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // The key returned by instantiateItem is the page's root view, so the view and key must be
        // the same object.
        return Intrinsics.areEqual(view, object);
    }

    /**
     * This method removes the page from container
     *
     * @param container Parent view containing the page
     * @param position  Position of the current page
     * @param object    Object of the current page
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The key is always a View here, because instantiateItem returns the root view.
        container.removeView((View) object);
    }

    /**
     * This method creates page view and sets the current position data to be displayed for the current page
     *
     * @param position Position of the current page
     * @return Reference of the current page view
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");

        // A fresh binding is inflated for every page without a parent, then attached through
        // addView below.
        IntruderImageLayoutBinding binding = IntruderImageLayoutBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // The field is overwritten on every call, so it refers only to the most recently created
        // page, not to the page at position.
        layoutBinding = binding;
        IntruderImageLayoutBinding layoutBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intruderImageLayoutBinding");
            binding = null;
        }
        final View intruderAlertItem = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(intruderAlertItem, "intruderImageLayoutBinding.root");
        // Falls back to the default drawable when the path is null or the file no longer exists.
        if (images.get(position).getImg() != null && new File(images.get(position).getImg()).exists()) {
            layoutBinding = this.layoutBinding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("intruderImageLayoutBinding");
                layoutBinding = null;
            }
            layoutBinding.intruderImage.setImageURI(Uri.fromFile(new File(images.get(position).getImg())));
        } else {
            layoutBinding = this.layoutBinding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("intruderImageLayoutBinding");
                layoutBinding = null;
            }
            layoutBinding.intruderImage.setImageResource(Drawables.ic_intruder_default);
        }
        IntruderImageLayoutBinding currentBinding = this.layoutBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intruderImageLayoutBinding");
            currentBinding = null;
        }
        currentBinding.dateView.setText(images.get(position).getDate());
        currentBinding = this.layoutBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intruderImageLayoutBinding");
            currentBinding = null;
        }
        currentBinding.timeView.setText(images.get(position).getTime());
        currentBinding = this.layoutBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intruderImageLayoutBinding");
            currentBinding = null;
        }
        currentBinding.addressView.setText(images.get(position).getAddress());
        // The view must be added to the container before it is returned as the key, or the
        // ViewPager shows nothing.
        container.addView(intruderAlertItem);
        return intruderAlertItem;
    }
}
