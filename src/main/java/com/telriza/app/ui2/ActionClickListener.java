/*
 * Adapts a view click to the captured action: every click calls action.c() and discards its
 * result.
 */
package com.telriza.app.ui2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
  public final K4.a_2 action;

  public ActionClickListener(K4.a_2 action) {
    this.action = action;
  }

  @Override
  public final void onClick(View v) {
    action.c();
  }
}
