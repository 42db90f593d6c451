/*
 * Calls V4ScreensDHubKt.AddXiangScreen with the stored NavActions and enabled flag each time i
 * runs with a composer. The stored flags get their lowest bit forced on and pass through
 * u0.p1_2.b. The second argument is cast to Integer and otherwise unused.
 */
package com.telriza.app.screens;

public final class ControllerComposable implements I4.p_2 {
    public final NavActions controller;
    public final boolean enabled;
    public final int flags;

    public ControllerComposable(NavActions controller, boolean enabled, int flags) {
        this.controller = controller;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        ((Integer) second).getClass();
        int changed = u0.p1_2.b(this.flags | 1);
        V4ScreensDHubKt.AddXiangScreen(controller, enabled, composer, changed);
        return u4.q_2.a;
    }
}
