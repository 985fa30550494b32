package com.bratavio.core;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Rows of the browser's download list: file name, size and download date.
 */
public class DownloadAdapter extends ArrayAdapter<BrowserRecord> {

    public DownloadAdapter(Context context, int resource, List<BrowserRecord> downloads) {
        super(context, resource, downloads);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(LayoutResources3.downloading_list_layout, parent, false);
        BrowserRecord record = getItem(position);
        ((TextView) view.findViewById(ViewIds4.fileNameTextView)).setText(record.getTitle());
        ((TextView) view.findViewById(ViewIds4.fileSize)).setText(Formatter.formatShortFileSize(getContext(), record.getFileSize()));
        ((TextView) view.findViewById(ViewIds4.downloadedDate)).setText(DateFormat.getDateTimeInstance().format(new Date(record.getTime())));
        return view;
    }
}
