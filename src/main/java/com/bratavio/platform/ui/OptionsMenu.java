package com.bratavio.platform.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bratavio.core.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' own menu: a row of buttons over the bottom of the screen. It is shown and hidden by
 * the screen (on the menu key, or at once where the device has no menu key); a picked row hides it
 * and is handed to the screen's ItemSelectListener.
 */
public class OptionsMenu {
	private final Activity activity;
	private final ItemSelectListener listener;
	private final List<MenuItem> items = new ArrayList<MenuItem>();
	private LinearLayout bar;
	private boolean showing;

	public OptionsMenu(Activity activity, ItemSelectListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	/** True where the device has no menu key, so the screens show the menu themselves. */
	public static boolean isAutoShow() {
		return !ViewConfiguration.get(AppController.getAppContext()).hasPermanentMenuKey();
	}

	public static boolean isSupported() {
		return isAutoShow();
	}

	public static boolean shouldAutoShow() {
		return isAutoShow();
	}

	public static boolean isSoftMenu() {
		return isAutoShow();
	}

	public static boolean isEnabled() {
		return isAutoShow();
	}

	public MenuItem addItem(int id, String label) {
		MenuItem item = new MenuItem(this, id, label);
		items.add(item);
		redraw();
		return item;
	}

	public MenuItem add(int id, String label) {
		return addItem(id, label);
	}

	public void clear() {
		items.clear();
		redraw();
	}

	public void reset() {
		clear();
	}

	public void clearItems() {
		clear();
	}

	public void prepare() {
		clear();
	}

	public boolean isShowing() {
		return showing;
	}

	public boolean isVisible() {
		return showing;
	}

	public boolean isShown() {
		return showing;
	}

	public void show() {
		showing = true;
		redraw();
	}

	public void hide() {
		showing = false;
		if (bar != null) {
			bar.setVisibility(View.GONE);
		}
	}

	public void dismiss() {
		hide();
	}

	/** Picks the row with this id, as a tap on it does. */
	public boolean select(int id) {
		for (MenuItem item : items) {
			if (item.getId() == id) {
				hide();
				return listener.onMenuItemSelected(item);
			}
		}
		return false;
	}

	void redraw() {
		if (!showing) {
			return;
		}
		if (bar == null) {
			ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
			if (content == null) {
				return;
			}
			bar = new LinearLayout(activity);
			bar.setOrientation(LinearLayout.HORIZONTAL);
			bar.setBackgroundColor(0xFF303030);
			content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
		bar.removeAllViews();
		for (final MenuItem item : items) {
			Button button = new Button(activity);
			button.setText(item.getLabel());
			if (item.getIcon() != 0) {
				button.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
			}
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					select(item.getId());
				}
			});
			bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		}
		bar.setVisibility(View.VISIBLE);
	}
}
