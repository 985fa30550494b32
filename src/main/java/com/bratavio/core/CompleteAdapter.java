package com.bratavio.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Suggestions for the browser's address field: the visited pages whose title or URL contains
 * the typed text, one row per URL, showing title and URL.
 */
public class CompleteAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final int layoutResId;
    private final List<BrowserRecord> records;
    private List<BrowserRecord> results = new ArrayList<>();

    public CompleteAdapter(Context context, int layoutResId, List<BrowserRecord> records) {
        this.context = context;
        this.layoutResId = layoutResId;
        // One entry per URL, keeping the first (newest) one.
        Map<String, BrowserRecord> byUrl = new LinkedHashMap<>();
        for (BrowserRecord record : records) {
            if (record.getUrl() != null && !byUrl.containsKey(record.getUrl())) {
                byUrl.put(record.getUrl(), record);
            }
        }
        this.records = new ArrayList<>(byUrl.values());
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public BrowserRecord getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutResId, parent, false);
        BrowserRecord record = results.get(position);
        ((TextView) view.findViewById(ViewIds4.complete_item_title)).setText(record.getTitle());
        ((TextView) view.findViewById(ViewIds4.complete_item_url)).setText(record.getUrl());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<BrowserRecord> matches = new ArrayList<>();
                if (constraint != null) {
                    String query = constraint.toString().toLowerCase(Locale.getDefault()).trim();
                    for (BrowserRecord record : records) {
                        String title = record.getTitle() != null ? record.getTitle().toLowerCase(Locale.getDefault()) : "";
                        String url = record.getUrl().toLowerCase(Locale.getDefault());
                        if (title.contains(query) || url.contains(query)) {
                            matches.add(record);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                filterResults.count = matches.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                results = filterResults.values != null ? (List<BrowserRecord>) filterResults.values : new ArrayList<BrowserRecord>();
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((BrowserRecord) resultValue).getUrl();
            }
        };
    }
}
