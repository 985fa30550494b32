package com.bratavio.platform.components.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem;

import java.util.List;

/** The rows of the threat list (ScrThreatList): icon, the four texts in their styles, arrow. */
final class ThreatListAdapter extends BaseAdapter {
	private final Context context;
	private final int layout;
	private final List<ListItem> items;
	private View.OnClickListener checkListener;

	ThreatListAdapter(Context context, AdapterView.OnItemClickListener listener, int layout, List<ListItem> items) {
		this.context = context;
		this.layout = layout;
		this.items = items;
	}

	/** Rows with a checkbox (tagged with its row position) hand its clicks to checkListener. */
	ThreatListAdapter(Context context, View.OnClickListener checkListener, List<ListItem> items) {
		this(context, null, R.layout.custom_list_item_threat_list, items);
		this.checkListener = checkListener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = items.get(position);
		LinearLayout row = (LinearLayout) LayoutInflater.from(context).inflate(layout, parent, false);
		row.setOrientation(LinearLayout.HORIZONTAL);
		ImageView icon = new ImageView(context);
		icon.setImageResource(item.image);
		row.addView(icon);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		for (int i = 0; i < item.texts.length; i++) {
			TextView text = new TextView(context);
			text.setTextAppearance(item.styles[i]);
			text.setText(item.texts[i]);
			texts.addView(text);
		}
		if (item.type == ListItemType.DOUBLE_TEXT_WITH_CHECKBOX) {
			CheckBox check = new CheckBox(context);
			check.setId(R.id.cb_blocked_item_selector);
			check.setChecked(item.getCheckState() == 1);
			check.setTag(position);
			check.setFocusable(false);
			check.setOnClickListener(checkListener);
			row.addView(check);
		}
		ImageView arrow = new ImageView(context);
		arrow.setImageResource(item.rightImage);
		row.addView(arrow);
		return row;
	}
}
