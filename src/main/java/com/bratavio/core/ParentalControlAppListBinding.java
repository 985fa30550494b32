/*
 * Data-binding base class for the parental_control_app_web_list row. It exposes the row's icons,
 * checkbox, divider and title as fields, and leaves setViewModel for a concrete binding class to
 * implement. Both inflate overloads go through ViewDataBinding.inflateInternal, and the
 * three-argument one supplies the default binding component.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ParentalControlAppListBinding extends ViewDataBinding {

	public final ImageView appIcon;

	public final ImageView arrowIcon;

	public final CheckBox selectCheckBox;

	public final View divider;

	public final ImageView statusIcon;

	public final TextView titleText;

	protected AppWebListModel viewModel;

	/**
	 * Views come in constructor order (icon, checkbox, divider, arrow, status, title), which
	 * differs from the order the fields are declared.
	 */
	protected ParentalControlAppListBinding(
			Object bindingComponent, View root, int localFieldCount, ImageView appIcon, CheckBox selectCheckBox, View divider,
			ImageView arrowIcon, ImageView statusIcon, TextView titleText) {
		super(bindingComponent, root, localFieldCount);
		this.appIcon = appIcon;
		this.selectCheckBox = selectCheckBox;
		this.divider = divider;
		this.arrowIcon = arrowIcon;
		this.statusIcon = statusIcon;
		this.titleText = titleText;
	}

	@Deprecated
	public static ParentalControlAppListBinding inflate(
			LayoutInflater inflater,
			ViewGroup root,
			boolean attachToParent,
			Object bindingComponent) {
		return (ParentalControlAppListBinding)
				ViewDataBinding.inflateInternal(
						inflater,
						LayoutIds.parental_control_app_web_list,
						root,
						attachToParent,
						bindingComponent);
	}

	public static ParentalControlAppListBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
		return inflate(
				inflater,
				root,
				attachToParent,
				androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	public abstract void setViewModel(
	final AppWebListModel viewModel
	  );
}
