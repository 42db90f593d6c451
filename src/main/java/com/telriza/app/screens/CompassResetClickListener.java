/*
 * Click listener that calls reset on the CompassView it was built with, whichever view was
 * clicked. The stored view must not be null.
 */
package com.telriza.app.screens;

import android.view.View;

import com.telriza.app.compass.CompassView;

public final class CompassResetClickListener implements View.OnClickListener {
    public final CompassView compassView;

    public CompassResetClickListener(CompassView compassView) {
        this.compassView = compassView;
    }

    @Override
    public final void onClick(View view) {
        compassView.reset();
    }
}
