package com.bratavio.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * The before-download scan result (or a queued threat, DIALOG_TYPE 2) for one app: its name and
 * the status text of STATUS_CODE. A threat offers uninstall and ignore; closing it shows the next
 * queued threat.
 */
public class ScanResultDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final int type = args.getInt("DIALOG_TYPE");
        final String appPkg = args.getString("EXTRA_INFO_APP_PKG");
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(inflater.getContext());
        title.setText(args.getString("EXTRA_INFO_APP_NAME"));
        layout.addView(title);
        TextView message = new TextView(inflater.getContext());
        message.setText(ScanBeforeDownloadController.getStatusMessage(args.getInt("STATUS_CODE")));
        layout.addView(message);
        if (type == 2 && !TextUtils.isEmpty(appPkg)) {
            addButton(layout, StringIds.uninstall, v -> {
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + appPkg)));
                close(type);
            });
            addButton(layout, StringIds.ignore, v -> {
                ScanBeforeDownloadController.ignoreThreat(appPkg, true);
                close(type);
            });
        } else {
            addButton(layout, StringIds.close, v -> close(type));
        }
        return layout;
    }

    private void addButton(LinearLayout layout, int textId, View.OnClickListener listener) {
        Button button = new Button(layout.getContext());
        button.setText(textId);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    private void close(int type) {
        if (getActivity() != null) {
            getActivity().finish();
        }
        if (type == 2) {
            ScanBeforeDownloadController.processNextThreat();
        }
    }
}
