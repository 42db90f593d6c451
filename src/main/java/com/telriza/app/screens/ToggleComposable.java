/*
 * Callback that renders ImportScreens.ResultScreen with the stored navigator and visible flag.
 */
package com.telriza.app.screens;

import I4.p_2;

import u0.k_2;
import u0.p1_2;

import u4.q_2;

public final class ToggleComposable implements p_2 {
    public final boolean visible;
    public final int changed;
    public final NavActions navigator;
    public ToggleComposable(NavActions navigator, boolean visible, int changed) {
        this.navigator = navigator;
        this.visible = visible;
        this.changed = changed;
    }
    @Override
    public final Object i(Object composer, Object changedFlags) {
        // Bit 0 of changed is forced on, so 2 becomes 3; changedFlags goes unused.
        ImportScreens.ResultScreen(this.navigator, this.visible, ((k_2) composer), p1_2.b(this.changed | 1));
        return q_2.a;
    }
}
