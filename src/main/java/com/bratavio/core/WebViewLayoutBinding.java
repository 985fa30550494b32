package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fragment_quick_heal_license layout: the licence page in a web view.
 */
public abstract class WebViewLayoutBinding extends ViewDataBinding {

  @NonNull public final Guideline guideline;
  @NonNull public final WebView webView;

  protected WebViewLayoutBinding(java.lang.Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.webView = webView;
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (WebViewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quick_heal_license, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
