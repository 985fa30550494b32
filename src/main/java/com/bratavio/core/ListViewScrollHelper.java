/*
 * Answers whether a ListView can still scroll in a given vertical direction and scrolls it by a
 * vertical delta; overscroll is never reported as possible.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ListView;

/**
 * 
 * User can scroll content in ListView. 
 *
 */
public class ListViewScrollHelper extends ScrollHelperBase {

	private final ListView listView;

	public ListViewScrollHelper(ListView listView) {
		super(listView);
		this.listView = listView;
	}

	@Override
	public boolean canScroll(int deltaY) {
		final ListView listView = this.listView;
		final int itemCount = listView.getCount();
		if (itemCount == 0) {
			return false; // empty list
		}

		final int childCount = listView.getChildCount();
		int firstPosition = listView.getFirstVisiblePosition();
		// A positive deltaY fails only when the last item is on screen and its bottom fits the
		// view. For example, 10 items, first visible 7 and 3 children, with the last bottom at 600
		// in a 640 view, gives false. A negative deltaY checks the first item's top the same way,
		// and zero is always false.
		if (deltaY > 0) {
			// down
			if (firstPosition + childCount >= itemCount) {
				// bottom is visible
				final View lastChild = listView.getChildAt(childCount - 1);
				final int lastChildBottom = lastChild.getBottom();
				if (lastChildBottom <= listView.getHeight()) {
					return false;
				}
			}
		} else if (deltaY < 0) {
			// up
			if (firstPosition <= 0) {
				// top is visible
				final View firstChild = listView.getChildAt(0);
				final int firstChildTop = firstChild.getTop();
				if (firstChildTop >= 0) {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	public boolean canOverScroll(int deltaY) {
		return false;
	}

	@Override
	public void scrollBy(int deltaX, int deltaY) {
		// Only deltaY is used; deltaX is ignored.
		ListViewCompat.scrollListBy(listView, deltaY);
	}
}
