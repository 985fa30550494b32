// Stand-in for a category answer of the URL classifier library (UrlCatLibrary), which is not in
// the tree. The stand-in classifier never produces one.
package com.bratavio.core;

/**
 * One category the URL classifier found for a URL: the classifier's own (real) category id.
 */
public class CategoryModel {
    private final int categoryId;

    public CategoryModel(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
