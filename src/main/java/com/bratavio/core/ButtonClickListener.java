/*
 * Forwards every click to its owner as handleClick(true), ignoring which view was clicked.
 */
package com.bratavio.core;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
   final ClickHost owner;

   @Override
   public final void onClick(View view) {
      this.owner.handleClick(true);
   }

   ButtonClickListener(ClickHost owner) {
      this.owner = owner;
   }
}
