package com.bratavio.platform.components.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;

import java.util.ArrayList;

/**
 * Draws the rows (ListItem2) of a settings list. The first text of a row is its title, the others
 * its summary; an Integer is its icon; its checked state shows in the toggle, checkbox or radio
 * button of its type. That button's tag is the row position and its clicks go to the listener.
 */
public class SettingsAdapter extends BaseAdapter {
	public final ArrayList items;
	private final Context context;
	private final View.OnClickListener listener;
	private final int layout;

	public SettingsAdapter(Context context, View.OnClickListener listener, ArrayList items) {
		this(context, listener, R.layout.settings_list_item, items);
	}

	public SettingsAdapter(Context context, View.OnClickListener listener, int layout, ArrayList items) {
		this.context = context;
		this.listener = listener;
		this.layout = layout;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public void clear() {
		items.clear();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
		ListItem2 item = (ListItem2) items.get(position);
		ItemDisplayType type = item.displayType;
		String name = type.name();
		boolean enabled = !name.endsWith("_DISABLED");

		TextView title = (TextView) row.findViewById(R.id.single_text_view);
		TextView summary = (TextView) row.findViewById(R.id.summary_text_view);
		ImageView icon = (ImageView) row.findViewById(R.id.icon);
		ImageView arrow = (ImageView) row.findViewById(R.id.arrow);
		StringBuilder rest = new StringBuilder();
		String first = null;
		Integer image = null;
		for (Object o : item.data) {
			if (o instanceof CharSequence) {
				if (first == null) {
					first = o.toString();
				} else if (o.toString().length() > 0) {
					rest.append(rest.length() > 0 ? "\n" : "").append(o);
				}
			} else if (o instanceof Integer) {
				image = (Integer) o;
			}
		}
		if (title != null) {
			title.setText(first);
			title.setEnabled(enabled);
			title.setSingleLine(type != ItemDisplayType.SINGLE_TEXT_HEADING_MULTIPLE_LINE);
		}
		if (summary != null) {
			summary.setText(rest);
			summary.setEnabled(enabled);
			summary.setVisibility(rest.length() > 0 ? View.VISIBLE : View.GONE);
		}
		boolean rightImage = type == ItemDisplayType.DOUBLETEXT_IMAGE;
		if (icon != null) {
			icon.setVisibility(image != null && !rightImage ? View.VISIBLE : View.GONE);
			if (image != null && !rightImage) icon.setImageResource(image.intValue());
		}
		if (arrow != null) {
			arrow.setVisibility(image != null && rightImage ? View.VISIBLE : View.GONE);
			if (image != null && rightImage) arrow.setImageResource(image.intValue());
		}

		bindButton(row, R.id.on_off_button, name.contains("ON_OFF_BUTTON"), item, position, enabled);
		bindButton(row, R.id.check_box_right, name.contains("CHECKBOX") || name.startsWith("QURANTINE_RE"), item, position, enabled);
		bindButton(row, R.id.radio_button, type == ItemDisplayType.TEXT_RADIOBUTTON, item, position, enabled);
		row.setSelected(item.isSelected());
		return row;
	}

	private void bindButton(View row, int id, boolean shown, ListItem2 item, int position, boolean enabled) {
		CompoundButton button = (CompoundButton) row.findViewById(id);
		if (button == null) {
			return;
		}
		button.setVisibility(shown ? View.VISIBLE : View.GONE);
		button.setChecked(item.isChecked());
		button.setEnabled(enabled);
		button.setTag(Integer.valueOf(position));
		button.setOnClickListener(shown ? listener : null);
		button.setFocusable(false);
	}
}
