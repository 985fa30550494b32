/*
 * Abstract data-binding base for the privacy advisor activity layout. It holds references to four
 * views, and its inflate methods create the concrete binding through
 * ViewDataBinding.inflateInternal.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class PrivacyAdvisorActivityBinding extends ViewDataBinding
{
    public final Guideline guideline;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;
    public final ImageView imageView;

    protected PrivacyAdvisorActivityBinding(Object object, View view, int localFieldCount, Guideline guideline2, FragmentContainerView fragmentContainer2, Toolbar toolbar2, ImageView imageView2) {
        super(object, view, localFieldCount);
        this.guideline = guideline2;
        this.fragmentContainer = fragmentContainer2;
        this.toolbar = toolbar2;
        this.imageView = imageView2;
    }

    @Deprecated
    public static PrivacyAdvisorActivityBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching. The cast depends on this layout being
        // bound to a subclass of this type.
        return (PrivacyAdvisorActivityBinding) ViewDataBinding.inflateInternal(inflater, ActivityLayoutIds.activity_privacy_advisor, null, false, component);
    }

    public static PrivacyAdvisorActivityBinding inflate(LayoutInflater inflater) {
        // Passes the default component that is set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
