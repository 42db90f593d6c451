/*
 * Stores an id and flags. Each time i runs, it calls BackupScreens.drawSmallIcon with that id, the
 * given composer and flags with bit 0 set.
 */
package com.telriza.app.screens;

public final class ConfirmInvoker implements I4.p_2 {
    public final long id;
    public final int flags;

    public ConfirmInvoker(long id, int flags) {
        this.id = id;
        this.flags = flags;
    }

    @Override
    public final Object i(final Object composer, final Object changed) {
        ((Number)changed).intValue();
        BackupScreens.drawSmallIcon(this.id, (u0.k_2)composer, u0.p1_2.b(this.flags | 1));
        return u4.q_2.a;
    }
}
