/*
 * A collection of DecayItem entries with an adjustable decay factor, which starts at 0.85.
 */
package com.bratavio.core;

public class DecayingSeries extends BaseNeCollection<DecayItem> {

   private float decayFactor = 0.85f;

   public DecayingSeries() {
   }

   public DecayingSeries(DecayItem... items) {
      super(items);
   }

   public float getDecayFactor() {
      return decayFactor;
   }

   public void setDecayFactor(float decayFactor) {
      this.decayFactor = decayFactor;
   }

   public float estimateTotal(float count, float q) {
      // For example, 4 entries with q 0.15 and count 2 give 4 * (0.85 + 0.15) + 2 = 6.
      return entries.size() * (decayFactor + q) + count;
   }
}
