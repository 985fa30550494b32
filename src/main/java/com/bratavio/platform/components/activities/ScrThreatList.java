/*
 * Shows the threats passed in the launching intent as a tappable list, limited to entries that
 * decode and are not yet resolved, and closes itself when none remain. The fields threats and
 * items are parallel lists, so the same index names the same threat in both, and every removal
 * takes that index out of both. Tapping an entry opens a dialog under request code 21. Its result
 * either starts the uninstaller for that package or drops the entry and sends event 30.
 * removeThreat drops an entry by package name and sends event 29. Back sends any entries still
 * listed as one array with event 31.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.core.threat.ThreatInfo;
import com.bratavio.core.threat.ThreatManager;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.util.ThreatBundleCodec;

import java.util.ArrayList;

public class ScrThreatList extends CustomListBaseClass
		implements AdapterView.OnItemClickListener {
	public static final String receiverAction = PackageEventReceiver.class.getName();
	public static final String threatBundleKey = ThreatInfo.class.getName();
	ArrayList<ThreatInfo> threats;
	ArrayList<ListItem> items;
	private PackageEventReceiver packageReceiver;
	private boolean hasAction;
	private int selectedPosition;
	ThreatManager threatManager;
	/**
	 * Load the threats
	 * 
	 * @param bd
	 *            bundle of threat bundles keyed by their index
	 */
	final void loadThreats(Bundle bd) {
		if (bd == null || bd.size() == 0) {
			this.threats = null;
			this.items = null;
			finish();
			return;
		}
		// The array has one slot per bundle key, so keys are expected to be "0" to size-1.
		// Example: keys "0", "1" and "2" fill a 3-slot array. A key that is not a number or is out
		// of range throws, as does an entry that fails to decode. The empty catch skips it and
		// leaves its slot null.
		ThreatInfo threats[] = new ThreatInfo[bd.size()];
		int i = 0;
		for (String key : bd.keySet()) {
			try {
				int index = Integer.parseInt(key);
				threats[index] = ThreatBundleCodec
						.fromBundle(bd.getBundle(key));
				if (!threats[index].isResolved())
					i++;
			} catch (Exception e) {
			}
		}
		// i counts only the entries that decoded and are unresolved. If none are, the screen closes
		// as it does for an empty bundle.
		if (i == 0) {
			finish();
			return;
		}
		this.threats = new ArrayList<ThreatInfo>(i);
		this.items = new ArrayList<ListItem>(i);
		// top separator
		((View) findViewById(R.id.list_start_separator_top))
				.setVisibility(View.VISIBLE);
		// title 
		((View) findViewById(R.id.twoTextTitle))
			.setVisibility(View.VISIBLE);
		
		// subtitle
		TextView subtitle = (TextView)findViewById(R.id.tvSubTitle);
		UiHelper.setStyledText(this,R.id.tvSubTitle,getString(R.string.lbl_threat_list_heading),R.style.WhiteBodyText);
		 findViewById(R.id.twoTextTitle).setBackgroundColor(getResources().getColor(R.color.list_subheading));
		subtitle.setTextAppearance(this,R.style.Subtitle);
		// separator
		((View) findViewById(R.id.list_start_separator))
				.setVisibility(View.VISIBLE);
		// Walks the local array in index order, not the field of the same name, and skips null and
		// resolved slots. Each threat added here gets its list row at the same position, which is
		// what keeps the two lists aligned.
		for (ThreatInfo t : threats) {
			if (t == null || t.isResolved())
				continue;
			this.threats.add(t);
			this.items.add(new ListItem(ListItemType.IMAGE_FOUR_TEXT_WITH_IMAGE,
					R.drawable.ic_block, t.getName().trim(),
					getString(R.string.lbl_infected_application_name), t.getApplicationName()
							.trim(), getString(R.string.lbl_date)
							+ t.getDate().trim(), R.style.ThreatNameText,
					R.style.ThreatDetailsHeader, R.style.ThreatDetails,
					R.style.ThreatDetailsTimestamp, R.drawable.bt_arrow));
		}
		adapter = new ThreatListAdapter(this, this,
				R.layout.custom_list_item_threat_list, items);
		listView.setAdapter(adapter);
	}

	/**
	 * Removes the threat of the given package from the list
	 */
	static void removeThreat(ScrThreatList list, String packageName) {
		// Matches on the first threat whose package name is equal. The threat goes with event 29
		// before it is removed from both lists. The loop breaks at once because the removal shifts
		// every later index down by one.
		for (int i = 0; i < list.threats.size(); i++) {
			if (list.threats.get(i).getPackageName().equals(packageName)) {
				list.threatManager.sendEvent(29, list.threats.get(i));
				list.threats.remove(i);
				list.items.remove(i);
				if (list.threats.size() == 0) {
					list.finish();
				} else {
					list.adapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 21:
			// Result 100 starts the uninstaller with the package name as the intent data. It uses
			// the list index as its request code. selectedPosition then returns to -1, meaning no
			// dialog is pending.
			if (resultCode == 100) {
				int index = this.selectedPosition;
				Intent uninstall = new Intent(this, ScrUninstaller.class);
				uninstall.setData(Uri.parse(threats.get(index).getPackageName()));
				startActivityForResult(uninstall, index);
				this.selectedPosition = -1;
			} else if (resultCode == 101) {
				int index = this.selectedPosition;
				this.items.remove(index);
				this.threatManager.sendEvent(30,
						this.threats.remove(index));
				if (this.threats.size() == 0) {
					this.finish();
				} else {
					adapter.notifyDataSetChanged();
				}
				this.selectedPosition = -1;
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The receiver is set to null after unregistering, so the same check in onDestroy does not
		// unregister it a second time.
		if (this.packageReceiver != null) {
			unregisterReceiver(packageReceiver);
			packageReceiver = null;
		}
		// Remaining threats go out as a single array with event 31, and the list is then cleared.
		int size = this.threats.size();
		if (size > 0) {
			ThreatInfo[] tp = new ThreatInfo[size];
			this.threats.toArray(tp);
			this.threatManager.sendEvent(31, tp);
			this.threats.clear();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.threatManager = ThreatManager.getInstance();
		selectedPosition = -1;
		setTitle(R.string.title_threat_list);
		listView = (ListView) findViewById(R.id.custom_items_list);
		listView.setOnItemClickListener(this);
		Bundle bd = getIntent().getBundleExtra(threatBundleKey);
		loadThreats(bd);
		// The filter always takes ACTION_PACKAGE_REMOVED, and takes the class-name action only
		// when the intent extra is true. Because a "package" data scheme is set, any matching
		// broadcast must carry a package: URI, including one with the custom action.
		this.hasAction = getIntent().getBooleanExtra(receiverAction, false);
		this.packageReceiver = new PackageEventReceiver(this, (byte) 0);
		IntentFilter intentFilter = new IntentFilter();
		if (this.hasAction) {
			intentFilter.addAction(receiverAction);
		}
		intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		intentFilter.addDataScheme("package");
		registerReceiver(packageReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.packageReceiver != null) {
			unregisterReceiver(packageReceiver);
			packageReceiver = null;
		}
		// A value other than -1 means the dialog started with code 21 has not returned yet, so it
		// is closed together with this screen.
		if (selectedPosition != -1) {
			this.finishActivity(21);
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position is stored so the dialog's result can be applied to the same index in both
		// lists.
		selectedPosition = position;
		Intent i = new Intent(this, DialogManager.class);
		i.putExtra("dialog", 21);
		i.putExtras(ThreatBundleCodec
				.toBundle(this.threats.get(position)));
		startActivityForResult(i, 21);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// when launched from the recent apps list, go to the main screen instead
		int flags = getIntent().getFlags();
		// When the screen is reopened from recent tasks, it closes and brings the main screen to
		// the front without animation instead of showing a stale list.
		if ((flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
			finish();
			Intent mobSec = new Intent(this, Mobsec.class);
			mobSec.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			mobSec.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(mobSec);
		}
	}

}
