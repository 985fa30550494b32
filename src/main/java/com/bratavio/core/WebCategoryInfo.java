/*
 * Holds a web category's numeric id, name and selection state, all read through getters. No method
 * in the class changes the name or selection after construction. toString gives a one-line
 * readable form.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class WebCategoryInfo {
    private final int categoryId;

    private boolean selected;

    private String categoryName;

    public WebCategoryInfo(int categoryId, String categoryName, boolean isSelected) {
        // A null name is rejected by the Kotlin check, which throws before any field is assigned.
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.selected = isSelected;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // For example, id 5, name "News" and not selected give "Smart Parenting List Item : {
        // Category Name:News, Category ID:5, isSelected:false }".
        stringBuilder.append("Smart Parenting List Item : { Category Name:");
        stringBuilder.append(this.categoryName);
        stringBuilder.append(", Category ID:");
        stringBuilder.append(this.categoryId);
        stringBuilder.append(", isSelected:");
        stringBuilder.append(this.selected);
        stringBuilder.append(" }");
        String result = stringBuilder.toString();
        // StringBuilder.toString never returns null, so this Kotlin check always passes.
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
