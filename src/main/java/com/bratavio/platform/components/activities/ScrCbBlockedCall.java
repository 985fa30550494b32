/*
 * Detail screen for one blocked-call record, rebuilt from the launching intent's extras. It lists
 * the times the number was blocked and offers delete, allow or add-to-contacts through a custom
 * options menu. onCreate fills the labels, footer and time list, restoring the expanded or
 * collapsed state retained across configuration changes. Delete and allow clear the number's
 * stored records, flag BlockedCallsTab for refresh and close. Add-to-contacts opens the contacts
 * editor, and onActivityResult closes the screen once the number is found among contacts.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.core.BlackListEntry;
import com.bratavio.core.BlackListManager;
import com.bratavio.core.Logger2;
import com.bratavio.core.callblock.CallRecord;
import com.bratavio.platform.Main;
import com.bratavio.platform.R;
import com.bratavio.platform.contacts.LabelResolver;
import com.bratavio.platform.callblock.CallBlockStore;
import com.bratavio.platform.util.DateFormatHelper;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.UiHelper;

import java.util.HashMap;
import java.util.Map;

public class ScrCbBlockedCall extends Activity implements View.OnClickListener,
		ItemSelectListener {

	/**
	 * One formatted time per timestamp stored for the number; index 0 is the only one shown when
	 * collapsed.
	 */
	private String[] timeStrings;
	private ListView timeList;
	/**
	 * Also returned from onRetainNonConfigurationInstance, so a rotation keeps the current
	 * expanded or collapsed view.
	 */
	private boolean detailsExpanded;
	private View footerView;
	private BlockedCallLabels labels;
	private OptionsMenu menu;
	CallRecord callRecord;
	private String displayName;
	
	/**
	 * Caches cursor column indexes by a string key so each lookup runs once per activity instance,
	 * not once per row.
	 */
	Map phoneIndexCache = new HashMap();

	/**
	 * Deletes every stored record for this number before finishing. It also sets the tab's static
	 * refresh flag so the tab picks up the removal when shown again.
	 */
	private void finishAfterUpdate() {
		CallBlockStore.deleteEntries(callRecord.getNumber());
		// For updating the contents of the tab.
		BlockedCallsTab.needsRefresh = true;
		finish();
	}

	private void showCollapsedDetails() {
		detailsExpanded = false;
		findViewById(R.id.blocked_call_details_hide).setVisibility(View.INVISIBLE);
		findViewById(R.id.blocked_call_details_show).setVisibility(View.VISIBLE);

		// The collapsed view shows one row with the first time, so it reads timeStrings[0] and
		// needs at least one stored time.
		ArrayAdapter<String> la = new BlockedDetailsAdapter(this, this, labels.timeLabel);
		la.add(timeStrings[0]);

		timeList.setAdapter(la);

	}

	private void showExpandedDetails() {
		detailsExpanded = true;

		findViewById(R.id.blocked_call_details_show).setVisibility(View.INVISIBLE);
		findViewById(R.id.blocked_call_details_hide).setVisibility(View.VISIBLE);

		// The expanded view hands the whole array to the adapter, one row per block time.
		BlockedCallsListAdapter la = new BlockedCallsListAdapter(this, this,
				labels.timeLabel, timeStrings);

		timeList.setAdapter(la);
	}

	private boolean setupMenu() {
		menu.clear();
		if (menu.isShowing())
			menu.hide();
		else {
			menu.show();
			MenuItem m;

			m = menu.addItem(1, labels.deleteLabel);
			m.setIcon(R.drawable.ic_menu_remove);

			// Reason 1 adds the allow item (id 2) and reason 2 the add-contact item (id 3); any
			// other reason offers only delete.
			switch (callRecord.getReason()) {
			case 1:
				m = menu.addItem(2, labels.allowLabel);
				m.setIcon(R.drawable.ic_menu_allow);
				break;
			case 2:
				m = menu.addItem(3, labels.addContactLabel);
				m.setIcon(R.drawable.ic_menu_add);
				break;
			}
		}

		return true;
	}

	@Override
	public final boolean onMenuItemSelected(MenuItem item) {
		String numberToRemove;
		// The labelled block lets the add-contact case leave with break required; every path ends
		// by returning false.
		required:
		{
			menu.hide();
			MenuItem menitem = item;
			switch (menitem.getId()) {
			case 1:
				finishAfterUpdate();
				break;
			case 2:
				BlackListEntry en;
				// This value is the contact id for the number, or null when none is found. The
				// entry is then looked up by contact id if present, otherwise by number.
				final String name = LabelResolver
						.getContactIdForNumber(callRecord.getNumber());
				final BlackListManager man = BlackListManager.getInstance();

				if (name != null)
					en = man.findByContactId(name);
				else
					en = man.findByNumber(callRecord.getNumber());

				if (en != null) {
					// Keeps the entry's SMS setting and sets call blocking to false, then clears
					// the stored records and closes.
					man.update(en, en.isSmsBlocked(), false);
					finishAfterUpdate();
				}else {
					// No block-list entry matched, so only the stored call records are removed;
					// this path does not set the tab refresh flag.
					numberToRemove = callRecord.getNumber();
					CallBlockStore.deleteEntries(numberToRemove);
					finish();
				}
				break;
			case 3:
				Intent addIntent = new Intent(Intent.ACTION_INSERT,
						ContactsContract.Contacts.CONTENT_URI);
				addIntent.putExtra(ContactsContract.Intents.Insert.PHONE, callRecord.getNumber());
				// Uses request code 0; onActivityResult does not check the code.
				startActivityForResult(addIntent, 0);
				break required;
			default:
				break;
			}
		}
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// On success without data, or on any non-OK result, the screen closes only if the number
		// now appears in contacts.
		if(resultCode == RESULT_OK) {
			if(intent == null) {
				if (LabelResolver.isInContacts(callRecord.getNumber())) {
					finishAfterUpdate();
				}
				return;
			} 
			Uri uriContact = intent.getData();			
			// The returned URI's last path segment is used as the contact id when querying that
			// contact's phone rows.
			String contactId = uriContact.getLastPathSegment();
			Cursor cursor = Main.appContext.getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);
			if ((cursor != null) && cursor.moveToFirst()) {
				Integer integer;
				String key;
				do {
					// The key and column are the same on every row, so after the first row the
					// index comes from the cache.
					key = "phones" + "|" + "data1";
					if (phoneIndexCache.containsKey(key))
						integer = (Integer) phoneIndexCache.get(key);
					else {
						integer = cursor.getColumnIndex("data1");
						phoneIndexCache.put(key, integer);
					}
					// A match needs the stored phone text to equal the record's number character
					// for character.
					if(cursor.getString(integer).equals(callRecord.getNumber())){
						finishAfterUpdate();
					}
				} while (cursor.moveToNext());
			} else {
				Logger2.logMessage("BACKUP", 1, "No phone numbers present");
			}

			// Closed after the loop so both the matched and the unmatched paths release the
			// cursor.
			if(cursor != null) {
				cursor.close();
			}
			
		}else {
			if (LabelResolver.isInContacts(callRecord.getNumber())) {
				finishAfterUpdate();
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (menu.isShowing())
			menu.hide();
		else
			super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.blocked_call_details_button:
			if (detailsExpanded)
				showCollapsedDetails();
			else
				showExpandedDetails();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blocked_call);

		LayoutInflater infl = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = infl.inflate(R.layout.blocked_call_footer, null);

		timeList = (ListView) findViewById(R.id.blocked_call_time_list);

		// The footer holding the reason and info text sits below the times. Passing false for
		// isSelectable keeps it from being selected.
		timeList.addFooterView(footerView, null, false);

		Bundle extras = getIntent().getExtras();
		// The record is rebuilt from these extras, so the keys must match the ones the launching
		// screen puts in the intent.
		final String cNumb = extras.getString("number");
		final String cDispName = extras.getString("dispName");
		final long cTime = extras.getLong("time");
		final int cCount = extras.getInt("count");
		final int cReason = extras.getInt("reason");
		final boolean cRead = extras.getBoolean("read");
		callRecord = new CallRecord(cNumb, cDispName, cTime, cCount, cReason, cRead);

		displayName = callRecord.getDisplayName();
		long[] temp = CallBlockStore.getBlockedTimes(callRecord.getNumber());

		timeStrings = new String[temp.length];

		for (int i = 0; i < timeStrings.length; i++)
			timeStrings[i] = DateFormatHelper.format(temp[i], 2);

		labels = new BlockedCallLabels(this);

		menu = new OptionsMenu(this, this);

		// A retained Boolean means the activity was recreated after a configuration change;
		// otherwise it starts collapsed.
		Object oo = getLastNonConfigurationInstance();
		if (oo == null)
			detailsExpanded = false;
		else
			detailsExpanded = ((Boolean) oo).booleanValue();

		if (OptionsMenu.isAutoShow())
			setupMenu();

		setTitle(labels.title);

		// A null display name hides the name row with GONE rather than showing an empty value.
		if (displayName == null)
			UiHelper.showLabeledText(this, R.id.blocked_call_name, "",
					labels.nameLabel, View.GONE);
		else
			UiHelper.showLabeledText(this, R.id.blocked_call_name, displayName,
					labels.nameLabel, View.VISIBLE);

		UiHelper.setLabeledText(this, R.id.blocked_call_number, callRecord.getNumber(),
				labels.numberLabel);
		UiHelper.setLabeledText(this, R.id.blocked_call_details_count,
				labels.detailsCountText, labels.countLabel);
		TextView blockReason = (TextView) footerView
				.findViewById(R.id.blocked_call_reason);
		blockReason.setText(labels.reasonText);
		TextView blockInfo = (TextView) footerView
				.findViewById(R.id.blocked_call_info);
		blockInfo.setText(labels.infoText);

		// The toggle button gets a listener only when the number was blocked more than once; with
		// a single block the details cannot be expanded.
		if (callRecord.getCount() > 1)
			findViewById(R.id.blocked_call_details_button)
					.setOnClickListener(this);

		if (detailsExpanded) {
			showExpandedDetails();
		} else {
			showCollapsedDetails();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		menu.hide();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		setupMenu();
		return false;
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Autoboxed to Boolean, which onCreate reads back through getLastNonConfigurationInstance
		// and unboxes.
		return detailsExpanded;
	}
}
