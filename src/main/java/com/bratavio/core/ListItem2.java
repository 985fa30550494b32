/*
 * Abstract base for list items, holding a float weight that is 0 unless given, plus an optional
 * tag object and an icon Drawable, both initially null.
 */
package com.bratavio.core;

import android.graphics.drawable.Drawable;

public abstract class ListItem2 {

	private float weight = 0;
	private Object tag = null;
	private Drawable icon = null;

	public ListItem2() {

	}

	public ListItem2(float workFactor) {
		this.weight = workFactor;
	}

	public Drawable getIcon() {return this.icon;}

	public void setTag(Object o) {this.tag = o;}

	public Object getTag() { return this.tag; }

	public float getWeight() {return this.weight;}

	public void setWeight(float workFactor) { this.weight = workFactor; }

}
