/*
 * Click listener that either goes back or opens the full view: isFull true pushes
 * AppPage.LUOPAN_FULL, and false calls the pop action. The clicked view is unused.
 */
package com.telriza.app.ui2;

import android.view.View;

public final class LuopanClickListener implements View.OnClickListener {
  public final boolean isFull;
  public final NavController context;

  public LuopanClickListener(boolean isFull, NavController context) {
    this.isFull = isFull;
    this.context = context;
  }

  @Override
  public final void onClick(View v) {
    boolean isFull = this.isFull;
    NavController context = this.context;
    if (!isFull) {
      context.getPop().c();
    } else {
      context.getPush().b(AppPage.LUOPAN_FULL);
    }
  }
}
