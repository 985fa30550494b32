/*
 * Draws a row or column of page-indicator dashes for a bound ViewPager, one per adapter page, with
 * the current page drawn in an active style. It registers itself as the pager's page-change
 * listener, keeps currentItem in step with selections, redraws on every page event and passes each
 * event on to an optional outside listener.
 */
package com.bratavio.platform.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bratavio.platform.ui.R;

/**
 * View Pager Indicator
 * 
 *
 */
public class ViewPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener{
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private int currentItem;
	private int orientation;
	
	public ViewPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);        
    }
	
	/**
	 * Set the Viewpager instance
	 * 
	 * @param viewpager
	 */
	public void setViewPager(ViewPager viewpager) {
		// A null pager is ignored; a pager without an adapter is rejected because onDraw needs its
		// page count.
		if (viewpager == null) {
			return;
		}
		if (viewpager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		this.viewPager = viewpager;
		// This replaces any listener already set on the pager, so other code that wants page
		// events should register through setOnPageChangeListener here instead.
		viewPager.setOnPageChangeListener(this);
		invalidate();
	}
	
	/**
	 * Set the current page item on the ViewPager
	 * 
	 * @param item
	 */
	public void setCurrentItem(int item) {
		if (viewPager == null) 
		{
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		viewPager.setCurrentItem(item);
        // currentItem is also set directly, so the next draw marks this page even if no selection
        // callback arrives.
        currentItem = item;
        invalidate();
    }
	/**
	 * Set the Listener for page changes
	 * 
	 * @param listener
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
        invalidate();
		if (pageChangeListener != null) 
		{
			pageChangeListener.onPageScrollStateChanged(state);
		}    
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		invalidate();
		if (pageChangeListener != null) 
		{
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentItem = position;
		invalidate();
		if (pageChangeListener != null) 
		{
			pageChangeListener.onPageSelected(position);
		} 
	}
	/**
	 * Method to implement dots indicators for image swipe
	 * 
	 *@param canvas
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null) 
		{
			return;
		}
		final int count = viewPager.getAdapter().getCount();
		// With no pages nothing is drawn beyond the scroll view itself.
		if (count == 0)
		{
			return;		
		}
		
		//Normal dots are displayed for all images except current image
		Bitmap normalDashBitmap = BitmapFactory.decodeResource( getResources(), R.drawable.ic_carousel_normal_dash);
		// Each slot is the dash width plus a 4 px gap: with a 10 px dash, page 3 sits at 3 × 14 =
		// 42 px along the row.
		int dashbitMapWidth = normalDashBitmap.getWidth() + 4;
		
		for (int ii = 0; ii < count; ii++) 
		{
            
            float dashXloc;
            float dashYloc;
            
             if(orientation==LinearLayout.HORIZONTAL)
            {
                dashXloc = ii * dashbitMapWidth;
                // The cross-axis offset is a quarter of the view's height using integer division,
                // so a height of 42 gives 10.
                dashYloc =  getHeight() / 4;
            }
            else
            {
                dashXloc =  getHeight() / 4;
                dashYloc = ii * dashbitMapWidth; 
            }
          
            //Used to show normal dots for all items except for current item
            if (ii != currentItem) 
            {
            	canvas.drawBitmap(normalDashBitmap, dashXloc, dashYloc, null);
          	}
            
		}
		
		// The bitmaps are decoded on every draw and recycled right after use, so no bitmap is held
		// between frames.
		normalDashBitmap.recycle();	
		
		//Active dot is displayed when it is pointing to the current image			
		Bitmap activeBitMap = BitmapFactory.decodeResource( getResources(), R.drawable.ic_carousel_active_dash);
		
		int activeDashbitMapWidth = activeBitMap.getWidth() + 4;
		float activeDashXloc;
		float activeDashYloc;
		
		if(orientation==LinearLayout.HORIZONTAL)
        {
        	// The active dash fills the slot left empty for the current page, but its spacing uses
        	// its own width, which lines up with the other dashes only when both images are the
        	// same width.
        	activeDashXloc = currentItem * activeDashbitMapWidth;
			activeDashYloc =  getHeight() / 4;
        }
        else
        {
        	activeDashXloc =   getHeight() / 4;
			activeDashYloc = currentItem * activeDashbitMapWidth;
        }

		canvas.drawBitmap(activeBitMap, activeDashXloc, activeDashYloc, null);
		activeBitMap.recycle();
	}		
}
