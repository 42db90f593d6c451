/*
 * Holds a CompassView as a GradienterView.Listener and overrides no listener methods.
 */
package com.telriza.app.compass;

public final class CompassViewListener implements GradienterView.Listener {
    final CompassView view;

    public CompassViewListener(CompassView view) {
        this.view = view;
    }
}
