/*
 * Starts a measure or stake flow: it records the mode string in PendingTextHolder, clears the
 * error state, then pushes the RTK_CONNECT page.
 */
package com.telriza.app.screens;

import I4.a_2;

import u0.n0_2;

import u4.q_2;

public final class MeasureStartAction implements a_2 {
    public final boolean measuring;
    public final NavActions navigator;
    public final n0_2 error;
    public MeasureStartAction(boolean measuring, NavActions navigator, n0_2 error) {
        this.measuring = measuring;
        this.navigator = navigator;
        this.error = error;
    }
    @Override
    public final Object a() {
        // When measuring is true the mode is "measure"; when it is false the mode is "stake".
        String mode = this.measuring ? "measure" : "stake";
        PendingTextHolder.setPending(mode);
        int zero = HomeScreenUi.ZERO;
        this.error.setValue(null);
        this.navigator.getPush().b(PageId.RTK_CONNECT);
        return q_2.a;
    }
}
