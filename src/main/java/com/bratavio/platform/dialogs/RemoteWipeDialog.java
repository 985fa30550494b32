package com.bratavio.platform.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks folders of the shared storage for a remote wipe: the checked ones are added to the wipe
 * list on OK. The hosting screen closes when the dialog is answered or cancelled.
 */
public class RemoteWipeDialog extends AlertDialog {
    private final List<String> paths = new ArrayList<>();

    public RemoteWipeDialog(final Activity host) {
        super(host);
        List<String> names = new ArrayList<>();
        File[] dirs = Environment.getExternalStorageDirectory().listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir.isDirectory() && !dir.isHidden()) {
                    paths.add(dir.getAbsolutePath());
                }
            }
        }
        Collections.sort(paths);
        for (String path : paths) {
            names.add(path.substring(path.lastIndexOf('/') + 1));
        }
        final ListView list = new ListView(host);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(host, android.R.layout.simple_list_item_multiple_choice, names));
        setView(list);
        setTitle(R.string.menu_add_folder);
        setButton(BUTTON_POSITIVE, host.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        AntiTheftConfig.getInstance().addFolder(paths.get(i));
                    }
                }
                host.finish();
            }
        });
        setButton(BUTTON_NEGATIVE, host.getString(android.R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                host.finish();
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                host.finish();
            }
        });
    }
}
