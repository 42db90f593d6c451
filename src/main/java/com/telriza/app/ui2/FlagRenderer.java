/*
 * Calls ArchiveScreens.BackButton with the stored flags after setting their low bit, and has no
 * other arguments.
 */
package com.telriza.app.ui2;

public final class FlagRenderer implements K4.p_2 {
    public final int flags;

    public FlagRenderer(int flags2) {
        this.flags = flags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).intValue();
        ArchiveScreens.BackButton(I4.a_2.x(this.flags | 1), composer);
        return w4.q_2.a;
    }
}
