/*
 * Binds the screen-time layout (a scroll view of cards holding pie, bar and horizontal bar charts,
 * progress bars, titles and images) to typed view fields. The static id map tells the library's
 * mapBindings which slot of a 31-entry array each view lands in, and the private constructor casts
 * those slots into the superclass fields, keeping slot 0 as the root. One dirty-flag word, read
 * and written under the instance lock, records whether a rebind is pending.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

public class ScreenTimeBinding extends LayoutBindingBase {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are bindings-array slots; slot 0 is reserved for the root,
     * which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps layout view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(ViewIds11.title, 1);
        sViewsWithIds.put(ViewIds11.screenTimeCard, 2);
        sViewsWithIds.put(ViewIds11.clScreenTime, 3);
        sViewsWithIds.put(ViewIds11.settotalHour, 4);
        sViewsWithIds.put(ViewIds11.todayTimeMoreLess, 5);
        sViewsWithIds.put(ViewIds11.todayMoreLessImg, 6);
        sViewsWithIds.put(ViewIds11.rlPieGraph, 7);
        sViewsWithIds.put(ViewIds11.idPieChart, 8);
        sViewsWithIds.put(ViewIds11.imageView10, 9);
        sViewsWithIds.put(ViewIds11.totalHourGraph, 10);
        sViewsWithIds.put(ViewIds11.titless, 11);
        sViewsWithIds.put(ViewIds11.screenTimeCar, 12);
        sViewsWithIds.put(ViewIds11.llBarChart, 13);
        sViewsWithIds.put(ViewIds11.clScreenTim, 14);
        sViewsWithIds.put(ViewIds11.weeklytotalHour, 15);
        sViewsWithIds.put(ViewIds11.weeklyTimeMoreLess, 16);
        sViewsWithIds.put(ViewIds11.weeklymoreLessImg, 17);
        sViewsWithIds.put(ViewIds11.rlPieGr, 18);
        sViewsWithIds.put(ViewIds11.barChart, 19);
        sViewsWithIds.put(ViewIds11.progressBarChart, 20);
        sViewsWithIds.put(ViewIds11.npTitle, 21);
        sViewsWithIds.put(ViewIds11.npGraph, 22);
        sViewsWithIds.put(ViewIds11.llHorizonatlBarChart, 23);
        sViewsWithIds.put(ViewIds11.tvHorizontalChartTitle, 24);
        sViewsWithIds.put(ViewIds11.rlPieDaily, 25);
        sViewsWithIds.put(ViewIds11.dailyBarChart, 26);
        sViewsWithIds.put(ViewIds11.tvUtilizedTime, 27);
        sViewsWithIds.put(ViewIds11.tvViewMore, 28);
        sViewsWithIds.put(ViewIds11.horizontalProgressBarChart, 29);
        // The highest slot is 30, which is why the array length passed to mapBindings is 31.
        sViewsWithIds.put(ViewIds11.guideline, 30);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array, the layout root, kept here rather than passed to the
     * superclass.
     */
    private final ScrollView mRootScrollView;

    public ScreenTimeBinding(DataBindingComponent bindingComponent, View rootView) {
        // 31 slots: slot 0 for the root plus slots 1 to 30 from sViewsWithIds.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 31, sIncludes, sViewsWithIds));
    }

    private ScreenTimeBinding(DataBindingComponent bindingComponent, View rootView, Object[] initBindings) {
        // Each slot index must match sViewsWithIds and the superclass parameter order, or a cast
        // throws ClassCastException or a field gets the wrong view.
        super(bindingComponent, rootView, 0, (BarChart) initBindings[19], (RelativeLayout) initBindings[14], (RelativeLayout) initBindings[3], (HorizontalBarChart) initBindings[26], (Guideline) initBindings[30], (ProgressBar) initBindings[29], (PieChart) initBindings[8], (ImageView) initBindings[9], (LinearLayout) initBindings[13], (LinearLayout) initBindings[23], (CardView) initBindings[22], (TextView) initBindings[21], (ProgressBar) initBindings[20], (ConstraintLayout) initBindings[25], (ConstraintLayout) initBindings[18], (ConstraintLayout) initBindings[7], (CardView) initBindings[12], (CardView) initBindings[2], (TextView) initBindings[4], (TextView) initBindings[1], (TextView) initBindings[11], (TextView) initBindings[6], (ImageView) initBindings[5], (TextView) initBindings[10], (TextView) initBindings[24], (TextView) initBindings[27], (TextView) initBindings[28], (ImageView) initBindings[16], (TextView) initBindings[17], (TextView) initBindings[15]);
        this.mRootScrollView = (ScrollView) initBindings[0];
        this.mRootScrollView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock; it schedules executeBindings rather than binding here.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Same lock as invalidateAll and hasPendingBindings, since these may run on different
        // threads.
        synchronized (this) {
            // Clearing is all that is needed, as no expressions are bound to these views.
            mDirtyFlags = 0L;
        }
    }
}
