package com.bratavio.platform.firewall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratavio.platform.R;
import com.bratavio.platform.components.activities.ScrFirewall;

/**
 * The firewall screen's app list: icon, label and an on/off image for the Internet access. While
 * the firewall is active, a tap on a row opens the per-network popup for that app's uid.
 */
public class AppListAdapter extends BaseAdapter {
	private final Context context;
	private final AppItem[] items;

	public AppListAdapter(Context context, AppItem[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		final AppItem item = items[position];
		ImageView icon = new ImageView(context);
		icon.setImageDrawable(item.icon);
		row.addView(icon, new LinearLayout.LayoutParams(48, 48));
		TextView label = new TextView(context);
		label.setText(item.label);
		row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		ImageView state = new ImageView(context);
		state.setImageResource(item.enabled ? R.drawable.bt_on : R.drawable.bt_off);
		row.addView(state, new LinearLayout.LayoutParams(48, 48));
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ScrFirewall.firewallActive) {
					FirewallSettings settings = FirewallSettings.getInstance();
					String key = item.uid + "|";
					ScrFirewall.showPopup(settings.getWifiBlockedUids().contains(key),
							settings.getTwoGBlockedUids().contains(key),
							settings.getThreeGBlockedUids().contains(key), item.uid);
				}
			}
		});
		return row;
	}
}
