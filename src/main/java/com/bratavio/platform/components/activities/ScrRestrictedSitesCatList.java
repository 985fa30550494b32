/*
 * Lists web security categories, each with a check box, and lets the user block or allow them.
 * Categories load on a background thread through CategoryLoadTask, with fetchCategories picking
 * the default or customized set from SecuritySettings. Cancelling the progress dialog ends the
 * screen. Toggling a row by its check box or by a row click updates the list item, tells
 * WebSecurityManager by category id, and marks settings as customized, which enables Set Default.
 * That button clears the flag and reloads the list.
 */
package com.bratavio.platform.components.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bratavio.core.util.Logger;
import com.bratavio.platform.R;
import com.bratavio.platform.dialogs.ProgressDialog2;
import com.bratavio.platform.ui.DensityHelper;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;
import com.bratavio.platform.security.SecuritySettings;
import com.bratavio.platform.websecurity.WebSecurityManager;
import com.bratavio.websec.WSCategory;

public class ScrRestrictedSitesCatList extends SettingsListBaseClass implements
		DialogInterface.OnCancelListener, View.OnClickListener, View.OnFocusChangeListener,
		AdapterView.OnItemClickListener {
	CategoryScreenInfo screenInfo;
	/**
	 * Set in onDestroy; it is package-visible so other code in this package can check whether the
	 * screen is gone.
	 */
	boolean destroyed;
	public ProgressDialog2 progressDialog;
	/**
	 * Categories in the same order as the list rows, so position tags index into it; reset to null
	 * before a reload.
	 */
	WSCategory[] categories = null;
	/**
	 * Count of loaded categories, static and so shared by all instances; setCategoryBlocked
	 * searches only this many entries.
	 */
	static int categoryCount = 0;
	private TextView topText;
	private TextView bottomText;
	private Button setDefaultButton;
	private DensityHelper selectionHelper;
	private boolean useDefaultCategories;

	private boolean setCategoryBlocked(String category, boolean isBlocked) {
		// Finds the id by exact name match (compareTo returns zero) over the first categoryCount
		// entries, stopping at the first hit, and returns WebSecurityManager's result.
		int categoryID = 1;
		for (int i = 0; i < categoryCount; i++)
			if (categories[i].m_strCategoryname.compareTo(category) == 0) {
				categoryID = categories[i].m_iCategoryID;
				break;
			}
			Logger.log("WEB SECURITY", 3, "category id>>" + categoryID);
		return WebSecurityManager.getInstance().setCategoryBlocked(categoryID, isBlocked);
	}

	// Row data for a category: block icon, name and blocked state.
	static Object[] buildRowData(ScrRestrictedSitesCatList list, String category,
			boolean isBlocked) {
		// Each row holds three values: the icon resource, the category name and the blocked flag.
		return new Object[] { R.drawable.ic_block, category, isBlocked };
	}

	private void loadCategoriesAsync() {
		new Thread(new CategoryLoadTask(this)).start();
	}

	private void updateSetDefaultButton() {
		// Set Default is enabled and focusable only while settings are customized.
		boolean enable = SecuritySettings.getInstance().isCustomized();

		if (enable) {
			UiHelper.enableButton(setDefaultButton);
			setDefaultButton.setFocusable(true);
		} else {
			UiHelper.disableButton(setDefaultButton);
			setDefaultButton.setFocusable(false);
		}
	}

	public final void showProgressDialog(String displayText) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog2(this);
			progressDialog.setOnCancelListener(this);
		}
		progressDialog.setMessage(displayText);
		// A reused dialog is shown again with the new message, and cancelling it calls onCancel.
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	final WSCategory[] fetchCategories() {
		WebSecurityManager websec = WebSecurityManager.getInstance();
		// Customized settings load the set returned for argument false, and otherwise the set for
		// argument true; the choice is kept in useDefaultCategories.
		boolean enableDefault = SecuritySettings.getInstance().isCustomized();
		if (enableDefault) {
			useDefaultCategories = false;
			categories = websec.getCategories(useDefaultCategories);
		} else
		{
			useDefaultCategories = true;
			categories = websec.getCategories(useDefaultCategories);
		}
		return categories;
	}

	public final void dismissProgressDialog() {
		// Nulling the field makes showProgressDialog build a new dialog. That dialog gets the
		// same cancel listener as the one set in onCreate.
		if ((progressDialog != null) && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public void onCancel(DialogInterface dialog) {
		// Cancelling the progress dialog both dismisses it and closes the screen.
		dismissProgressDialog();
		finish();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.check_box_right:
			CheckBox chk = (CheckBox) v;
			// The check box tag holds the row position, which indexes both the adapter item and
			// the categories entry, so both must stay in the same order.
			int position = ((Integer) chk.getTag()).intValue();
			boolean enable = chk.isChecked();

			ListItem2 li = (ListItem2) adapter.items.get(position);
			li.setChecked(enable);
			li.setSelected(enable);

			// A checked box means allowed, so the blocked flag sent is the inverse; checking a row
			// sends blocked false.
			enable = enable ? false : true;

			String theCategory = new String(
					categories[position].m_strCategoryname);
			setCategoryBlocked(theCategory, enable);

			// Any change made by hand marks settings customized, which enables Set Default.
			SecuritySettings.getInstance().setCustomized(true);
			updateSetDefaultButton();

			adapter.notifyDataSetChanged();
			break;

		case R.id.btnSetDefault:
			SecuritySettings.getInstance().setCustomized(false);
			updateSetDefaultButton();
			// Clearing the flag first makes the reload take the default branch of fetchCategories.
			categories = null;
			loadCategoriesAsync();
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		screenInfo = new CategoryScreenInfo(this, (byte) 0);
		setTitle(screenInfo.title);
		selectionHelper = new DensityHelper(this);

		findViewById(R.id.topArea).setVisibility(View.VISIBLE);
		View childView = findViewById(R.id.custom_list_item);
		// The header row is reused as a plain top area: its click and focus are turned off and its
		// texts, image title and on/off button hidden, leaving Set Default.
		childView.setClickable(false);
		childView.setFocusable(false);
		ViewStyler.applyListItemStyle(childView);

		topText = (TextView) findViewById(R.id.tvItemTop);
		topText.setVisibility(View.GONE);
		bottomText = (TextView) findViewById(R.id.tvItemBottom);
		bottomText.setVisibility(View.GONE);
		findViewById(R.id.CustomTextImageTitle).setVisibility(View.GONE);
		findViewById(R.id.on_off_button).setVisibility(View.GONE);
		setDefaultButton = (Button) findViewById(R.id.btnSetDefault);
		setDefaultButton.setVisibility(View.VISIBLE);
		setDefaultButton.setFocusable(true);
		ViewStyler.applyStyle(setDefaultButton);
		setDefaultButton.setText(R.string.btn_websec_set_default);
		setDefaultButton.setOnClickListener(this);
		updateSetDefaultButton();
		UiHelper.setSubtitle(this,
				R.id.tvSubTitle, screenInfo.subtitle,
				R.style.WhiteBodyTextBold);
		// The dialog and its cancel listener are in place before the load starts.
		progressDialog = new ProgressDialog2(this);
		progressDialog.setOnCancelListener(this);
		loadCategoriesAsync();
	}

	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}

	public void onFocusChange(View v, boolean hasFocus) {
	}

	public void onItemClick(AdapterView av, View view, int position, long id) {
		CheckBox chk = (CheckBox) view.findViewById(R.id.check_box_right);
		int pos = ((Integer) chk.getTag()).intValue();

		// A row click flips the box's current state, and the category name comes from the row's
		// text view rather than from the categories array.
		boolean enable = chk.isChecked() ? false : true;

		ListItem2 li = (ListItem2) adapter.items.get(pos);
		li.setChecked(enable);
		li.setSelected(enable);

		TextView tv = (TextView) view.findViewById(R.id.single_text_view);

		// As in onClick, the new checked state means allowed, so the blocked flag is its opposite.
		enable = enable ? false : true;

		String theCategory = new String(tv.getText().toString());
		setCategoryBlocked(theCategory, enable);

		SecuritySettings.getInstance().setCustomized(true);
		updateSetDefaultButton();

		adapter.notifyDataSetChanged();

	}
}
