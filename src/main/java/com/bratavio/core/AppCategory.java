/*
 * Holds one app category's id, name and selection flag, exposes them through getters and formats
 * them in toString. The constructor rejects a null name.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class AppCategory {
   private final int categoryId;
   private String categoryName;
   private boolean selected;

   public AppCategory(int categoryId, String categoryName, boolean selected) {
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      this.categoryId = categoryId;
      this.categoryName = categoryName;
      this.selected = selected;
   }

   /**
    * For id 3, the name Games and not selected, this returns App Category List Item : { Category
    * Name:Games, Category ID:3, isSelected:false }.
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("App Category List Item : { Category Name:");
      sb.append(this.categoryName);
      sb.append(", Category ID:");
      sb.append(this.categoryId);
      sb.append(", isSelected:");
      sb.append(this.selected);
      sb.append(" }");
      String result = sb.toString();
      Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
      return result;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final int getCategoryId() {
      return this.categoryId;
   }

   public final String getCategoryName() {
      return this.categoryName;
   }
}
