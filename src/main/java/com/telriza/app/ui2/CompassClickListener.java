/*
 * Turns any click on its view into a call to CompassView.recenter on the captured compass; the
 * clicked view itself is ignored.
 */
package com.telriza.app.ui2;

import android.view.View;
import com.telriza.app.compass.CompassView;

public final class CompassClickListener implements View.OnClickListener {
  public final CompassView compassView;

  public CompassClickListener(CompassView compassView) {
    this.compassView = compassView;
  }

  @Override
  public final void onClick(View v) {
    compassView.recenter();
  }
}
