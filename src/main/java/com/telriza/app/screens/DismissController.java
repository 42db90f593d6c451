package com.telriza.app.screens;

/**
 * Calls d(true) on the controller's a when disposed.
 */
public final class DismissController implements u0.M_2 {

    final S1.k0_2 ctrl;


    public DismissController(S1.k0_2 controller) {
        this.ctrl = controller;
    }

    @Override
    public final void a() {
        S1.k0_2 controller = this.ctrl;
        // A null controller makes disposal do nothing.
        if (controller != null) {
            controller.a.d(true);
        }
    }
}
