package com.bratavio.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratavio.platform.mobile.ui.common.dialog.DialogModel;

/**
 * Description dialog (DialogLauncher.showDescriptionDialog) on the generic_dialog_otp layout: app
 * icon, title, warning text, sub text and the positive button, which closes the dialog and its host.
 */
public class OtpDialogFragment extends BaseDialogFragment {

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
        View view = inflater.inflate(LayoutRes2.generic_dialog_otp, container, false);
        ((ImageView) view.findViewById(IdRes.title_img)).setImageDrawable(requireContext().getDrawable(UiUtil.getAppIcon()));
        setText(view, IdRes.header_text, dialogModel.getTitleText());
        setText(view, IdRes.warning_text, dialogModel.getWarningtext());
        setText(view, IdRes.sub_text, dialogModel.getSubText());
        setText(view, IdRes.positiveButton, dialogModel.getPositiveBtnText());
        view.findViewById(IdRes.positiveButton).setOnClickListener(v -> {
            if (dialogModel.getDialogCallback() != null) {
                dialogModel.getDialogCallback().onOkButtonClick();
            }
            dismiss();
            requireActivity().finish();
        });
        return view;
    }

    /** A null text hides its view. */
    private static void setText(View root, int id, String text) {
        TextView textView = root.findViewById(id);
        textView.setText(text);
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
