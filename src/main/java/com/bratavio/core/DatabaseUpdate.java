/*
 * Holds an immutable description of one database update entry: three required texts, an int image
 * value, an optional progress count and an optional action string. `equals`, `hashCode` and
 * `toString` all cover the same six fields, so two instances built from equal arguments compare
 * and hash alike.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseUpdate {
       private final String title;
       private final String subTitle;
       private final String description;
       private final int databaseImage;
       /**
        * Boxed so that a missing progress can be stored as null; `equals` and `hashCode` handle
        * that case.
        */
       private final Integer progress;
       /**
        * May be null; no check is made on this field.
        */
       private final String action;

       /**
        * Only `title`, `subTitle` and `description` are checked, and a null in any of them throws
        * before any field is set; `progress` and `action` are stored as given, null included.
        */
       public DatabaseUpdate(String title, String subTitle, String description, int databaseImage, Integer progress, String action) {
              Intrinsics.checkNotNullParameter(title, "title");
              Intrinsics.checkNotNullParameter(subTitle, "subTitle");
              Intrinsics.checkNotNullParameter(description, "description");
              this.title = title;
              this.subTitle = subTitle;
              this.description = description;
              this.databaseImage = databaseImage;
              this.progress = progress;
              this.action = action;
       }

       /**
        * Fields are compared in declaration order and the first mismatch returns false.
        * `Intrinsics.areEqual` treats two nulls as equal, so updates that both lack a progress or
        * an action still match.
        */
       @Override
       public boolean equals(Object other) {
              if (this == other) {
                     return true;
              } else if (!(other instanceof DatabaseUpdate)) {
                     return false;
              } else {
                     DatabaseUpdate update = (DatabaseUpdate) other;
                     if (!Intrinsics.areEqual(this.title, update.title)) {
                            return false;
                     } else if (!Intrinsics.areEqual(this.subTitle, update.subTitle)) {
                            return false;
                     } else if (!Intrinsics.areEqual(this.description, update.description)) {
                            return false;
                     } else if (this.databaseImage != update.databaseImage) {
                            return false;
                     } else if (!Intrinsics.areEqual(this.progress, update.progress)) {
                            return false;
                     } else {
                            return Intrinsics.areEqual(this.action, update.action);
                     }
              }
       }

       @Override
       public int hashCode() {
              // Folds each field into the running value by multiplying by 31 and adding the
              // field's hash, in the same field order `equals` uses. The int image is added as is,
              // and a null progress or action adds 0. For example, if the value after the image
              // step is r and both optional fields are null, the result is r * 31 * 31. `title`,
              // `subTitle` and `description` are dereferenced directly, which relies on the
              // constructor's null checks.
              int result = this.title.hashCode();
              result = result * 31 + this.subTitle.hashCode();
              result = result * 31 + this.description.hashCode();
              result = result * 31 + this.databaseImage;
              int scaled = result * 31;
              Integer progress = this.progress;
              result = scaled + (progress == null ? 0 : progress.hashCode());
              scaled = result * 31;
              String action = this.action;
              return scaled + (action != null ? action.hashCode() : 0);
       }

       public final String getSubTitle() {
              return this.subTitle;
       }

       public final String getDescription() {
              return this.description;
       }

       public final String getTitle() {
              return this.title;
       }

       public final String getAction() {
              return this.action;
       }

       public final int getDatabaseImage() {
              return this.databaseImage;
       }

       public final Integer getProgress() {
              return this.progress;
       }

       /**
        * Null `progress` or `action` values are printed as the text "null" by string
        * concatenation.
        */
       @Override
       public String toString() {
              String title = this.title;
              String subTitle = this.subTitle;
              String description = this.description;
              int databaseImage = this.databaseImage;
              Integer progress = this.progress;
              String action = this.action;
              return "DatabaseUpdate(title=" + title + ", subTitle=" + subTitle + ", description=" + description + ", databaseImage=" + databaseImage + ", progress=" + progress + ", action=" + action + ")";
       }
}
