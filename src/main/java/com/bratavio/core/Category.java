/*
 * Plain data holder for a category id, name and description. Only the id has accessors, and
 * toString prints all three fields, showing null for a name or description never set.
 */
package com.bratavio.core;

public class Category {
   private int categoryId;

   private String categoryName;

   private String categoryDescription;

   public int getCategoryId() {
      return this.categoryId;
   }

   public void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
   }

   public String toString() {
      return "Category{categoryId=" + this.categoryId + ", categoryName='" + this.categoryName + "', categoryDescription='" + this.categoryDescription + "'}";
   }
}
