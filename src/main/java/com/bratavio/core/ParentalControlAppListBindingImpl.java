package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The parental_control_app_web_list binding the mapper creates: one app or URL row. */
public class ParentalControlAppListBindingImpl extends ParentalControlAppListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appIcon, 1);
        sViewsWithIds.put(R.id.selectCheckBox, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.arrowIcon, 4);
        sViewsWithIds.put(R.id.statusIcon, 5);
        sViewsWithIds.put(R.id.titleText, 6);
    }

    public ParentalControlAppListBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private ParentalControlAppListBindingImpl(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0, (ImageView) b[1], (CheckBox) b[2], (View) b[3], (ImageView) b[4],
                (ImageView) b[5], (TextView) b[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(AppWebListModel viewModel) {
        this.viewModel = viewModel;
        titleText.setText(viewModel.getTitle());
        if (viewModel.getImage() != null) {
            appIcon.setImageDrawable(viewModel.getImage());
        } else if (viewModel.getIcon() != null) {
            appIcon.setImageResource(viewModel.getIcon());
        }
        selectCheckBox.setVisibility(viewModel.isCancelable() || viewModel.isCheckable() ? View.VISIBLE : View.GONE);
        selectCheckBox.setChecked(viewModel.isChecked());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
