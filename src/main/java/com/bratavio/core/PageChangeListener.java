/*
 * Callback for pager changes, reporting the index of the selected or scrolled page.
 */
package com.bratavio.core;

public interface PageChangeListener {
    void onPageSelected(int position);
    void onPageScrolled(int position);
}
