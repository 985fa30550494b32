/*
 * Bar chart data set in which each entry may hold several stacked values. The constructor sets
 * drawing defaults, then scans the entries twice: once for the largest stack and once for the
 * total number of values. isStacked and getStackSize read the first result. calcMinMaxEntry widens
 * the inherited yMin and yMax for each entry, so a stacked bar is measured by its summed extents.
 */
package com.bratavio.core;

import android.graphics.Color;

import androidx.core.view.ViewCompat;

import java.util.List;

public class StackedBarDataSet extends ChartDataSet<BarValueEntry> implements BarDataSetSpec {
   private float barBorderWidth = 0.0F;
   private String[] stackLabels = new String[]{"Stack"};
   private int shadowColor;
   private int stackCount;
   private int highlightColor;
   private int maxValueCount;
   private int alpha;

   public StackedBarDataSet(List<BarValueEntry> entries, String label) {
      super(entries, label);
      // Starts at 1, so getStackSize never drops below 1, and isStacked stays false unless some
      // entry holds two or more values.
      this.maxValueCount = 1;
      this.shadowColor = Color.rgb(215, 215, 215);
      this.highlightColor = ViewCompat.MEASURED_STATE_MASK;
      this.alpha = 120;
      this.stackCount = 0;
      super.defaultColor = Color.rgb(0, 0, 0);
      this.findMaxValueCount(entries);
      this.countStackValues(entries);
   }

   /**
    * Counts one for each unstacked entry and one for each value in a stacked entry; an entry with
    * no stack plus an entry holding {1, 2, 3} gives a total of 4.
    */
   private void countStackValues(List<BarValueEntry> entries) {
      this.stackCount = 0;

      for(int i = 0; i < entries.size(); ++i) {
         float[] values = entries.get(i).getStackValues();
         if (values == null) {
            ++this.stackCount;
         } else {
            this.stackCount += values.length;
         }
      }

   }

   /**
    * Only ever raises the count, so an entry with {1, 2, 3} sets it to 3, while entries with no
    * stack or a single value leave it at 1.
    */
   private void findMaxValueCount(List<BarValueEntry> entries) {
      for(int i = 0; i < entries.size(); ++i) {
         float[] values = entries.get(i).getStackValues();
         if (values != null && values.length > this.maxValueCount) {
            this.maxValueCount = values.length;
         }
      }

   }

   @Override
   protected void calcMinMaxEntry(BarValueEntry entry) {
      // A null entry or one whose value is NaN changes neither the y range nor the entry range.
      if (entry != null && !Float.isNaN(entry.getValue())) {
         if (entry.getStackValues() == null) {
            if (entry.getValue() < super.yMin) {
               super.yMin = entry.getValue();
            }

            if (entry.getValue() > super.yMax) {
               super.yMax = entry.getValue();
            }
         } else {
            // A stacked entry spans from its negative sum to its positive sum.
            if (-entry.getNegativeSum() < super.yMin) {
               // getNegativeSum is negated here, so a result of 2 makes -2 the candidate for yMin.
               super.yMin = -entry.getNegativeSum();
            }

            if (entry.getPositiveSum() > super.yMax) {
               super.yMax = entry.getPositiveSum();
            }
         }

         // Runs for every entry that passed the null and NaN check, stacked or not.
         this.updateEntryRange(entry);
      }

   }

   public void setBarBorderWidth(float barBorderWidth) {
      this.barBorderWidth = barBorderWidth;
   }

   @Override
   public int getAlpha() {
      return this.alpha;
   }

   @Override
   public int getShadowColor() {
      return this.shadowColor;
   }

   @Override
   public int getStackSize() {
      return this.maxValueCount;
   }

   @Override
   public float getBarBorderWidth() {
      return this.barBorderWidth;
   }

   @Override
   public boolean isStacked() {
      return this.maxValueCount > 1;
   }

   @Override
   public String[] getStackLabels() {
      return this.stackLabels;
   }

   @Override
   public int getHighlightColor() {
      return this.highlightColor;
   }
}
