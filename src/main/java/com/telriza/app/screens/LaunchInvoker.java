/*
 * Keeps a time, a G0.j_2 state and an offset, and calls ProjectScreens.showReshuffleButton with
 * them each time i is called.
 */
package com.telriza.app.screens;

public final class LaunchInvoker implements I4.p_2 {
    public final long time;
    public final G0.j_2 state;
    public final long offset;
    public final int flags;

    public LaunchInvoker(long time, G0.j_2 state, long offset, int flags) {
        this.time = time;
        this.state = state;
        this.offset = offset;
        this.flags = flags;
    }

    @Override
    public final Object i(final Object composer, final Object changed) {
        ((Number)changed).intValue();
        // flags reaches u0.p1_2.b with its lowest bit set; for example, 12 is passed as 13.
        ProjectScreens.showReshuffleButton(this.time, this.state, this.offset, (u0.k_2)composer, u0.p1_2.b(this.flags | 1));
        return u4.q_2.a;
    }
}
