/*
 * Binds the battery saver fragment's layout to the view fields of FragmentBatterySaverBinding. The
 * public constructor has mapBindings fill a 13-slot array from the inflated tree, and the private
 * constructor casts each slot into its parent field. The layout binds no variables, so the only
 * work is tracking a dirty flag: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BatterySaverBinding extends FragmentBatterySaverBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Maps each view ID to its slot in the mapBindings array. IDs start at slot 1 because slot 0
    * holds the root ScrollView.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long dirtyFlags;

   static {
      sIncludes = null;
      sViewsWithIds.put(ResourceIds2.constraintLayout3, 1);
      sViewsWithIds.put(ResourceIds2.enableBatterySaverText, 2);
      sViewsWithIds.put(ResourceIds2.enableBatterySaver, 3);
      sViewsWithIds.put(ResourceIds2.guideline, 4);
      sViewsWithIds.put(ResourceIds2.batteryCard, 5);
      sViewsWithIds.put(ResourceIds2.textView7, 6);
      sViewsWithIds.put(ResourceIds2.cardView, 7);
      sViewsWithIds.put(ResourceIds2.batterySaverNormalSetting, 8);
      sViewsWithIds.put(ResourceIds2.textView8, 9);
      sViewsWithIds.put(ResourceIds2.batterySaverAdditionalSetting, 10);
      sViewsWithIds.put(ResourceIds2.blurLayout, 11);
      sViewsWithIds.put(ResourceIds2.vgAds, 12);
   }

   public BatterySaverBinding(DataBindingComponent bindingComponent, View rootView) {
      // The array size of 13 covers the root plus the twelve IDed views registered above. Raising
      // an ID's slot past 12 would overflow the array.
      this(
         bindingComponent,
         rootView,
         ViewDataBinding.mapBindings(bindingComponent, rootView, 13, sIncludes, sViewsWithIds)
      );
   }

   private BatterySaverBinding(DataBindingComponent bindingComponent, View rootView, Object[] objects) {
      // Arguments follow the parent constructor's parameter order, not slot order. For example,
      // slot 5 (batteryCard) is passed first, ahead of slot 10.
      super(
         bindingComponent,
         rootView,
         0,
         (ConstraintLayout)objects[5],
         (RecyclerView)objects[10],
         (RecyclerView)objects[8],
         (ConstraintLayout)objects[11],
         (CardView)objects[7],
         (ConstraintLayout)objects[1],
         (SwitchCompat)objects[3],
         (TextView)objects[2],
         (Guideline)objects[4],
         (ScrollView)objects[0],
         (TextView)objects[6],
         (TextView)objects[9],
         (RelativeLayout)objects[12]
      );
      // All bits start set, so hasPendingBindings is true even before invalidateAll below narrows
      // the flag to 1.
      this.dirtyFlags = -1L;
      ((FragmentBatterySaverBinding)this).scrollView.setTag(null);
      setRootTag(rootView);
      invalidateAll();
   }

   protected void executeBindings() {
      synchronized (this) {
         // With nothing to bind, executing only clears the flag. After that, hasPendingBindings
         // returns false until the next invalidateAll.
         this.dirtyFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      // The rebind is requested after the lock is released. The flag is already set when the
      // request is made.
      requestRebind();
   }
}
