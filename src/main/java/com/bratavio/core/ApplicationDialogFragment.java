package com.bratavio.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratavio.platform.mobile.ui.common.dialog.DialogModel;

/**
 * Application dialog (DialogLauncher.showApplicationDialog) on the secure_dialog_ovelay layout:
 * app icon, header, title and sub text; like the other popups it closes itself and its host after
 * three seconds.
 */
public class ApplicationDialogFragment extends BaseDialogFragment {

    private DialogModel dialogModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dialogModel = (DialogModel) getArguments().getSerializable(DialogLauncher.DIALOG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.secure_dialog_ovelay, container, false);
        ScanResultBindingBase binding = ScanResultBindingBase.bind(view);
        binding.appIcon.setImageDrawable(requireContext().getDrawable(UiUtil.getAppIcon()));
        binding.messageView.setText(dialogModel.getHeaderText());
        binding.detailView.setText(dialogModel.getTitleText());
        binding.subTextView.setText(dialogModel.getSubText());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // A dialog closed or recreated before then has nothing left to close.
            if (!isAdded()) return;
            dismiss();
            requireActivity().finish();
        }, 3000L);
        return view;
    }
}
