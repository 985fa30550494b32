/*
 * Replaces the touch handling of a plain TextView so that only touches on a ClickableSpan are
 * consumed, and loads an optional custom typeface from an XML attribute. Touches anywhere else in
 * the text return false, so the view's parent still receives them.
 */
package com.bratavio.platform.components.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bratavio.platform.Styleable;

/**
 * This class is an extended TextView which can contain clickable links and
 * registers for clicks on them
 */
public class LinkClickableTextView extends TextView {

	public LinkClickableTextView(final Context context) {
		this(context, null);
	}

	public LinkClickableTextView(final Context context,
			final AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public LinkClickableTextView(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs);

		// The typeface lookup is skipped in the layout editor, so the editor preview keeps the
		// default font.
		if (!isInEditMode()) {
			final TypedArray array = context.obtainStyledAttributes(attrs,
					Styleable.CustomTypeface);

			// Index 0 of the CustomTypeface attributes is read. The value is -1 when the attribute
			// is absent; a null typeface from the provider leaves the default font in place.
			final int style = array
					.getInt(0, -1);
			array.recycle();

			final Typeface tf = TypefaceProvider.getTypeface(
					context.getAssets(), style);
			if (tf != null) {
				this.setTypeface(tf);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CharSequence text = getText();
		if (text instanceof Spanned) {
			final Spanned buffer = (Spanned) text;
			final int action = event.getAction();
			// Only down and up are hit-tested, so a down on plain text returns false and the rest
			// of that gesture goes elsewhere.
			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();

				// The touch point is turned into layout coordinates. For example, a touch at x=50
				// with 10 px of left padding and no scroll becomes x=40.
				x -= getTotalPaddingLeft();
				y -= getTotalPaddingTop();

				x += getScrollX();
				y += getScrollY();

				final Layout layout = getLayout();
				final int line = layout.getLineForVertical(y);
				final int off = layout.getOffsetForHorizontal(line, x);
				final ClickableSpan[] link = buffer.getSpans(off, off,
						ClickableSpan.class);
				if (link.length != 0) {
					super.onTouchEvent(event);
					return true;
				}
			} else if (action == MotionEvent.ACTION_CANCEL) {
				// A cancel is passed on so a pressed link is released, but it is still reported as
				// not handled.
				super.onTouchEvent(event);
			}
		}
		return false;
	}
}
