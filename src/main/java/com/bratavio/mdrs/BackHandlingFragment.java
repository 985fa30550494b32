package com.bratavio.mdrs;

/**
 * A page that sees the back key first: it returns true to let the screen go back, false when it
 * has used the press itself.
 */
public interface BackHandlingFragment {
    boolean handleBackPressed();
}
