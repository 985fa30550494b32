package com.bratavio.platform.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TabFragmentViewPager extends ViewPager {

	public TabFragmentViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private boolean swipeEnabled;
	
	public boolean isSwipeEnabled() {
		return swipeEnabled;
	}
	
	public void setSwipeEnabled(boolean swipeEnabled) {
		this.swipeEnabled = swipeEnabled;
	}
	
	
	@Override
	public void setCurrentItem(int item) {
		setCurrentItem(item, isSwipeEnabled() && getChildCount()>0);
	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if(isSwipeEnabled())
			return super.onInterceptTouchEvent(event);
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if(isSwipeEnabled())
			return super.onTouchEvent(event);
			
		return false;
	}
	
}
