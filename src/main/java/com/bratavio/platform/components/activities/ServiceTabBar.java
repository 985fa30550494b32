package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bratavio.core.BlackListManager;
import com.bratavio.core.antispam.BlockedSms;
import com.bratavio.platform.R;
import com.bratavio.platform.callblock.CallBlockStore;
import com.bratavio.platform.model.SmsBundleConverter;
import com.bratavio.platform.storage.BlockedSmsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocked calls (tab 0) and blocked SMS (tab 1) lists; the data Uri ("0" or "1") picks the tab.
 * A row opens the call's or the message's screen. With "FINISH_ON_STOP" the screen closes once it
 * is left.
 */
public class ServiceTabBar extends Activity implements AdapterView.OnItemClickListener {
	private int tab;
	private ListView list;
	private final List<Object> rows = new ArrayList<Object>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri data = getIntent().getData();
		tab = data != null && "1".equals(data.toString()) ? 1 : 0;
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout tabs = new LinearLayout(this);
		tabs.addView(tabButton(0, getString(R.string.lbl_call_blocker)), new LinearLayout.LayoutParams(0, -2, 1f));
		tabs.addView(tabButton(1, getString(R.string.title_antispam)), new LinearLayout.LayoutParams(0, -2, 1f));
		root.addView(tabs);
		list = new ListView(this);
		list.setOnItemClickListener(this);
		root.addView(list, new LinearLayout.LayoutParams(-1, -1));
		setContentView(root);
	}

	private Button tabButton(final int index, String label) {
		Button button = new Button(this);
		button.setText(label);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tab = index;
				load();
			}
		});
		return button;
	}

	@Override
	protected void onResume() {
		super.onResume();
		load();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (getIntent().getBooleanExtra("FINISH_ON_STOP", false)) {
			finish();
		}
	}

	private void load() {
		BlockedCallsTab.needsRefresh = false;
		BlockedSMSTab.needsRefresh = false;
		rows.clear();
		List<String> labels = new ArrayList<String>();
		if (tab == 0) {
			for (String number : CallBlockStore.getNumbers()) {
				rows.add(number);
				labels.add(number + " (" + CallBlockStore.getBlockedTimes(number).length + ")");
			}
		} else {
			for (BlockedSms sms : BlockedSmsStore.getAll()) {
				rows.add(sms);
				labels.add(sms.getAddress() + ": " + sms.getMessage());
			}
		}
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object row = rows.get(position);
		Intent intent;
		if (row instanceof BlockedSms) {
			BlockedSms sms = (BlockedSms) row;
			intent = new Intent(this, ScrAsBlockedSms.class).putExtras(SmsBundleConverter.toBundle(sms))
					.putExtra("name", sms.getAddress());
		} else {
			String number = (String) row;
			long[] times = CallBlockStore.getBlockedTimes(number);
			// A listed number was blocked by the black list (1: it can be allowed), others as unknown callers (2).
			intent = new Intent(this, ScrCbBlockedCall.class).putExtra("number", number).putExtra("dispName", number)
					.putExtra("time", times.length > 0 ? times[0] : 0L).putExtra("count", times.length)
					.putExtra("reason", BlackListManager.getInstance().match(number) != null ? 1 : 2)
					.putExtra("read", true);
		}
		startActivity(intent);
	}
}
