/*
 * Holds onboarding screen text with final fields: a required title plus a nullable subtitle, list
 * title and list of strings. It gives value-based equals, hashCode and toString over all four
 * fields.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OnBoardingTextModel {
   private final String title;
   private final String subTitle;
   private final String listTitle;
   private final List<String> list;

   public OnBoardingTextModel(String title, String subTitle, String listTitle, List<String> list) {
      // A null title throws here, which is why hashCode can call title.hashCode without a null
      // check.
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
      this.subTitle = subTitle;
      this.listTitle = listTitle;
      this.list = list;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getListTitle() {
      return this.listTitle;
   }

   public final List<String> getList() {
      // Returns the stored list reference itself; the constructor keeps the caller's list as
      // given, so later changes to it show through.
      return this.list;
   }

   public final String getSubTitle() {
      return this.subTitle;
   }

   public String toString() {
      return "OnBoardingTextModel(title=" + this.title + ", subTitle=" + this.subTitle + ", listTitle=" + this.listTitle + ", list=" + this.list + ")";
   }

   public int hashCode() {
      // Each null optional field contributes 0 and the leading 0 * 31 adds nothing, so the result
      // depends only on the four field values.
      return ((((((0 * 31 + this.title.hashCode()) * 31 + ((this.subTitle == null) ? 0 : this.subTitle.hashCode())) * 31 + ((this.listTitle == null) ? 0 : this.listTitle.hashCode())) * 31 + ((this.list == null) ? 0 : this.list.hashCode()))));
   }

   public boolean equals(Object o) {
      // Identity returns true at once; other types return false; otherwise the fields are compared
      // null-safely in declaration order, and the first mismatch gives false.
      if ((this != o)) {
         if ((o instanceof OnBoardingTextModel)) {
            if ((Intrinsics.areEqual(this.title, ((OnBoardingTextModel)o).title))) {
               if ((Intrinsics.areEqual(this.subTitle, ((OnBoardingTextModel)o).subTitle))) {
                  if ((Intrinsics.areEqual(this.listTitle, ((OnBoardingTextModel)o).listTitle))) {
                     if ((Intrinsics.areEqual(this.list, ((OnBoardingTextModel)o).list))) {
                        return true;
                     }
                  }
               }
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }
}
