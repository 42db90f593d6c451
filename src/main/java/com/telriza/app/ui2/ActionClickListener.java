/*
 * Adapts a view click to the captured action: every click calls action.invoke() and discards its
 * result.
 */
package com.telriza.app.ui2;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
  public final Function0 action;

  public ActionClickListener(Function0 action) {
    this.action = action;
  }

  @Override
  public final void onClick(View v) {
    action.invoke();
  }
}
